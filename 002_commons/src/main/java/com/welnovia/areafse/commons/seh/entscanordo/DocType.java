package com.welnovia.areafse.commons.seh.entscanordo;

/**
 * Plain value holder pairing a text value with a Q code, filled and read through JiBX.
 */
public class DocType {

	// Champs JIBX

	private String string;

	private String Q;

	/**
	 * @return string
	 */
	public String getString() {
		return string;
	}

	/**
	 * @param string
	 */
	public void setString(String string) {
		this.string = string;
	}

	/**
	 * @return Q
	 */
	public String getQ() {
		return Q;
	}

	/**
	 * @param q
	 */
	public void setQ(String q) {
		Q = q;
	}

}
