package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entité 295 du RSP.
 * 
 */
public final class Rsp295Entity {

	/** Recueille les logs liés à cette classe. */
	private static final Logger logger = LoggerFactory.getLogger(Rsp295Entity.class.getName());

	/** Longueur d'un enregistrement. */
	private static int recordLength = 135;

	/** Niveau de rupture. Numérique. Position 3, Longueur 2. */
	private int ruptureLevel;
	/** Indicateur. Position 5, Longueur 1. */
	private String indicateur;
	/** Libellé. Position 6, Longueur 128. */
	private String libelle;

	/**
	 * Constructeur.
	 * 
	 * @param rspLine Enregistrement contenant l'entite 295
	 * @param position Position de l'entite 295 dans l'enregistrement
	 */
	public Rsp295Entity(final byte[] rspLine, final int position) {
		// Fixed offsets relative to position; a short line raises StructureIncorrecteException.
		try {
			setRuptureLevel(Convert.byteArrayToInt(rspLine, position + 3, 2));
			setIndicateur(new String(rspLine, position + 5, 1).trim());
			// The label spans position + 6 to position + 133 and is decoded as ISO-8859-1
			// regardless of platform charset.
			setLibelle(new String(rspLine, position + 6, 128, "ISO-8859-1").trim());
		}
		catch (final IndexOutOfBoundsException e) {
			logger.warn("Entité 295 du RSP de taille trop courte (pos. {}) : {}", position, e.getMessage());
			throw new StructureIncorrecteException("Entité 295 du RSP de taille trop courte (pos. " + position + ")");
		}
		catch (final NanException e) {
			logger.warn("Niveau de rupture de entité 295 du RSP non numérique (pos. {}) : {}", position, e.getMessage());
			throw new StructureIncorrecteException("Niveau de rupture de l'entité 295 du RSP non numérique " +
						" (pos. " + position + ")");
		}
		catch (final UnsupportedEncodingException e) {
			// Missing ISO-8859-1 support is treated as a fatal environment error.
			logger.error("Encodage [{}] non géré : {}", "ISO-8859-1", e.getMessage());
			throw new FatalError("Encodage [ISO-8859-1] non géré", e);
		}
	}

	/**
	 * Niveau de rupture.
	 * 
	 * @see Rsp295Entity#ruptureLevel
	 */
	private int getRuptureLevel() {
		return ruptureLevel;
	}
	/**
	 * Niveau de rupture.
	 * 
	 * @param rupture Le niveau de rupture à définir
	 * @see Rsp295Entity#ruptureLevel
	 */
	private void setRuptureLevel(final int rupture) {
		this.ruptureLevel = rupture;
	}
	/**
	 * Indicateur.
	 * 
	 * @see Rsp295Entity#indicateur
	 */
	public String getIndicateur() {
		return indicateur;
	}
	/**
	 * Indicateur.
	 * 
	 * @param indicateur L'indicateur à définir
	 * @see Rsp295Entity#indicateur
	 */
	private void setIndicateur(final String indicateur) {
		this.indicateur = indicateur;
	}
	/**
	 * Libellé.
	 * 
	 * @see Rsp295Entity#libelle
	 */
	public String getLibelle() {
		return libelle;
	}
	/**
	 * Libellé.
	 * 
	 * @param libelle Le libellé à définir
	 * @see Rsp295Entity#libelle
	 */
	private void setLibelle(final String libelle) {
		this.libelle = libelle;
	}
}
