/*
 * Decodes one fixed-width entity 105 record of the RSP from a byte buffer at offset pos. The
 * constructor reads a two-byte rupture level as an int and three trimmed text fields at fixed
 * offsets from pos, then exposes the level, code and label through getters. The bytes from pos to
 * pos+2 are not read here, and the last field ends at pos+37, so the buffer must hold at least
 * pos+37 bytes. A too-short buffer and a non-numeric level both reach the caller as the unchecked
 * StructureIncorrecteException, after a warning is logged.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Détail 105 des en-têtes de sections du Relevé de Situation Périodique du Contrat (RSP).
 * 
 */
public final class Entity105 {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(Entity105.class.getName());
	private static int LENGTH = 38;
	
	private int ruptureLevel;	// Niveau de rupture
	private String code;	// Code détail
	private String label;	// Libellé
	private String detail;	// Détail d'affliliation
	
	
	/**
	 * Fields are decoded in offset order with the platform default charset. Any failure aborts
	 * construction, so no half-filled instance is ever returned.
	 */
	public Entity105 (final byte[] buffer, final int pos) {
		try {
			// niveau rupture Entité 105
			this.setRuptureLevel(Convert.byteArrayToInt(buffer, pos+3, 2));
			
			// Code détail Entité 105
			this.setCode(new String(buffer, pos+5, 6).trim());
			
			// Libellé Entité 105
			this.setLabel(new String(buffer, pos+11, 9).trim());
			
			// Détail d'affliliation Entité 105
			this.setDetail(new String(buffer, pos+20, 17).trim());
		}
		catch (IndexOutOfBoundsException ioobe) {
			LOGGER.warn("Entité 105 du RSP de taille trop courte (pos. {}) : {}", pos, ioobe.getMessage());
			throw new StructureIncorrecteException("Entité 105 du RSP de taille trop courte (pos. " + pos + ")");
		}
		catch (NanException nane) {
			LOGGER.warn("Niveau de rupture de l'entité 105 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
			throw new StructureIncorrecteException("Niveau de rupture de l'entité 105 du RSP non numérique  (pos. " + pos + ")");
		}
	}
	
	public final int getRuptureLevel() {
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

	public final String getLabel() {
		return this.label;
	}

	private void setLabel(final String nouvelleValeur) {
		this.label = nouvelleValeur;
	}

	private String getDetail() {
		return this.detail;
	}

	private void setDetail(final String nouvelleValeur) {
		this.detail = nouvelleValeur;
	}
	
}
