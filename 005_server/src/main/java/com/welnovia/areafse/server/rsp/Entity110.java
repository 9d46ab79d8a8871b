package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Détail 110 des en-têtes de sections du Relevé de Situation Périodique du Contrat (RSP).
 * 
 */
public final class Entity110 {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(Entity110.class.getName());
	/**
	 * LENGTH is not read by the constructor, whose last field ends at pos+88.
	 */
	private static int LENGTH = 88;
	
	private int ruptureLevel;	// Niveau de rupture
	private String code;	// Code identifiant
	private String qualifier;	// Qualifiant
	private String label;	// Libellé identifiant
	private String flag;	// Indicateur d'information complémentaire
	private String secondaryLabel;	// Libellé identifiant secondaire
	private String reference;	// Référence complémentaire
	
	
	/**
	 * Reads fixed-width fields at offsets relative to pos. Bytes pos to pos+2 are skipped, and
	 * every text field is trimmed.
	 */
	public Entity110 (final byte[] buffer, final int pos) {
		try {
			// niveau rupture Entité 110
			this.setRuptureLevel(Convert.byteArrayToInt(buffer, pos+3, 2));
			
			// Code identifiant Entité 110
			if (new String(buffer, pos+5, 13).trim().isEmpty()) {
				// When the first 13 bytes of the code are blank, the code is empty even if bytes
				// pos+18..pos+19 hold characters.
				this.setCode("");
			}
			else {
				// This reads 15 bytes (pos+5..pos+19), not the 13 tested above, so the last two
				// bytes count only when the first part is not blank.
				this.setCode(new String(buffer, pos+5, 15).trim());
			}
			
			// Qualifiant Entité 110
			this.setQualifier(new String(buffer, pos+20, 1).trim());
			
			// Libellé identifiant Entité 110
			this.setLabel(new String(buffer, pos+21, 25).trim());
			
			// Indicateur d'information complémentaire Entité 110
			this.setFlag(new String(buffer, pos+46, 1).trim());
			
			// Libellé identifiant secondaire Entité 110
			this.setSecondaryLabel(new String(buffer, pos+47, 25).trim());
			
			// Référence complémentaire Entité 110
			this.setReference(new String(buffer, pos+72, 16).trim());
		}
		catch (IndexOutOfBoundsException ioobe) {
			// This is also thrown if the buffer ends before pos+88, so a record must span at least
			// 88 bytes from pos.
			LOGGER.warn("Entité 110 du RSP de taille trop courte (pos. {}) : {}", pos, ioobe.getMessage());
			throw new StructureIncorrecteException("Entité 110 du RSP de taille trop courte (pos. " + pos + ")");
		}
		catch (NanException nane) {
			// Only the break level is numeric, and a non-numeric value rejects the whole record.
			LOGGER.warn("Niveau de rupture de l'entité 110 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
			throw new StructureIncorrecteException("Niveau de rupture de l'entité 110 du RSP non numérique  (pos. " + pos + ")");
		}
	}
	
	private int getRuptureLevel() {
		return this.ruptureLevel;
	}
	
	private void setRuptureLevel(final int nouvelleValeur) {
		this.ruptureLevel = nouvelleValeur;
	}
	
	public final String getCode() {
		return this.code;
	}
	
	private void setCode(final String nouvelleValeur) {
		this.code = nouvelleValeur;
	}

	private String getQualifier() {
		return this.qualifier;
	}

	private void setQualifier(final String nouvelleValeur) {
		this.qualifier = nouvelleValeur;
	}

	private String getLabel() {
		return this.label;
	}

	private void setLabel(final String nouvelleValeur) {
		this.label = nouvelleValeur;
	}

	private String getFlag() {
		return this.flag;
	}

	private void setFlag(final String nouvelleValeur) {
		this.flag = nouvelleValeur;
	}

	private String getSecondaryLabel() {
		return this.secondaryLabel;
	}

	private void setSecondaryLabel(final String nouvelleValeur) {
		this.secondaryLabel = nouvelleValeur;
	}

	private String getReference() {
		return this.reference;
	}

	private void setReference(final String nouvelleValeur) {
		this.reference = nouvelleValeur;
	}
	
}
