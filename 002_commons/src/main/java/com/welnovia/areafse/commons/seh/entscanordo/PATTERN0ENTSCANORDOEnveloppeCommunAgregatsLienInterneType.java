/*
 * Lets callers build a DocType with Q and string both set in one call.
 */
package com.welnovia.areafse.commons.seh.entscanordo;

public class PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType extends
		DocType {

	public PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType() {
		super();
	}

	/**
	 * Arguments come code first, then value, matching the constructor of DocTypeExterne.
	 */
	public PATTERN0ENTSCANORDOEnveloppeCommunAgregatsLienInterneType(
			String code, String value) {
		super();
		this.setQ(code);
		this.setString(value);
	}

}
