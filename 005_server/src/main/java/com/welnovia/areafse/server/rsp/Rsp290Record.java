/*
 * Decodes one fixed-width entity 290 line of the RSP from a byte array at a given offset. It reads
 * a two-digit rupture level at offset+3, a two-byte type code, a ten-byte reference and an 80-byte
 * label ending at offset+96. All reads share one try block, so any failure stops the whole record:
 * a short array or a non-numeric rupture level becomes StructureIncorrecteException, and an
 * unsupported charset becomes a FatalError.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Représente une ligne d'entité 290
 */
public final class Rsp290Record {
	private static final Logger LOG = LoggerFactory.getLogger(Rsp290Record.class.getName());

	private static int sizeHint = 98;
	
	private int ruptureLevel;

	private String typeCode;

	private String reference;
	
	private String libelle;	
	

	/**
	 * Constructeur
	 */
	public Rsp290Record(byte[] arrayToParse, int offset) {
		try {

			this.setRuptureLevel(Convert.byteArrayToInt(arrayToParse, offset + 3, 2));
			this.setTypeCode(new String(arrayToParse, offset +  5, 2).trim());
			this.setReference(new String(arrayToParse, offset +  7, 10).trim());
			// Only the label is decoded as ISO-8859-1, which maps each byte to one character; the
			// type code and reference use the platform default charset.
			this.setLibelle((new String(arrayToParse, offset + 17, 80, "ISO-8859-1")).trim());
			
 		} catch (IndexOutOfBoundsException e) {
			LOG.warn("Entité 290 du RSP de taille trop courte (pos. {}) : {}", offset, e.getMessage());
			throw new StructureIncorrecteException("Entité 290 du RSP de taille trop courte (pos. " + offset + ")");
		} catch (NanException e) {
			LOG.warn("Niveau de rupture de entité 290 du RSP non numérique (pos. {}) : {}", offset,
					e.getMessage());
			throw new StructureIncorrecteException(
					"Niveau de rupture de l'entité 290 du RSP non numérique  (pos. " + offset + ")");
		} catch (UnsupportedEncodingException e) {
			// The String constructor that takes a charset name declares this checked exception,
			// although ISO-8859-1 is a charset every Java platform must support.
			LOG.error("Encodage [{}] non géré : {}", "ISO-8859-1", e.getMessage());
			throw new FatalError("Encodage [ISO-8859-1] non géré", e);
		}
	}
	
	/*
	 * Getters & Setteers
	 */

	private final int getRuptureLevel() {
		return ruptureLevel;
	}

	private final void setRuptureLevel(int ruptureLevel) {
		this.ruptureLevel = ruptureLevel;
	}
	
	private final String getTypeCode() {
		return typeCode;
	}
	
	private final void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
	
	public final String getReference() {
		return reference;
	}
	
	private final void setReference(String reference) {
		this.reference = reference;
	}
	
	public final String getLibelle() {
		return libelle;
	}
	
	private final void setLibelle(String libelle) {
		this.libelle = libelle;
	}
}
