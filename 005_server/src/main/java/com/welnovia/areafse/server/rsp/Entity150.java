/*
 * Decodes one short entity 150 record of the RSP from a byte buffer at offset pos: a rupture level
 * read as an int from the two bytes at pos+3, and a two-byte code at pos+5, trimmed. The buffer
 * must reach pos+7 bytes. A shorter buffer or a non-numeric level is logged and rethrown as the
 * unchecked StructureIncorrecteException, so no partly built instance is returned. Both values
 * have public getters.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Détail 150 des en-têtes de sections du Relevé de Situation Périodique du Contrat (RSP).
 * 
 */
public final class Entity150 {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(Entity150.class.getName());
	private static int LENGTH = 8;
	
	private int ruptureLevel;	// Niveau de rupture
	private String code;	// Système d'information
	
	
	public Entity150 (final byte[] buffer, final int pos) {
		try {
			// niveau rupture Entité 150
			this.setRuptureLevel(Convert.byteArrayToInt(buffer, pos+3, 2));
			
			// Système d'information Entité 150
			this.setCode(new String(buffer, pos+5, 2).trim());
		}
		catch (IndexOutOfBoundsException ioobe) {
			// The message keeps pos so the faulty record can be located within the buffer.
			LOGGER.warn("Entité 150 du RSP de taille trop courte (pos. {}) : {}", pos, ioobe.getMessage());
			throw new StructureIncorrecteException("Entité 150 du RSP de taille trop courte (pos. " + pos + ")");
		}
		catch (NanException nane) {
			LOGGER.warn("Niveau de rupture de l'entité 150 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
			throw new StructureIncorrecteException("Niveau de rupture de l'entité 150 du RSP non numérique  (pos. " + pos + ")");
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
	
}
