/*
 * Carries trace data for an EntScanOrdo: an activite preset to LOTFSE, a timestamp, an archive
 * value, an infoType code and infoNBFACT held as text.
 */
package com.welnovia.areafse.commons.seh.entscanordo;

import java.util.Date;

public class Trace {

	private static final String ACTIVITE_LOTFSE = "LOTFSE";

	/**
	 * These are the public choices for infoType, which stays null until set; only activite gets a
	 * default.
	 */
	public static final String INFO_TYPE_SESAM = "1";
	public static final String INFO_TYPE_AUTRES = "2";

	// Champs JIBX

	private String activite = ACTIVITE_LOTFSE;

	/**
	 * The Date is stored and returned as the same object, so changing it later alters this trace
	 * as well.
	 */
	private Date temps;

	private String archive;

	private String infoType;

	/**
	 * Held as a String, so any number has to be formatted by the caller; nothing here checks its
	 * content.
	 */
	private String infoNBFACT;

	// Getter / Setter

	/**
	 * @return activite
	 */
	public String getActivite() {
		return activite;
	}

	/**
	 * @param activite
	 */
	public void setActivite(String activite) {
		this.activite = activite;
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

	/**
	 * @return infoType
	 */
	public String getInfoType() {
		return infoType;
	}

	/**
	 * @param infoType
	 */
	public void setInfoType(String infoType) {
		this.infoType = infoType;
	}

	/**
	 * @return infoNBFACT
	 */
	public String getInfoNBFACT() {
		return infoNBFACT;
	}

	/**
	 * @param infoNBFACT
	 */
	public void setInfoNBFACT(String infoNBFACT) {
		this.infoNBFACT = infoNBFACT;
	}

}
