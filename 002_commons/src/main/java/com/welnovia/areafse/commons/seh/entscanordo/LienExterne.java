package com.welnovia.areafse.commons.seh.entscanordo;

/**
 * External link, typed with DocTypeExterne, unlike LienInterne which uses its own subtype of
 * DocType.
 */
public class LienExterne {

	// Champs JIBX

	private DocTypeExterne type;

	private String nature;

	private String identification;

	/**
	 * Carried independently of the infoModeEnvoi on EntScanOrdo; nothing here copies one into the
	 * other.
	 */
	private String infoModeEnvoi;

	// Getter / Setter

	/**
	 * @return type
	 */
	public DocTypeExterne getType() {
		return type;
	}

	/**
	 * @param type
	 */
	public void setType(DocTypeExterne type) {
		this.type = type;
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

	/**
	 * @return infoModeEnvoi
	 */
	public String getInfoModeEnvoi() {
		return infoModeEnvoi;
	}

	/**
	 * @param infoModeEnvoi
	 */
	public void setInfoModeEnvoi(String infoModeEnvoi) {
		this.infoModeEnvoi = infoModeEnvoi;
	}

}
