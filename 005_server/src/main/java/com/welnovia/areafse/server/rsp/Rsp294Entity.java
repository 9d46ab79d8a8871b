package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entité 294 du RSP.
 * 
 */
public final class Rsp294Entity {

	/** Recueille les logs liés à cette classe. */
	private static final Logger logger = LoggerFactory.getLogger(Rsp294Entity.class.getName());

	/** Longueur d'un enregistrement. */
	private static int recordLength = 153;

	/** Niveau de rupture. Numérique. Position 3, Longueur 2. */
	private int ruptureLevel;
	/** Code tarif. Position 5, Longueur 10. */
	private String code;
	/** Libellé. Position 15, Longueur 80. */
	private String libelle;
	/** Indicateur. Position 95, Longueur 1. */
	private String indicateur;
	/** Sens. Position 96, Longueur 1. */
	private String sens;
	/** Code suplémentaire. Position 97, Longueur 5. */
	private String codeSupp;
	/** Date de début. Position 102, Longueur 6. */
	private String dateDebut;
	/** Numéro. Position 108, Longueur 9. */
	private String numero;
	/** Devise. Position 117, Longueur 3. */
	private String devise;
	/** Code région. Position 120, Longueur 2. */
	private String codeRegion;
	/** Commentaire. Position 122, Longueur 30. */
	private String commentaire;


	/**
	 * Constructeur.
	 * 
	 * @param rspLine Enregistrement contenant l'entite 294
	 * @param position Position de l'entite 294 dans l'enregistrement
	 */
	public Rsp294Entity(final byte[] rspLine, final int position) {
		// Fields are read at fixed offsets from position; any offset past the array end becomes a
		// StructureIncorrecteException.
		try {
			// The rupture level is the only numeric field; a non-numeric value rejects the whole
			// entity.
			setRuptureLevel(Convert.byteArrayToInt(rspLine, position + 3, 2));
			// Decoded with the platform default charset, unlike the label.
			setCode(new String(rspLine, position + 5, 10).trim());
			// Only the label is decoded explicitly as ISO-8859-1, so accented characters do not
			// depend on the platform charset.
			setLibelle(new String(rspLine, position + 15, 80, "ISO-8859-1").trim());
			setIndicateur(new String(rspLine, position + 95, 1).trim());
			setSens(new String(rspLine, position + 96, 1).trim());
			setCodeSupp(new String(rspLine, position + 97, 5).trim());
			setDateDebut(new String(rspLine, position + 102, 6).trim());
			setNumero(new String(rspLine, position + 108, 9).trim());
			setDevise(new String(rspLine, position + 117, 3).trim());
			setCodeRegion(new String(rspLine, position + 120, 2).trim());
			// Last field ends at position + 152, so the line needs at least position + 152 bytes.
			setCommentaire(new String(rspLine, position + 122, 30).trim());
		}
		catch (final IndexOutOfBoundsException e) {
			logger.warn("Entité 294 du RSP de taille trop courte (pos. {}) : {}", position, e.getMessage());
			throw new StructureIncorrecteException("Entité 294 du RSP de taille trop courte (pos. " + position + ")");
		}
		catch (final NanException e) {
			logger.warn("Niveau de rupture de entité 294 du RSP non numérique (pos. {}) : {}", position, e.getMessage());
			throw new StructureIncorrecteException("Niveau de rupture de l'entité 294 du RSP non numérique " +
						" (pos. " + position + ")");
		}
		catch (final UnsupportedEncodingException e) {
			// Only reachable if the JVM lacks ISO-8859-1, which is treated as fatal rather than as
			// a bad record.
			logger.error("Encodage [{}] non géré : {}", "ISO-8859-1", e.getMessage());
			throw new FatalError("Encodage [ISO-8859-1] non géré", e);
		}
	}

	/**
	 * Niveau de rupture.
	 * 
	 * @see Rsp294Entity#ruptureLevel
	 */
	private int getRuptureLevel() {
		return ruptureLevel;
	}
	/**
	 * Niveau de rupture.
	 * 
	 * @param rupture Le niveau de rupture à définir
	 * @see Rsp294Entity#ruptureLevel
	 */
	private void setRuptureLevel(final int rupture) {
		this.ruptureLevel = rupture;
	}
	/**
	 * Code tarif.
	 * 
	 * @see Rsp294Entity#code
	 */
	public String getCode() {
		return code;
	}
	/**
	 * Code tarif.
	 * 
	 * @param code Le code tarif à définir
	 * @see Rsp294Entity#code
	 */
	private void setCode(final String code) {
		this.code = code;
	}
	/**
	 * Libellé.
	 * 
	 * @see Rsp294Entity#libelle
	 */
	public String getLibelle() {
		return libelle;
	}
	/**
	 * Libellé.
	 * 
	 * @param libelle Le libellé à définir
	 * @see Rsp294Entity#libelle
	 */
	private void setLibelle(final String libelle) {
		this.libelle = libelle;
	}
	/**
	 * Indicateur.
	 * 
	 * @see Rsp294Entity#indicateur
	 */
	public String getIndicateur() {
		return indicateur;
	}
	/**
	 * Indicateur.
	 * 
	 * @param indicateur L'indicateur à définir
	 * @see Rsp294Entity#indicateur
	 */
	private void setIndicateur(final String indicateur) {
		this.indicateur = indicateur;
	}
	/**
	 * Sens.
	 * 
	 * @see Rsp294Entity#sens
	 */
	public String getSens() {
		return sens;
	}
	/**
	 * Sens.
	 * 
	 * @param sens Le sens à définir
	 * @see Rsp294Entity#sens
	 */
	private void setSens(final String sens) {
		this.sens = sens;
	}
	/**
	 * Code suplémentaire.
	 * 
	 * @see Rsp294Entity#codeSupp
	 */
	public String getCodeSupp() {
		return codeSupp;
	}
	/**
	 * Code suplémentaire.
	 * 
	 * @param codeSupp Le code suplémentaire à définir
	 * @see Rsp294Entity#codeSupp
	 */
	private void setCodeSupp(final String codeSupp) {
		this.codeSupp = codeSupp;
	}
	/**
	 * Date de début.
	 * 
	 * @see Rsp294Entity#dateDebut
	 */
	public String getDateDebut() {
		return dateDebut;
	}
	/**
	 * Date de début.
	 * 
	 * @param dateDebut La date de début à définir
	 * @see Rsp294Entity#dateDebut
	 */
	private void setDateDebut(final String dateDebut) {
		this.dateDebut = dateDebut;
	}
	/**
	 * Numéro.
	 * 
	 * @see Rsp294Entity#numero
	 */
	public String getNumero() {
		return numero;
	}
	/**
	 * Numéro.
	 * 
	 * @param numero Le numéro à définir
	 * @see Rsp294Entity#numero
	 */
	private void setNumero(final String numero) {
		this.numero = numero;
	}
	/**
	 * Devise.
	 * 
	 * @see Rsp294Entity#devise
	 */
	public String getDevise() {
		return devise;
	}
	/**
	 * Devise.
	 * 
	 * @param devise La devise à définir
	 * @see Rsp294Entity#devise
	 */
	private void setDevise(final String devise) {
		this.devise = devise;
	}
	/**
	 * Code région.
	 * 
	 * @see Rsp294Entity#codeRegion
	 */
	public String getCodeRegion() {
		return codeRegion;
	}
	/**
	 * Code région.
	 * 
	 * @param codeRegion Le code région à définir
	 * @see Rsp294Entity#codeRegion
	 */
	private void setCodeRegion(final String codeRegion) {
		this.codeRegion = codeRegion;
	}
	/**
	 * Commentaire.
	 * 
	 * @see Rsp294Entity#commentaire
	 */
	public String getCommentaire() {
		return commentaire;
	}
	/**
	 * Commentaire.
	 * 
	 * @param commentaire Le commentaire à définir
	 * @see Rsp294Entity#commentaire
	 */
	private void setCommentaire(final String commentaire) {
		this.commentaire = commentaire;
	}
}
