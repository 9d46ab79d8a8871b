/*
 * Holds a code in Q and a text value in string, as a plain bean that LienExterne uses for its
 * type.
 */
package com.welnovia.areafse.commons.seh.entscanordo;

public class DocTypeExterne {

	// Champs JIBX

	private String Q;

	private String string;

	// Constructeurs

	public DocTypeExterne() {
		super();
	}

	/**
	 * Arguments come code first, then value, so new DocTypeExterne("A", "B") sets Q to A and
	 * string to B.
	 */
	public DocTypeExterne(String code, String value) {
		super();
		this.string = value;
		this.Q = code;
	}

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
