package com.welnovia.areafse.commons.dto.extract.rsp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Objet JiBX Acte
 */
public final class ActeDto implements Externalizable {

	/**
	 * Externalizable gives the stream layout to writeExternal and readExternal, so this id only
	 * ties the stream to the class. The field layout itself is set by those two methods.
	 */
	private static final long	serialVersionUID	= 1L;

	/**
	 * Written first in every stream. readExternal reads it back but does not branch on it, so a
	 * change to the field layout needs a version check added there.
	 */
	private int					__version			= 1;

	/**
	 * Date d'execution
	 */
	private String				dateExec;

	/**
	 * Code acte
	 */
	private String				codeActe;

	/**
	 * Montant de remboursement AMO
	 */
	private Integer				mtRembAMO;

	/**
	 * Montant de remboursement AMC
	 */
	private Integer				mtRembAMC;

	/**
	 * Charge la section d'entrée/sortie.
	 */
	@Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		// Consumes the version int written by writeExternal. The value is dropped because only one
		// layout is read.
		in.readInt();
		// Read order must match writeExternal exactly: dateExec, codeActe, mtRembAMO, mtRembAMC.
		// Any reordering on one side shifts every later field. Null values round-trip through
		// readObject.
		dateExec = (String) in.readObject();
		codeActe = (String) in.readObject();
		// Amounts are boxed Integer, so an absent amount comes back as null rather than 0.
		mtRembAMO = (Integer) in.readObject();
		mtRembAMC = (Integer) in.readObject();
	}

	/**
	 * Enregistre la section d'entrée/sortie.
	 */
	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		// The version goes first so a reader can choose the layout before reading any field.
		out.writeInt(__version);
		out.writeObject(dateExec);
		out.writeObject(codeActe);
		out.writeObject(mtRembAMO);
		out.writeObject(mtRembAMC);
	}

	/**
	 * Accesseur dateExec.
	 * @return dateExec
	 */
	public String getDateExec() {
		return dateExec;
	}

	/**
	 * Mutateur dateExec.
	 * @param dateExec la Valeur à positionner
	 */
	public void setDateExec(final String dateExec) {
		this.dateExec = dateExec;
	}

	/**
	 * Accesseur codeActe.
	 * @return codeActe
	 */
	public String getCodeActe() {
		return codeActe;
	}

	/**
	 * Mutateur codeActe.
	 * @param codeActe la Valeur à positionner
	 */
	public void setCodeActe(final String codeActe) {
		this.codeActe = codeActe;
	}

	/**
	 * Accesseur mtRembAMO.
	 * @return mtRembAMO
	 */
	public Integer getMtRembAMO() {
		return mtRembAMO;
	}

	/**
	 * Mutateur mtRembAMO.
	 * @param mtRembAMO la Valeur à positionner
	 */
	public void setMtRembAMO(final Integer mtRembAMO) {
		this.mtRembAMO = mtRembAMO;
	}

	/**
	 * Accesseur mtRembAMC.
	 * @return mtRembAMC
	 */
	public Integer getMtRembAMC() {
		return mtRembAMC;
	}

	/**
	 * Mutateur mtRembAMC.
	 * @param mtRembAMC la Valeur à positionner
	 */
	public void setMtRembAMC(final Integer mtRembAMC) {
		this.mtRembAMC = mtRembAMC;
	}

	@Override
	public String toString() {
		return "Acte [__version=" + __version + ", dateExec=" + dateExec + ", codeActe=" + codeActe + ", mtRembAMO=" + mtRembAMO + ", mtRembAMC=" + mtRembAMC + "]";
	}

	/* JiBX generated set/get/is methods */
	/**
	 * Set dateExec in class com.welnovia.areafse.commons.dto.extract.rsp.ActeDto.
	 */
	public void JiBX_access_store_dateExec_1_0(final String value) {
		dateExec = value;
	}

	/**
	 * Set codeActe in class com.welnovia.areafse.commons.dto.extract.rsp.ActeDto.
	 */
	public void JiBX_access_store_codeActe_1_0(final String value) {
		codeActe = value;
	}

	/**
	 * Set mtRembAMO in class com.welnovia.areafse.commons.dto.extract.rsp.ActeDto.
	 */
	public void JiBX_access_store_mtRembAMO_1_0(final Integer value) {
		mtRembAMO = value;
	}

	/**
	 * Set mtRembAMC in class com.welnovia.areafse.commons.dto.extract.rsp.ActeDto.
	 */
	public void JiBX_access_store_mtRembAMC_1_0(final Integer value) {
		mtRembAMC = value;
	}

	/**
	 * Accesseur dateExec.
	 * @return dateExec
	 */
	public String JiBX_access_load_dateExec_1_0() {
		return dateExec;
	}

	/**
	 * Accesseur codeActe.
	 * @return codeActe
	 */
	public String JiBX_access_load_codeActe_1_0() {
		return codeActe;
	}

	/**
	 * Accesseur mtRembAMO.
	 * @return mtRembAMO
	 */
	public Integer JiBX_access_load_mtRembAMO_1_0() {
		return mtRembAMO;
	}

	/**
	 * Accesseur mtRembAMC.
	 * @return mtRembAMC
	 */
	public Integer JiBX_access_load_mtRembAMC_1_0() {
		return mtRembAMC;
	}

	/**
	 * Mapping JiBX fichier ExtractRSPs
	 */
	public static final String	JiBX_bindingList	= "|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory|"
															+ "com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_ActeFactory|"
															+ "com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_DestinataireRSPFactory|"
															+ "com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_RSPFactory|"
															+ "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|"
															+ "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|"
															+ "com.welnovia.areafse.commons.dto.suivitp.JiBX_DetailFactureSuiviTpFactory|"
															+ "com.welnovia.areafse.commons.misc.JiBX_ListeRspsFactory|";
}
