package com.welnovia.areafse.commons.dto.scor;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

/**
 * No JiBX accessors here; this type travels only through its Externalizable form.
 */
public class ScorLotAGraverDto implements Externalizable {

	private static final long serialVersionUID = 1L;

	private int __version = 1;

	private String identifiant;

	private Date tsReference;

	private String regime;

	private String numOrgaDest;

	private String refLot;

	private String dateLot;

	private String raisonSociale;

	private byte[] contenu;

	/**
	 * Order is version, identifiant, tsReference, regime, numOrgaDest, refLot, dateLot,
	 * raisonSociale, contenu, and it must match writeExternal exactly.
	 */
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Version is read and dropped, so all incoming data is treated as the version 1 layout.
		in.readInt();
		this.identifiant = (String) in.readObject();
		this.tsReference = (Date) in.readObject();
		this.regime = (String) in.readObject();
		this.numOrgaDest = (String) in.readObject();
		this.refLot = (String) in.readObject();
		this.dateLot = (String) in.readObject();
		this.raisonSociale = (String) in.readObject();
		// contenu is read as one object; a null array stays null.
		this.contenu = (byte[]) in.readObject();
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(this.identifiant);
		out.writeObject(this.tsReference);
		out.writeObject(this.regime);
		out.writeObject(this.numOrgaDest);
		out.writeObject(this.refLot);
		out.writeObject(this.dateLot);
		out.writeObject(this.raisonSociale);
		out.writeObject(this.contenu);
	}

	/**
	 * @return the identifiant
	 */
	public String getIdentifiant() {
		return identifiant;
	}

	/**
	 * @param identifiant
	 *            the identifiant to set
	 */
	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}

	/**
	 * @return the tsReference
	 */
	public Date getTsReference() {
		return tsReference;
	}

	/**
	 * @param tsReference
	 *            the tsReference to set
	 */
	public void setTsReference(Date tsReference) {
		this.tsReference = tsReference;
	}

	/**
	 * @return the regime
	 */
	public String getRegime() {
		return regime;
	}

	/**
	 * @param regime
	 *            the regime to set
	 */
	public void setRegime(String regime) {
		this.regime = regime;
	}

	/**
	 * @return the numOrgaDest
	 */
	public String getNumOrgaDest() {
		return numOrgaDest;
	}

	/**
	 * @param numOrgaDest
	 *            the numOrgaDest to set
	 */
	public void setNumOrgaDest(String numOrgaDest) {
		this.numOrgaDest = numOrgaDest;
	}

	/**
	 * @return the refLot
	 */
	public String getRefLot() {
		return refLot;
	}

	/**
	 * @param refLot
	 *            the refLot to set
	 */
	public void setRefLot(String refLot) {
		this.refLot = refLot;
	}

	/**
	 * @return the dateLot
	 */
	public String getDateLot() {
		return dateLot;
	}

	/**
	 * @param dateLot
	 *            the dateLot to set
	 */
	public void setDateLot(String dateLot) {
		this.dateLot = dateLot;
	}

	/**
	 * @return the raisonSociale
	 */
	public String getRaisonSociale() {
		return raisonSociale;
	}

	/**
	 * @param raisonSociale
	 *            the raisonSociale to set
	 */
	public void setRaisonSociale(String raisonSociale) {
		this.raisonSociale = raisonSociale;
	}

	/**
	 * @return the contenu
	 */
	public byte[] getContenu() {
		// Returns the stored array itself, so callers can modify the content held by this object.
		return contenu;
	}

	/**
	 * @param contenu
	 *            the contenu to set
	 */
	public void setContenu(byte[] contenu) {
		this.contenu = contenu;
	}
}
