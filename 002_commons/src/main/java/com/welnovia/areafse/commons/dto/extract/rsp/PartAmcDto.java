/*
 * Carries the AMC share of a payment: requested and paid amounts, a payment state, and the
 * numAmcDest and idAdherent identifiers. Java serialization writes a version int and then the five
 * fields in a fixed order, and readExternal reads them back in that same order. The JiBX_access
 * pairs and the plain accessors reach the same fields directly.
 */
package com.welnovia.areafse.commons.dto.extract.rsp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Part AMC.
 */
public final class PartAmcDto implements Externalizable {
	
	private static final long serialVersionUID = 1L;
	
	@Override
	public void readExternal(ObjectInput in) throws IOException,
		ClassNotFoundException {
		// The version is read and discarded; the five fields are then read in exactly the order
		// writeExternal wrote them.
		in.readInt();
		// The first three fields match the PartAmoDto layout, but the two types cannot replace
		// each other in a stream, because serialization records the class of every object it
		// writes.
		mtDemande = (Integer) in.readObject();
		etatPaiement = (String) in.readObject();
		mtPaye = (Integer) in.readObject();
		numAmcDest = (String) in.readObject();
		idAdherent = (String) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(this.__version);
		out.writeObject(mtDemande);
		out.writeObject(etatPaiement);
		out.writeObject(mtPaye);
		out.writeObject(numAmcDest);
		out.writeObject(idAdherent);
	}

	private int __version = 1;

	/**
	 * mtDemande and mtPaye are stored independently; nothing here relates one to the other or
	 * checks either for null.
	 */
	private Integer mtDemande;

	private String etatPaiement;

	private Integer mtPaye;

	private String numAmcDest;

	private String idAdherent;

	/**
	 * A constant holding class names separated by '|', with a '|' at each end; none of the code
	 * here reads it.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_DestinataireRSPFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_PartAmcFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_RSPFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.dto.suivitp.JiBX_DetailFactureSuiviTpFactory|com.welnovia.areafse.commons.misc.JiBX_ListeRspsFactory|";

	public Integer getMtDemande() {
		return mtDemande;
	}

	public void setMtDemande(Integer mtDemande) {
		this.mtDemande = mtDemande;
	}

	public String getEtatPaiement() {
		return etatPaiement;
	}

	public void setEtatPaiement(String etatPaiement) {
		this.etatPaiement = etatPaiement;
	}

	public Integer getMtPaye() {
		return mtPaye;
	}

	public void setMtPaye(Integer mtPaye) {
		this.mtPaye = mtPaye;
	}

	public String getNumAmcDest() {
		return numAmcDest;
	}

	public void setNumAmcDest(String numAmcDest) {
		this.numAmcDest = numAmcDest;
	}

	public String getIdAdherent() {
		return idAdherent;
	}

	public void setIdAdherent(String idAdherent) {
		this.idAdherent = idAdherent;
	}

	@Override
    public String toString() {
	    // The label is PartAmc, without the Dto suffix, and the output includes idAdherent.
	    return "PartAmc [__version=" + __version + ", mtDemande=" + mtDemande + ", etatPaiement=" + etatPaiement
		    + ", mtPaye=" + mtPaye + ", numAmcDest=" + numAmcDest + ", idAdherent=" + idAdherent + "]";
    }

	/**
	 * Direct field writes that bypass the setters, so a check added to a setter does not apply to
	 * these values.
	 */
	public void JiBX_access_store_mtDemande_1_0(Integer arg1) {
		mtDemande = arg1;
	}

	public void JiBX_access_store_etatPaiement_1_0(String arg1) {
		etatPaiement = arg1;
	}

	public void JiBX_access_store_mtPaye_1_0(Integer arg1) {
		mtPaye = arg1;
	}

	public void JiBX_access_store_numAmcDest_1_0(String arg1) {
		numAmcDest = arg1;
	}

	public void JiBX_access_store_idAdherent_1_0(String arg1) {
		idAdherent = arg1;
	}

	/**
	 * Read counterparts of the store methods; each returns the field itself.
	 */
	public Integer JiBX_access_load_mtDemande_1_0() {
		return mtDemande;
	}

	public String JiBX_access_load_etatPaiement_1_0() {
		return etatPaiement;
	}

	public Integer JiBX_access_load_mtPaye_1_0() {
		return mtPaye;
	}

	public String JiBX_access_load_numAmcDest_1_0() {
		return numAmcDest;
	}

	public String JiBX_access_load_idAdherent_1_0() {
		return idAdherent;
	}
}
