/*
 * Lists the civilities a card may carry, each with its one-byte card code, a short label and a
 * full description.
 */
package com.welnovia.areafse.connect.cps;

/**
 * Enumeration des différentes valeurs de civilité possible sur une CPS.
 */
public enum Civility {
	/** Madame. */
	MME((byte) 0x16, "Mme", "Madame"), /** Mademoiselle. */
	MLLE((byte) 0x17, "Mlle", "Mademoiselle"), /** Monsieur. */
	M((byte) 0x1f, "M", "Monsieur"), /** Inconnu. */
	BLANC((byte) 0x2a, "-", "-");

	private byte code;

	private String label;

	private String description;

	Civility(byte code, String label, String description) {
		this.code = code;
		this.label = label;
		this.description = description;
	}

	/**
	 * Scans the constants in declaration order and returns the first whose code equals the byte,
	 * or null when none match; for example 0x1f gives M and 0x00 gives null.
	 */
	public static Civility fromCode(byte codeCivility) {
		for (Civility civility : Civility.values()) {
			if (codeCivility == civility.code) {
				return civility;
			}
		}
		return null;
	}

	private byte getCode() {
		return code;
	}

	private void setCode(byte code) {
		this.code = code;
	}

	public final String getLabel() {
		return label;
	}

	private void setLabel(String label) {
		this.label = label;
	}

	private String getDescription() {
		return description;
	}

	private void setDescription(String description) {
		this.description = description;
	}
}
