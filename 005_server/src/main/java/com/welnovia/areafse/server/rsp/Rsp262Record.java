/*
 * Decodes one fixed-width entity 262 line of the RSP from a byte array at a given offset, reading
 * ten fields in ascending position. These are a two-digit rupture level at offset+3, a code, an
 * 80-byte designation, a complement, a category, two one-byte indicators, two six-byte codes and
 * an eight-digit amount ending at offset+132. Text fields are decoded with the platform default
 * charset and trimmed. A short array or a non-numeric rupture level aborts with
 * StructureIncorrecteException, while a non-numeric amount is stored as 0.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Représente une ligne d'entité 262
 */
public final class Rsp262Record {
	private static final Logger LOG = LoggerFactory.getLogger(Rsp262Record.class.getName());

	private static int sizeHint = 134;

	private int ruptureLevel;

	private String code;

	private String designation;

	private String complement;

	private String codeCategory;

	private String indicator1;

	private String indicator2;

	private String codeB;

	private String codeC;

	private int amount;

	/**
	 * Constructeur
	 */
	public Rsp262Record(byte[] arrayToParse, int offset) {
		// Any IndexOutOfBoundsException from a field read lands in the outer catch, so a truncated
		// line fails as one structural error and no partly filled record reaches the caller.
		try {

			try {
				this.setRuptureLevel(Convert.byteArrayToInt(arrayToParse, offset + 3, 2));
			} catch (NanException e) {
				LOG.warn("Niveau de rupture de l'entité 262 du RSP non numérique (pos. {}) : {}", offset,
						e.getMessage());
				throw new StructureIncorrecteException(
						"Niveau de rupture de l'entité 262 du RSP non numérique  (pos. " + offset + ")");
			}

			this.setCode(new String(arrayToParse, offset +  5, 5).trim());
			this.setDesignation(new String(arrayToParse, offset + 10, 80).trim());
			// Blankness is tested on the first 13 bytes only, yet a non-blank complement is read
			// over 15 bytes (offset+90 to offset+104). If those 13 bytes are spaces, anything in
			// the last two bytes is dropped and the complement is empty.
			if (new String(arrayToParse, offset + 90, 13).trim().isEmpty()) {
				this.setComplement("");
			} else {
				this.setComplement(new String(arrayToParse, offset + 90, 15).trim());
			}
			// The layout after the complement is fixed: category at 105–110, indicators at 111 and
			// 112, codeB at 113–118 and codeC at 119–124. For example, with offset 200, codeC
			// spans bytes 319–324.
			this.setCodeCategory(new String(arrayToParse, offset + 105, 6).trim());
			this.setIndicator1(new String(arrayToParse, offset + 111, 1).trim());
			this.setIndicator2(new String(arrayToParse, offset + 112, 1).trim());
			this.setCodeB(new String(arrayToParse, offset + 113, 6).trim());
			this.setCodeC(new String(arrayToParse, offset + 119, 6).trim());

			try {
				this.setAmount(Convert.byteArrayToInt(arrayToParse, offset + 125, 8));
			} catch (NanException e) {
				LOG.warn("Montant Paiement Ponctuel ou Forfaitaire de l'entité 262 du RSP non numérique (pos. {}) : {}",
						offset, e.getMessage());
				// A non-numeric amount keeps the line with amount 0 and a warning instead of
				// rejecting it.
				this.setAmount(0);
			}
			
		} catch (IndexOutOfBoundsException e) {
			LOG.warn("Entité 262 du RSP de taille trop courte (pos. {}) : {}", offset, e.getMessage());
			throw new StructureIncorrecteException("Entité 262 du RSP de taille trop courte (pos. " + offset + ")");
		}
	}

	/*
	 * Getters & Setters
	 */

	private final int getRuptureLevel() {
		return ruptureLevel;
	}

	private final void setRuptureLevel(int ruptureLevel) {
		this.ruptureLevel = ruptureLevel;
	}

	public final String getCode() {
		return code;
	}

	private final void setCode(String code) {
		this.code = code;
	}

	public final String getDesignation() {
		return designation;
	}

	private final void setDesignation(String designation) {
		this.designation = designation;
	}

	public final String getComplement() {
		return complement;
	}

	private final void setComplement(String complement) {
		this.complement = complement;
	}

	public final String getCodeCategory() {
		return codeCategory;
	}

	private final void setCodeCategory(String codeCategory) {
		this.codeCategory = codeCategory;
	}

	public final String getIndicator1() {
		return indicator1;
	}

	private final void setIndicator1(String indicator1) {
		this.indicator1 = indicator1;
	}

	public final String getIndicator2() {
		return indicator2;
	}

	private final void setIndicator2(String indicator2) {
		this.indicator2 = indicator2;
	}

	public final String getCodeB() {
		return codeB;
	}

	private final void setCodeB(String codeB) {
		this.codeB = codeB;
	}

	public final String getCodeC() {
		return codeC;
	}

	private final void setCodeC(String codeC) {
		this.codeC = codeC;
	}

	public final int getAmount() {
		return amount;
	}

	private final void setAmount(int amount) {
		this.amount = amount;
	}
}
