/*
 * Decodes one fixed-width entity 120 record of the RSP, found at offset pos of a byte buffer, into
 * a rupture level and five trimmed text fields. The constructor is the only writer and every
 * setter is private, so an instance is read-only once built. The offsets run contiguously from
 * pos+3 to pos+55, so the buffer must be at least pos+56 bytes long. A short buffer or a
 * non-numeric level is logged as a warning and rethrown as the unchecked
 * StructureIncorrecteException carrying pos.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Détail 120 des en-têtes de sections du Relevé de Situation Périodique du Contrat (RSP).
 * 
 */
public final class Entity120 {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(Entity120.class.getName());
	private static int LENGTH = 57;
	
	private int ruptureLevel;	// Niveau de rupture
	private String code;	// Code lien avec l’organisme
	private String kind;	// Nature de lien
	private String label;	// Désignation
	private String description;	// Précision identifiant organisme
	private String period;	// Période d'assurance
	
	
	/**
	 * Each text field is cut with new String(buffer, offset, length) and then trimmed, so a field
	 * made only of spaces becomes an empty string rather than null. For example, the one-byte kind
	 * at pos+11 gives "" when that byte is a space.
	 */
	public Entity120 (final byte[] buffer, final int pos) {
		try {
			// niveau rupture Entité 120
			this.setRuptureLevel(Convert.byteArrayToInt(buffer, pos+3, 2));
			
			// Code lien avec l’organisme Entité 120
			this.setCode(new String(buffer, pos+5, 6).trim());
			
			// Nature de lien Entité 120
			this.setKind(new String(buffer, pos+11, 1).trim());
			
			// Désignation Entité 120
			this.setLabel(new String(buffer, pos+12, 25).trim());
			
			// Précision identifiant organisme Entité 120
			this.setDescription(new String(buffer, pos+37, 15).trim());
			
			// Période d'assurance Entité 120
			this.setPeriod(new String(buffer, pos+52, 4).trim());
		}
		catch (IndexOutOfBoundsException ioobe) {
			// The String range constructor throws IndexOutOfBoundsException once offset plus
			// length passes the buffer end. For example, the four-byte period at pos+52 needs
			// pos+56 bytes.
			LOGGER.warn("Entité 120 du RSP de taille trop courte (pos. {}) : {}", pos, ioobe.getMessage());
			throw new StructureIncorrecteException("Entité 120 du RSP de taille trop courte (pos. " + pos + ")");
		}
		catch (NanException nane) {
			LOGGER.warn("Niveau de rupture de l'entité 120 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
			throw new StructureIncorrecteException("Niveau de rupture de l'entité 120 du RSP non numérique  (pos. " + pos + ")");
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

	public final String getKind() {
		return this.kind;
	}

	private void setKind(final String nouvelleValeur) {
		this.kind = nouvelleValeur;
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

	private String getPeriod() {
		return this.period;
	}

	private void setPeriod(final String nouvelleValeur) {
		this.period = nouvelleValeur;
	}
	
}
