/*
 * Holds one detail line of another payment as nine fields: seven strings plus the boxed mtPaiement
 * amount and a version number. These fields can be moved in two ways. Java serialization writes
 * the version and then each field in a fixed order. JiBX binding uses the JiBX_access store and
 * load pairs, which set and read each field directly. The plain getters and setters expose the
 * same fields with no checks or conversion.
 */
package com.welnovia.areafse.commons.dto.extract.rsp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Detail d'un autre paiement.
 *
 */
public final class DetailAutrePaiementDto implements Externalizable {
	
	/**
	 * Still compared with the class descriptor in the stream on read, so changing it makes older
	 * streams unreadable; the field layout itself comes only from writeExternal and readExternal.
	 */
	private static final long serialVersionUID = 1L;
	
	@Override
	public void readExternal(ObjectInput in) throws IOException,
		ClassNotFoundException {
		// The version number is read and discarded, so a stream from any other __version is parsed
		// with this same nine-field layout.
		in.readInt();
		// Reads in exactly the order writeExternal writes; reordering either method alone shifts
		// every later field into the wrong slot, usually failing with a ClassCastException at the
		// Integer cast.
		code = (String) in.readObject();
		libelle = (String) in.readObject();
		nirOuvrantDroits = (String) in.readObject();
		dateNaissOuvrantDroits = (String) in.readObject();
		rang = (String) in.readObject();
		periode = (String) in.readObject();
		dateDebutPeriode = (String) in.readObject();
		dateFinPeriode = (String) in.readObject();
		// A null written for mtPaiement reads back as null; the value stays boxed and is never
		// unboxed here.
		mtPaiement = (Integer) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Always 1 for instances of this class, because nothing assigns __version after its
		// initializer.
		out.writeInt(this.__version);
		out.writeObject(code);
		out.writeObject(libelle);
		out.writeObject(nirOuvrantDroits);
		out.writeObject(dateNaissOuvrantDroits);
		out.writeObject(rang);
		out.writeObject(periode);
		out.writeObject(dateDebutPeriode);
		out.writeObject(dateFinPeriode);
		out.writeObject(mtPaiement);
	}

	/**
	 * Written to the stream and shown by toString, but readExternal does not restore it; after
	 * deserialization it holds 1 from this initializer, because Externalizable builds the object
	 * through the public no-argument constructor.
	 */
	private int __version = 1;

	private String code;

	private String libelle;

	private String nirOuvrantDroits;
	
	private String dateNaissOuvrantDroits;
	
	private String rang;

	private String periode;

	private String dateDebutPeriode;
	
	private String dateFinPeriode;
	
	private Integer mtPaiement;

	/**
	 * A constant holding class names separated by '|', with a '|' at each end; none of the code
	 * here reads it.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_AutrePaiementFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_DestinataireRSPFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_DetailAutrePaiementFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_RSPFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.dto.suivitp.JiBX_DetailFactureSuiviTpFactory|com.welnovia.areafse.commons.misc.JiBX_ListePaiementsPonctuelsFactory|com.welnovia.areafse.commons.misc.JiBX_ListeRspsFactory|com.welnovia.areafse.commons.dto.suivitp.JiBX_PaiementPonctuelFactory|";

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getNirOuvrantDroits() {
		return nirOuvrantDroits;
	}

	public void setNirOuvrantDroits(String nirOuvrantDroits) {
		this.nirOuvrantDroits = nirOuvrantDroits;
	}

	public String getDateNaissOuvrantDroits() {
		return dateNaissOuvrantDroits;
	}

	public void setDateNaissOuvrantDroits(String dateNaissOuvrantDroits) {
		this.dateNaissOuvrantDroits = dateNaissOuvrantDroits;
	}

	public String getRang() {
		return rang;
	}

	public void setRang(String rang) {
		this.rang = rang;
	}

	public String getPeriode() {
		return periode;
	}

	public void setPeriode(String periode) {
		this.periode = periode;
	}

	public String getDateDebutPeriode() {
		return dateDebutPeriode;
	}

	public void setDateDebutPeriode(String dateDebutPeriode) {
		this.dateDebutPeriode = dateDebutPeriode;
	}

	public String getDateFinPeriode() {
		return dateFinPeriode;
	}

	public void setDateFinPeriode(String dateFinPeriode) {
		this.dateFinPeriode = dateFinPeriode;
	}

	/**
	 * Boxed, so an absent amount stays null; a caller that unboxes it must check for null first.
	 */
	public Integer getMtPaiement() {
		return mtPaiement;
	}

	public void setMtPaiement(Integer mtPaiement) {
		this.mtPaiement = mtPaiement;
	}

	@Override
    public String toString() {
	    // The label is DetailAutrePaiement, without the Dto suffix, so searches through logged
	    // output must use that name.
	    return "DetailAutrePaiement [__version=" + __version + ", code=" + code + ", libelle=" + libelle
		    + ", nirOuvrantDroits=" + nirOuvrantDroits + ", dateNaissOuvrantDroits=" + dateNaissOuvrantDroits
		    + ", rang=" + rang + ", periode=" + periode + ", dateDebutPeriode=" + dateDebutPeriode
		    + ", dateFinPeriode=" + dateFinPeriode + ", mtPaiement=" + mtPaiement + "]";
    }

	/**
	 * Direct field writes, one per field, that bypass the public setters; a check added to a
	 * setter does not apply to values stored this way.
	 */
	public void JiBX_access_store_code_1_0(String arg1) {
		code = arg1;
	}

	public void JiBX_access_store_libelle_1_0(String arg1) {
		libelle = arg1;
	}

	public void JiBX_access_store_nirOuvrantDroits_1_0(String arg1) {
		nirOuvrantDroits = arg1;
	}

	public void JiBX_access_store_dateNaissOuvrantDroits_1_0(String arg1) {
		dateNaissOuvrantDroits = arg1;
	}

	public void JiBX_access_store_rang_1_0(String arg1) {
		rang = arg1;
	}

	public void JiBX_access_store_periode_1_0(String arg1) {
		periode = arg1;
	}

	public void JiBX_access_store_dateDebutPeriode_1_0(String arg1) {
		dateDebutPeriode = arg1;
	}

	public void JiBX_access_store_dateFinPeriode_1_0(String arg1) {
		dateFinPeriode = arg1;
	}

	public void JiBX_access_store_mtPaiement_1_0(Integer arg1) {
		mtPaiement = arg1;
	}

	/**
	 * Read counterparts of the store methods above; each returns the field itself, just as the
	 * matching getter does.
	 */
	public String JiBX_access_load_code_1_0() {
		return code;
	}

	public String JiBX_access_load_libelle_1_0() {
		return libelle;
	}

	public String JiBX_access_load_nirOuvrantDroits_1_0() {
		return nirOuvrantDroits;
	}

	public String JiBX_access_load_dateNaissOuvrantDroits_1_0() {
		return dateNaissOuvrantDroits;
	}

	public String JiBX_access_load_rang_1_0() {
		return rang;
	}

	public String JiBX_access_load_periode_1_0() {
		return periode;
	}

	public String JiBX_access_load_dateDebutPeriode_1_0() {
		return dateDebutPeriode;
	}

	public String JiBX_access_load_dateFinPeriode_1_0() {
		return dateFinPeriode;
	}

	public Integer JiBX_access_load_mtPaiement_1_0() {
		return mtPaiement;
	}
}
