/*
 * Describes one internal link of a Dossier: an address, a type holding Q and string, a version, a
 * nature and an identification. All of these are plain fields with getters and setters and no
 * checks, so any value, null included, is stored as given.
 */
package com.welnovia.areafse.commons.seh.entscanordo;

public class LienInterne {

	// Champs JIBX

	private String adresse;

	/**
	 * Uses the pattern subclass of DocType rather than DocTypeExterne, so internal and external
	 * links take different type classes even though both hold Q and string.
	 */
	private PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType type;

	private String version;

	private String nature;

	private String identification;

	// Getter / Setter

	/**
	 * 
	 * @return adresse
	 */
	public String getAdresse() {
		return adresse;
	}

	/**
	 * 
	 * @param adresse
	 */
	public void setAdresse(String adresse) {
		this.adresse = adresse;
	}

	/**
	 * 
	 * @return type
	 */
	public PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType getType() {
		return type;
	}

	/**
	 * 
	 * @param type
	 */
	public void setType(
			PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType type) {
		this.type = type;
	}

	/**
	 * @return version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return nature
	 */
	public String getNature() {
		return nature;
	}

	/**
	 * @param nature
	 */
	public void setNature(String nature) {
		this.nature = nature;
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

}
