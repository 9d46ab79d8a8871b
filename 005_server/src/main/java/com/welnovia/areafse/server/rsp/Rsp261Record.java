/*
 * Decodes one fixed-width entity 261 line of the RSP from a byte array, with every field position
 * counted from the given offset and bytes offset to offset+2 left unread. The constructor fills
 * the rupture level, a five-byte code and an eight-digit amount, in that order. A non-numeric
 * rupture level or an array too short aborts with StructureIncorrecteException naming the offset,
 * while a bad amount is kept as zero.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Représente une ligne d'entité 261
 */
public final class Rsp261Record {
	private static final Logger LOG = LoggerFactory.getLogger(Rsp261Record.class.getName());

	private static int sizeHint = 19;

	private int ruptureLevel;

	private String code;

	private int amount;

	/**
	 * Constructeur
	 */
	public Rsp261Record(byte[] arrayToParse, int offset) {
		// The outer catch covers every field read, so running past the array end anywhere becomes
		// the same structural error.
		try {

			try {
				this.setRuptureLevel(Convert.byteArrayToInt(arrayToParse, offset + 3, 2));
			} catch (NanException e) {
				LOG.warn("Niveau de rupture de l'entité 261 du RSP non numérique (pos. {}) : {}", offset,
						e.getMessage());
				throw new StructureIncorrecteException(
						"Niveau de rupture de l'entité 261 du RSP non numérique  (pos. " + offset + ")");
			}

			this.setCode(new String(arrayToParse, offset +  5, 5).trim());

			try {
				this.setAmount(Convert.byteArrayToInt(arrayToParse, offset + 10, 8));
			} catch (NanException e) {
				LOG.warn("Montant Paiement Ponctuel ou Forfaitaire de l'entité 261 du RSP non numérique (pos. {}) : {}",
						offset, e.getMessage());
				// Storing 0 lets the line still load with only a warning, unlike a bad rupture
				// level, which rejects it.
				this.setAmount(0);
			}
			
		} catch (IndexOutOfBoundsException e) {
			LOG.warn("Entité 261 du RSP de taille trop courte (pos. {}) : {}", offset, e.getMessage());
			throw new StructureIncorrecteException("Entité 261 du RSP de taille trop courte (pos. " + offset + ")");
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

	public final int getAmount() {
		return amount;
	}

	private final void setAmount(int amount) {
		this.amount = amount;
	}
}
