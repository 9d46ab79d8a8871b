package com.welnovia.areafse.commons.seh.entscanordo;

/**
 * Same shape as CGRORGDEST, but R starts as "FINESS" instead.
 */
public class IdentiteFINESS {

	private static final String R_FINESS = "FINESS";

	private String string;
	/**
	 * Defaulted on construction; setR may replace it.
	 */
	private String R = R_FINESS;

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
