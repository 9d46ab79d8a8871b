/*
 * Decodes one entity 198 record of the RSP from a byte buffer at offset pos into a rupture level,
 * a requested amount, a one-byte flag and a signed paid amount. Only the rupture level is
 * mandatory: if it is not numeric, construction fails. An unreadable amount is instead logged,
 * replaced by 0, and decoding continues. Any read past the buffer end, including the sign byte at
 * pos+22, becomes the unchecked StructureIncorrecteException, so the record needs pos+23 bytes.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Détail 198 Maladie AMO de la section CS du Relevé de Situation Périodique du Contrat (RSP).
 * 
 */
public final class Entity198 {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(Entity198.class.getName());
	private static int LENGTH = 24;
	
	private int ruptureLevel;	// Niveau de rupture
	private int amountRequested;	// Montant demandé AMO
	private String flag;	// Indicateur d'informations complémentaires
	private int amountPaid;	// Montant payé AMO
	
	
	public Entity198 (final byte[] buffer, final int pos) {
		try {
			// The StructureIncorrecteException thrown inside is not an IndexOutOfBoundsException,
			// so it passes straight through the outer catch to the caller.
			try {
				// Niveau de rupture détail 198
				this.setRuptureLevel(Convert.byteArrayToInt(buffer, pos+3, 2));
			}
			catch (NanException nane) {
				LOGGER.warn("Niveau de rupture de l'entité 198 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
				throw new StructureIncorrecteException("Niveau de rupture de l'entité 198 du RSP non numérique  (pos. " + pos + ")");
			}
			try {
				// Montant demandé AMO détail 198
				this.setAmountRequested(Convert.byteArrayToInt(buffer, pos+5, 8));
			}
			catch (NanException nane) {
				LOGGER.warn("Montant Demandé AMO de l'entité 198 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
				this.setAmountRequested(0);
			}
			// Indicateur d'informations complémentaires détail 198
			this.setFlag(new String(buffer, pos+13, 1).trim());
			
			try {
				// Montant payé AMO détail 198
				this.setAmountPaid(Convert.byteArrayToInt(buffer, pos+14, 8));
				// The byte right after the eight-byte paid amount acts as a sign marker: when it
				// equals 0x4E the value is negated, so a field read as 1250 yields -1250. It is
				// checked only when the amount parsed, and reading it past the buffer end throws
				// ArrayIndexOutOfBoundsException, which the outer catch handles.
				if (buffer[pos+22] == 0x4E) {
					this.setAmountPaid(-this.getAmountPaid());
				}
			}
			catch (NanException nane) {
				LOGGER.warn("Montant Payé AMO de l'entité 198 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
				this.setAmountPaid(0);
			}
		}
		catch (IndexOutOfBoundsException ioobe) {
			LOGGER.warn("Entité 198 du RSP de taille trop courte (pos. {}) : {}", pos, ioobe.getMessage());
			throw new StructureIncorrecteException("Entité 198 du RSP de taille trop courte (pos. " + pos + ")");
		}
	}
	
	private int getRuptureLevel() {
		return this.ruptureLevel;
	}
	
	private void setRuptureLevel(final int nouvelleValeur) {
		this.ruptureLevel = nouvelleValeur;
	}
	
	public final int getAmountRequested() {
		return this.amountRequested;
	}
	
	private void setAmountRequested(final int nouvelleValeur) {
		this.amountRequested = nouvelleValeur;
	}
	
	public final String getFlag() {
		return this.flag;
	}
	
	private void setFlag(final String nouvelleValeur) {
		this.flag = nouvelleValeur;
	}
	
	public final int getAmountPaid() {
		return this.amountPaid;
	}
	
	private void setAmountPaid(final int nouvelleValeur) {
		this.amountPaid = nouvelleValeur;
	}
	
}
