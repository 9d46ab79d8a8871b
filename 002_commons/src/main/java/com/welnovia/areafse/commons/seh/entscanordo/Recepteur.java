package com.welnovia.areafse.commons.seh.entscanordo;

/**
 * Receiver block pairing a CGRORGDEST identity with a qualite that starts as "OPAMO".
 */
public class Recepteur {

	private static final String QUALITE_OPAMO = "OPAMO";

	// Champs JIBX

	private CGRORGDEST identite;

	// Champ constant

	private String qualite = QUALITE_OPAMO;

	// Getter / Setter

	/**
	 * @return identite
	 */
	public CGRORGDEST getIdentite() {
		return identite;
	}

	/**
	 * @param identite
	 */
	public void setIdentite(CGRORGDEST identite) {
		this.identite = identite;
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

}
