package com.welnovia.areafse.commons.dto.suivitp;

import java.io.Externalizable;
import java.io.IOException;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class VirementDto
implements Externalizable, IMarshallable, IUnmarshallable {

    /**
     * Always written first and ignored on read; changing the layout also requires changing
     * readExternal.
     */
    private int __version = 1;

	private int cleDestRsp;

	/**
	 * A primitive boolean, so it cannot be null and deserializes to false when it was false on
	 * write.
	 */
	private boolean topDre;

	private String dateComptable;

	private Long mtVirement;

	private String libVir1;

	private String libVir2;

	private String organisme;

	/**
	 * JiBX factories covering this class; the handlers are found by the class name used in marshal
	 * and unmarshal.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeVirementsFactory|com.welnovia.areafse.commons.dto.suivitp.JiBX_VirementFactory|";

	/**
	 * Wire order is version, cleDestRsp, topDre, date, amount, two labels, organisme; primitives
	 * use the typed writes and nullable fields use writeObject.
	 */
	public void writeExternal(final java.io.ObjectOutput out) throws IOException {
        out.writeInt(__version);

		out.writeInt(this.cleDestRsp);
		// Must be read with readBoolean at the same position; swapping it with the int above would
		// misalign every later field.
		out.writeBoolean(this.topDre);
		out.writeObject(this.dateComptable);
		out.writeObject(mtVirement);
		out.writeObject(libVir1);
		out.writeObject(libVir2);
		out.writeObject(organisme);
	}

	/**
	 * Reads in the exact order of writeExternal; a mismatch either throws a ClassCastException on
	 * the object casts or silently swaps values.
	 */
	public void readExternal(final java.io.ObjectInput in) throws IOException, ClassNotFoundException {
	    // version du DTO
	    in.readInt();

		this.cleDestRsp = in.readInt();
		this.topDre = in.readBoolean();
		this.dateComptable = (String)in.readObject();
		// A null amount written as null comes back as null, not as zero.
		mtVirement = (Long)in.readObject();
		libVir1 = (String) in.readObject();
		libVir2 = (String) in.readObject();
		organisme = (String) in.readObject();
	}


	/*
	 * Getters / Setters
	 */

	/**
	 * Getter pour l'attribut cleDestRsp
	 * @return valeur de l'attribut cleDestRsp
	 */
	public int getCleDestRsp() {
		return this.cleDestRsp;
	}

	/**
	 * Setter pour l'attribut cleDestRsp
	 * @param cleDestRsp valeur a positionner
	 */
	public void setCleDestRsp(final int cleDestRsp) {
		this.cleDestRsp = cleDestRsp;
	}

	/**
	 * Getter pour l'attribut topDre
	 * @return valeur de l'attribut topDre
	 */
	public boolean isTopDre() {
		return this.topDre;
	}

	/**
	 * Setter pour l'attribut topDre
	 * @param topDre valeur a positionner
	 */
	public void setTopDre(final boolean topDre) {
		this.topDre = topDre;
	}

	/**
	 * Getter pour l'attribut dateComptable
	 * @return valeur de l'attribut dateComptable
	 */
	public String getDateComptable() {
		return this.dateComptable;
	}

	/**
	 * Setter pour l'attribut dateComptable
	 * @param dateComptable valeur a positionner
	 */
	public void setDateComptable(final String dateComptable) {
		this.dateComptable = dateComptable;
	}

	/**
	 * Getter pour l'attribut mtVirement
	 * @return valeur de l'attribut mtVirement
	 */
	public Long getMtVirement() {
		return mtVirement;
	}

	/**
	 * Setter pour l'attribut mtVirement
	 * @param mtVirement valeur a positionner
	 */
	public void setMtVirement(Long mtVirement) {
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
	 * Getter pour l'attribut organisme
	 * @return valeur de l'attribut organisme
	 */
	public String getOrganisme() {
		return this.organisme;
	}

	/**
	 * Setter pour l'attribut organisme
	 * @param organisme valeur a positionner
	 */
	public void setOrganisme(final String organisme) {
		this.organisme = organisme;
	}

	/*
	 * Acces JiBX
	 */
	public int JiBX_access_load_cleDestRsp_1_0() {
		return cleDestRsp;
	}

	public boolean JiBX_access_load_topDre_1_0() {
		return topDre;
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

	public String JiBX_access_load_organisme_1_0() {
		return organisme;
	}

	@Override
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.welnovia.areafse.commons.dto.suivitp.VirementDto").marshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.suivitp.VirementDto";
	}

	public void JiBX_access_store_cleDestRsp_1_0(int value) {
		cleDestRsp = value;
	}

	public void JiBX_access_store_topDre_1_0(boolean value) {
		topDre = value;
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

	public void JiBX_access_store_organisme_1_0(String value) {
		organisme = value;
	}

	/**
	 * Unmarshals into this existing instance through the handler registered under the same class
	 * name.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.suivitp.VirementDto").unmarshal(this, ctx);
	}

    public String JiBX_className() {
        return "com.welnovia.areafse.commons.dto.suivitp.VirementDto";
    }
}
