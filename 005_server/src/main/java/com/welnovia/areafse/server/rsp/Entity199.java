/*
 * Decodes one entity 199 record of the RSP from a byte buffer at offset pos. Its first 23 bytes
 * follow the same layout as entity 198 (rupture level, requested amount, flag, paid amount with a
 * trailing sign byte), followed by a ten-byte label and a fifteen-byte description. A non-numeric
 * rupture level aborts construction, while a non-numeric amount is logged, set to 0, and decoding
 * continues. Any read beyond the buffer, which must hold pos+48 bytes, is logged and rethrown as
 * the unchecked StructureIncorrecteException.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Détail 199 Maladie AMC de la section CS du Relevé de Situation Périodique du Contrat (RSP).
 * 
 */
public final class Entity199 {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(Entity199.class.getName());
	private static int LENGTH = 49;
	
	private int ruptureLevel;	// Niveau de rupture
	private int amountRequested;	// Montant demandé AMC
	private String flag;	// Indicateur d'informations complémentaires
	private int amountPaid;	// Montant payé AMC
	private String label;	// Libellé détail de paiement
	private String description;	// Détail de paiement
	
	
	public Entity199 (final byte[] buffer, final int pos) {
		try {
			// The level is parsed in its own try so that its failure stays fatal, while a failure
			// in either amount only falls back to 0.
			try {
				// Niveau de rupture détail 199
				this.setRuptureLevel(Convert.byteArrayToInt(buffer, pos+3, 2));
			}
			catch (NanException nane) {
				LOGGER.warn("Niveau de rupture de l'entité 199 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
				throw new StructureIncorrecteException("Niveau de rupture de l'entité 199 du RSP non numérique  (pos. " + pos + ")");
			}
			try {
				// Montant demandé AMC détail 199
				this.setAmountRequested(Convert.byteArrayToInt(buffer, pos+5, 8));
			}
			catch (NanException nane) {
				LOGGER.warn("Montant Demandé AMC de l'entité 199 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
				// Falling back to 0 keeps the record, so a zero amount and an unreadable one look
				// the same to callers; only the warning log tells them apart.
				this.setAmountRequested(0);
			}
			// Indicateur d'informations complémentaires détail 199
			this.setFlag(new String(buffer, pos+13, 1).trim());
			
			try {
				// Montant payé AMC détail 199
				this.setAmountPaid(Convert.byteArrayToInt(buffer, pos+14, 8));
				// A 0x4E byte at pos+22 negates the paid amount, so 4000 becomes -4000. When the
				// amount fails to parse, this byte is never read and the value stays 0.
				if (buffer[pos+22] == 0x4E) {
					this.setAmountPaid(-this.getAmountPaid());
				}
			}
			catch (NanException nane) {
				LOGGER.warn("Montant Payé AMC de l'entité 199 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
				this.setAmountPaid(0);
			}
			// Libellé détail de paiement détail 199
			this.setLabel(new String(buffer, pos+23, 10).trim());
			
			// Détail de paiement détail 199
			this.setDescription(new String(buffer, pos+33, 15).trim());
		}
		catch (IndexOutOfBoundsException ioobe) {
			LOGGER.warn("Entité 199 du RSP de taille trop courte (pos. {}) : {}", pos, ioobe.getMessage());
			throw new StructureIncorrecteException("Entité 199 du RSP de taille trop courte (pos. " + pos + ")");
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
	
	public final String getLabel() {
		return this.label;
	}
	
	private void setLabel(final String nouvelleValeur) {
		this.label = nouvelleValeur;
	}
	
	public final String getDescription() {
		return this.description;
	}
	
	private void setDescription(final String nouvelleValeur) {
		this.description = nouvelleValeur;
	}
	
}
