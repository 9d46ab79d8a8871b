package com.welnovia.areafse.commons.dto.suivitp;

import com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto;

import java.io.Externalizable;
import java.io.IOException;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Paiement ponctuel sous la forme : Autre paiement + Donnees de paiement.
 *
 */
public class PaiementPonctuelDto
implements Externalizable, IMarshallable, IUnmarshallable {

    /**
     * Written first by writeExternal so readers can tell formats apart; readExternal currently
     * reads it and discards it, so bumping it alone changes nothing on the reading side.
     */
    private int __version = 1;

	private int cleAutrePaiement;

	private String dateComptable;

	private Long mtVirement;

	private String libVir1;

	private String libVir2;


	private String organismeAmo;

	private AutrePaiementDto autrePaiement;

	/**
	 * Lists the JiBX factories whose bindings cover this class; the marshal and unmarshal methods
	 * look up handlers by the class name returned from JiBX_getName.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListePaiementsPonctuelsFactory|com.welnovia.areafse.commons.dto.suivitp.JiBX_PaiementPonctuelFactory|";

	/**
	 * Field order here is the wire format: readExternal must read the same types in exactly this
	 * order, so adding, removing or reordering a field means changing both methods together.
	 */
	public void writeExternal(final java.io.ObjectOutput out) throws IOException {
        out.writeInt(__version);
        out.writeInt(this.cleAutrePaiement);
        // writeObject is used for the nullable fields so a null date, amount, label or nested
        // payment round-trips as null instead of failing.
        out.writeObject(this.dateComptable);
        out.writeObject(mtVirement);
        out.writeObject(libVir1);
        out.writeObject(libVir2);
        out.writeObject(organismeAmo);
        // The nested AutrePaiementDto is written through standard object serialization, so it must
        // itself be serializable for this write to succeed.
        out.writeObject(autrePaiement);
	}

	/**
	 * Reads back what writeExternal wrote, in the same order; a stream from a different field
	 * layout fails with a ClassCastException or reads shifted values.
	 */
	public void readExternal(final java.io.ObjectInput in) throws IOException, ClassNotFoundException {
	    // version du DTO
	    in.readInt();
		this.cleAutrePaiement = in.readInt();
		this.dateComptable = (String)in.readObject();
		// mtVirement is a Long, not a long, so a missing amount stays null after deserialization.
		mtVirement = (Long)in.readObject();
		libVir1 = (String) in.readObject();
		libVir2 = (String) in.readObject();
		organismeAmo = (String) in.readObject();
		autrePaiement = (AutrePaiementDto) in.readObject();
	}
	/*
	 * Getters / Setters
	 */

	/**
	 * Getter pour l'attribut cleAutrePaiement
	 * @return valeur de l'attribut cleAutrePaiement
	 */
	public int getCleAutrePaiement() {
		return this.cleAutrePaiement;
	}

	/**
	 * Setter pour l'attribut cleAutrePaiement
	 * @param cleDetailAutrePaiement valeur a positionner
	 */
	public void setCleAutrePaiement(final int cleDetailAutrePaiement) {
		this.cleAutrePaiement = cleDetailAutrePaiement;
	}

	/**
	 * Getter pour l'attribut mtVirement
	 * @return valeur de l'attribut mtVirement
	 */
	public Long getMtVirement() {
		return this.mtVirement;
	}

	/**
	 * Setter pour l'attribut mtVirement
	 * @param mtVirement valeur a positionner
	 */
	public void setMtVirement(final Long mtVirement) {
		this.mtVirement = mtVirement;
	}

	/**
	 * Getter pour l'attribut libVir1
	 * @return valeur de l'attribut libVir1
	 */
	public String getLibVir1() {
		return this.libVir1;
	}

	/**
	 * Setter pour l'attribut libVir1
	 * @param libVir1 valeur a positionner
	 */
	public void setLibVir1(final String libVir1) {
		this.libVir1 = libVir1;
	}

	/**
	 * Getter pour l'attribut libVir2
	 * @return valeur de l'attribut libVir2
	 */
	public String getLibVir2() {
		return this.libVir2;
	}

	/**
	 * Setter pour l'attribut libVir2
	 * @param libVir2 valeur a positionner
	 */
	public void setLibVir2(final String libVir2) {
		this.libVir2 = libVir2;
	}

	/**
	 * Getter pour l'attribut organismeAmo
	 * @return valeur de l'attribut organismeAmo
	 */
	public String getOrganismeAmo() {
		return this.organismeAmo;
	}

	/**
	 * Setter pour l'attribut organismeAmo
	 * @param organismeAmo valeur a positionner
	 */
	public void setOrganismeAmo(final String organismeAmo) {
		this.organismeAmo = organismeAmo;
	}

	/**
	 * Getter pour l'attribut autrePaiement
	 * @return valeur de l'attribut autrePaiement
	 */
	public AutrePaiementDto getAutrePaiement() {
		return this.autrePaiement;
	}

	/**
	 * Setter pour l'attribut autrePaiement
	 * @param autrePaiement valeur a positionner
	 */
	public void setAutrePaiement(final AutrePaiementDto autrePaiement) {
		this.autrePaiement = autrePaiement;
	}

	/**
	 * @return the dateComptable
	 */
	public String getDateComptable() {
		return dateComptable;
	}

	/**
	 * @param dateComptable the dateComptable to set
	 */
	public void setDateComptable(String dateComptable) {
		this.dateComptable = dateComptable;
	}

	/*
	 * Acces JiBX
	 */
	public int JiBX_access_load_cleAutrePaiement_1_0() {
		return cleAutrePaiement;
	}

	public String JiBX_access_load_dateComptable_1_0() {
		return dateComptable;
	}

	public Long JiBX_access_load_mtVirement_1_0() {
		return mtVirement;
	}

	public String JiBX_access_load_libVir1_1_0() {
		return libVir1;
	}

	public String JiBX_access_load_libVir2_1_0() {
		return libVir2;
	}

	public String JiBX_access_load_organismeAmo_1_0() {
		return organismeAmo;
	}

	public AutrePaiementDto JiBX_access_load_autrePaiement_1_0() {
		return autrePaiement;
	}

	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto").marshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto";
	}

	public void JiBX_access_store_cleAutrePaiement_1_0(int value) {
		cleAutrePaiement = value;
	}

	public void JiBX_access_store_dateComptable_1_0(String value) {
		dateComptable = value;
	}

	public void JiBX_access_store_mtVirement_1_0(Long value) {
		mtVirement = value;
	}

	public void JiBX_access_store_libVir1_1_0(String value) {
		libVir1 = value;
	}

	public void JiBX_access_store_libVir2_1_0(String value) {
		libVir2 = value;
	}

	public void JiBX_access_store_organismeAmo_1_0(String value) {
		organismeAmo = value;
	}

	public void JiBX_access_store_autrePaiement_1_0(AutrePaiementDto value) {
		autrePaiement = value;
	}

	/**
	 * Fills this instance from the unmarshaller registered under the same class name used by
	 * marshal.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto").unmarshal(this, ctx);
	}

    public String JiBX_className() {
        return "com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto";
    }
}
