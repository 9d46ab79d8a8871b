package com.welnovia.areafse.commons.seh.entscanordo;

/**
 * Value holder whose R attribute starts as "CGRORGDEST", so a new instance carries that qualifier
 * unless setR replaces it.
 */
public class CGRORGDEST {

	private static final String R_CGRORGDEST = "CGRORGDEST";

	private String string;
	/**
	 * Defaulted from the constant at construction; setR can still overwrite it, including with
	 * null.
	 */
	private String R = R_CGRORGDEST;

	/**
	 * @return the string
	 */
	public String getString() {
		return string;
	}

	/**
	 * @param string
	 *            the string to set
	 */
	public void setString(String string) {
		this.string = string;
	}

	/**
	 * @return the r
	 */
	public String getR() {
		return R;
	}

	/**
	 * @param r
	 *            the r to set
	 */
	public void setR(String r) {
		R = r;
	}

}
