package com.welnovia.areafse.commons.seh.entscanordo;

/**
 * Emitter block; qualite starts as "OPORDO", so only the remaining fields need filling before
 * marshalling.
 */
public class Emetteur {

	private static final String QUALITE_OPORDO = "OPORDO";

	// Champs JIBX

	private IdentiteFINESS identite;

	private String nom;

	private String RPPS;

	private Telecommunication telecom;

	/**
	 * Defaulted from the constant on every new instance; setQualite overrides it for that instance
	 * only.
	 */
	private String qualite = QUALITE_OPORDO;

	private String region;

	private String specialitePS;

	/**
	 * Left null until set; this class never fills it itself.
	 */
	private Agrement agrement;

	// Getter / Setter

	/**
	 * @return identite
	 */
	public IdentiteFINESS getIdentite() {
		return identite;
	}

	/**
	 * @param identite
	 */
	public void setIdentite(IdentiteFINESS identite) {
		this.identite = identite;
	}

	/**
	 * @return nom
	 */
	public String getNom() {
		return nom;
	}

	/**
	 * @param nom
	 */
	public void setNom(String nom) {
		this.nom = nom;
	}

	/**
	 * @return rPPS
	 */
	public String getRPPS() {
		return RPPS;
	}

	/**
	 * @param rPPS
	 */
	public void setRPPS(String rPPS) {
		RPPS = rPPS;
	}

	/**
	 * @return telecom
	 */
	public Telecommunication getTelecom() {
		return telecom;
	}

	/**
	 * @param telecom
	 */
	public void setTelecom(Telecommunication telecom) {
		this.telecom = telecom;
	}

	/**
	 * @return qualite
	 */
	public String getQualite() {
		return qualite;
	}

	/**
	 * @param qualite
	 */
	public void setQualite(String qualite) {
		this.qualite = qualite;
	}

	/**
	 * @return region
	 */
	public String getRegion() {
		return region;
	}

	/**
	 * @param region
	 */
	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * @return specialitePS
	 */
	public String getSpecialitePS() {
		return specialitePS;
	}

	/**
	 * @param specialitePS
	 */
	public void setSpecialitePS(String specialitePS) {
		this.specialitePS = specialitePS;
	}

	/**
	 * @return agrement
	 */
	public Agrement getAgrement() {
		return agrement;
	}

	/**
	 * @param agrement
	 */
	public void setAgrement(Agrement agrement) {
		this.agrement = agrement;
	}

}
