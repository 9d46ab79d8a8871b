/*
 * Decodes one entity 160 record of the RSP from a byte buffer at offset pos. It reads a rupture
 * level as an int from the two bytes at pos+3 and a period label from the seventeen bytes at
 * pos+5, trimmed. Only the label has a public getter. The buffer must hold at least pos+22 bytes;
 * shorter input or a non-numeric level is logged and becomes the unchecked
 * StructureIncorrecteException.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Détail 160 des en-têtes de sections du Relevé de Situation Périodique du Contrat (RSP).
 * 
 */
public final class Entity160 {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(Entity160.class.getName());
	private static int LENGTH = 23;
	
	private int ruptureLevel;	// Niveau de rupture
	private String label;	// Libellé de la période
	
	
	/**
	 * A label of seventeen spaces trims to an empty string, not null. Construction either sets
	 * both fields or throws.
	 */
	public Entity160 (final byte[] buffer, final int pos) {
		try {
			// niveau rupture Entité 160
			this.setRuptureLevel(Convert.byteArrayToInt(buffer, pos+3, 2));
			
			// Libellé de la période Entité 160
			this.setLabel(new String(buffer, pos+5, 17).trim());
		}
		catch (IndexOutOfBoundsException ioobe) {
			LOGGER.warn("Entité 160 du RSP de taille trop courte (pos. {}) : {}", pos, ioobe.getMessage());
			throw new StructureIncorrecteException("Entité 160 du RSP de taille trop courte (pos. " + pos + ")");
		}
		catch (NanException nane) {
			LOGGER.warn("Niveau de rupture de l'entité 160 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
			throw new StructureIncorrecteException("Niveau de rupture de l'entité 160 du RSP non numérique  (pos. " + pos + ")");
		}
	}
	
	private int getRuptureLevel() {
		return this.ruptureLevel;
	}
	
	private void setRuptureLevel(final int nouvelleValeur) {
		this.ruptureLevel = nouvelleValeur;
	}
	
	public final String getLabel() {
		return this.label;
	}
	
	private void setLabel(final String nouvelleValeur) {
		this.label = nouvelleValeur;
	}
	
}
