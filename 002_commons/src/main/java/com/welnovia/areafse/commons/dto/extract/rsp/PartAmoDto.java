/*
 * Carries the AMO share of a payment as a requested amount, a payment state and a paid amount.
 * Java serialization writes a version int and then the three fields in that order, and
 * readExternal reads them back the same way. The JiBX_access pairs and the plain accessors reach
 * the same fields directly.
 */
package com.welnovia.areafse.commons.dto.extract.rsp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Part AMO.
 */
public final class PartAmoDto implements Externalizable {
	
	private static final long serialVersionUID = 1L;
	
	@Override
	public void readExternal(ObjectInput in) throws IOException,
		ClassNotFoundException {
		// The version is read and discarded, so every stream is parsed with this three-field
		// layout.
		in.readInt();
		mtDemande = (Integer) in.readObject();
		etatPaiement = (String) in.readObject();
		// Read last, matching the final writeObject; anything appended to writeExternal must be
		// read after it here.
		mtPaye = (Integer) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(this.__version);
		out.writeObject(mtDemande);
		out.writeObject(etatPaiement);
		out.writeObject(mtPaye);
	}

	private int __version = 1;

	private Integer mtDemande;

	private String etatPaiement;

	private Integer mtPaye;

	/**
	 * A constant holding class names separated by '|', with a '|' at each end; none of the code
	 * here reads it.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_DestinataireRSPFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_PartAmoFactory|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_RSPFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.dto.suivitp.JiBX_DetailFactureSuiviTpFactory|com.welnovia.areafse.commons.misc.JiBX_ListeRspsFactory|";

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

	@Override
    public String toString() {
	    return "PartAmo [__version=" + __version + ", mtDemande=" + mtDemande + ", etatPaiement=" + etatPaiement
		    + ", mtPaye=" + mtPaye + "]";
    }

	/**
	 * Direct field writes that bypass the setters; both amounts stay boxed and may be null.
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
}
