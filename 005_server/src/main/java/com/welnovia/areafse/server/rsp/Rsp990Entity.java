package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entité 990 du RSP.
 * 
 */
public final class Rsp990Entity {

	/** Recueille les logs liés à cette classe. */
	private static final Logger logger = LoggerFactory.getLogger(Rsp990Entity.class.getName());

	/** Longueur d'un enregistrement. */
	private static int recordLength = 43;

	/** Niveau de rupture. Numérique. Position 3, Longueur 2. */
	private int ruptureLevel;
	/** Référence (unused). Alpha. Position 5, Longueur 17. */
	private String reference;
	/** Date. Date. Position 22, Longueur 8. */
	private String date;
	/** Montant. Numérique. Position 30, Longueur 11, négatif si la position 41 vaut 'N'. */
	private long amount;

	/**
	 * Constructeur.
	 * 
	 * @param rspLine Enregistrement contenant l'entite 990
	 * @param position Position de l'entite 990 dans l'enregistrement
	 */
	public Rsp990Entity(final byte[] rspLine, final int position) {
		try {
			// Niveau de rupture
			try {
				// A non-numeric rupture level rejects the entity, unlike the amount below.
				setRuptureLevel(Convert.byteArrayToInt(rspLine, position + 3, 2));
			}
			catch (final NanException e) {
				logger.warn("Niveau de rupture de entité 990 du RSP non numérique (pos. {}) : {}", position, e.getMessage());
				throw new StructureIncorrecteException("Niveau de rupture de l'entité 990 du RSP non numérique " +
							" (pos. " + position + ")");
			}
			// Référence
			setReference(new String(rspLine, position + 5, 17).trim());
			// Date
			setDate(new String(rspLine, position + 22, 8).trim());
			// The amount is signed by the byte right after it, e.g. digits 00000001234 followed by
			// 'N' give -1234.
			try {
				setAmount(Convert.byteArrayToLong(rspLine, position + 30, 11));
				// Any other byte, including a space, leaves the amount positive.
				if (rspLine[position + 41] == 'N') {
					setAmount(-getAmount());
				}
			}
			catch (final NanException e) {
				logger.warn("Niveau de rupture de entité 990 du RSP non numérique (pos. {}) : {}", position, e.getMessage());
				// A non-numeric amount does not reject the entity; it falls back to zero and only
				// logs a warning.
				setAmount(0L);
			}
		}
		catch (final IndexOutOfBoundsException e) {
			// Covers every read including the sign byte at position + 41, so the line needs at
			// least position + 42 bytes.
			logger.warn("Entité 990 du RSP de taille trop courte (pos. {}) : {}", position, e.getMessage());
			throw new StructureIncorrecteException("Entité 990 du RSP de taille trop courte (pos. " + position + ")");
		}

	}

	/**
	 * Référence.
	 * 
	 * @see Rsp990Entity#reference
	 */
	private String getReference() {
		return reference;
	}
	/**
	 * Référence.
	 * 
	 * @param reference La référence à définir
	 * @see Rsp990Entity#reference
	 */
	private void setReference(final String reference) {
		this.reference = reference;
	}
	/**
	 * Niveau de rupture.
	 * 
	 * @see Rsp990Entity#ruptureLevel
	 */
	public int getRuptureLevel() {
		return ruptureLevel;
	}
	/**
	 * Niveau de rupture.
	 * 
	 * @param rupture Le niveau de rupture à définir
	 * @see Rsp990Entity#ruptureLevel
	 */
	private void setRuptureLevel(final int rupture) {
		this.ruptureLevel = rupture;
	}
	/**
	 * Montant.
	 * 
	 * @see Rsp990Entity#amount
	 */
	public long getAmount() {
		return amount;
	}
	/**
	 * Montant.
	 * 
	 * @param amount Le montant à définir
	 * @see Rsp990Entity#amount
	 */
	private void setAmount(final long amount) {
		this.amount = amount;
	}
	/**
	 * Date.
	 * 
	 * @see Rsp990Entity#date
	 */
	private String getDate() {
		return date;
	}
	/**
	 * Date.
	 * 
	 * @param date La date à définir
	 * @see Rsp990Entity#date
	 */
	private void setDate(final String date) {
		this.date = date;
	}
}
