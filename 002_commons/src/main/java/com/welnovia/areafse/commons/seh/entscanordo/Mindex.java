/*
 * Holds one record per Dossier: a profil preset to SCANORDO, an identification, a timestamp, a
 * descriptif code and an archive value. Only profil has a default; the other fields stay null
 * until set.
 */
package com.welnovia.areafse.commons.seh.entscanordo;

import java.util.Date;

public class Mindex {

	private static final String PROFIL_SCANORDO = "SCANORDO";

	/**
	 * These are the public choices for descriptif, which stays null until the caller sets one;
	 * unlike PROFIL_SCANORDO, neither is applied by default.
	 */
	public static final String DESCRIPTIF_ENVOI_INITIAL = "1";
	public static final String DESCRIPTIF_RENVOI = "2";

	// Champs JIBX

	private String profil = PROFIL_SCANORDO;

	private String identification;

	/**
	 * java.util.Date is mutable, and the getter and setter pass the same object through, so
	 * changing a Date after setTemps also changes this field.
	 */
	private Date temps;

	private String descriptif;

	private String archive;

	// Getter / Setter

	/**
	 * @return profil
	 */
	public String getProfil() {
		return profil;
	}

	/**
	 * @param profil
	 */
	public void setProfil(String profil) {
		this.profil = profil;
	}

	/**
	 * @return identification
	 */
	public String getIdentification() {
		return identification;
	}

	/**
	 * @param identification
	 */
	public void setIdentification(String identification) {
		this.identification = identification;
	}

	/**
	 * @return temps
	 */
	public Date getTemps() {
		return temps;
	}

	/**
	 * @param temps
	 */
	public void setTemps(Date temps) {
		this.temps = temps;
	}

	/**
	 * @return descriptif
	 */
	public String getDescriptif() {
		return descriptif;
	}

	/**
	 * @param descriptif
	 */
	public void setDescriptif(String descriptif) {
		this.descriptif = descriptif;
	}

	/**
	 * @return archive
	 */
	public String getArchive() {
		return archive;
	}

	/**
	 * @param archive
	 */
	public void setArchive(String archive) {
		this.archive = archive;
	}

}
