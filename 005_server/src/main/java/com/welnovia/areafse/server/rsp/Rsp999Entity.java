package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entité 999 du RSP.
 * 
 */
public final class Rsp999Entity {

	/** Recueille les logs liés à cette classe. */
	private static final Logger logger = LoggerFactory.getLogger(Rsp990Entity.class.getName());

	/** Longueur d'un enregistrement. */
	private static int recordLength = 128;

	/** Code enregistrement. Position 3. Longueur 2. */
	private String typeCode;
	/** Référence (unused). Position 5. Longueur 14. */
	private String reference;
	/** Date. Position 19. Longueur 6. */
	private String date;
	/** Statut. Position 25. Longueur 2. */
	private String status;
	/** Libellé. Position 27. Longueur 14. */
	private String label;
	/** Catégorie. Position 41. Longueur 6. */
	private String category;
	/** Devise. Position 47. Longueur 2. */
	private String currency;
	/** Origine. Position 49. Longueur 6. */
	private String origin;
	/** Nombre enregistrements. Position 55. Longueur 8. Numérique. */
	private int recordCount;
	/** Sens. Position 63. Longueur 1. */
	private String sign;
	/** Description. Position 64. Longueur 18. */
	private String description;
	/** Nombre de lots. Position 82. Longueur 3. Numérique. */
	private int lotCount;
	/** Montant total. Position 85. Longueur 11. Numérique. */
	private long amount;
	/** Remarque. Position 97. Longueur 11. */
	private String remark;
	/** Commentaire. Position 108. Longueur 20. */
	private String comment;

	/**
	 * Constructeur.
	 * 
	 * @param rspLine Enregistrement contenant l'entite 999
	 * @param position Position de l'entite 999 dans l'enregistrement
	 */
	public Rsp999Entity(final byte[] rspLine, final int position) {
		// Text fields are read at fixed offsets from position; only a short line rejects the
		// entity.
		try {
			setTypeCode(new String(rspLine, position + 3, 2).trim());
			setReference(new String(rspLine, position + 5, 14).trim());
			setDate(new String(rspLine, position + 19, 6).trim());
			setStatus(new String(rspLine, position + 25, 2).trim());
			setLabel(new String(rspLine, position + 27, 14).trim());
			setCategory(new String(rspLine, position + 41, 6).trim());
			setCurrency(new String(rspLine, position + 47, 2).trim());
			setOrigin(new String(rspLine, position + 49, 6).trim());
			// A non-numeric record count falls back to zero instead of rejecting the entity.
			try {
				setRecordCount(Convert.byteArrayToInt(rspLine, position + 55, 8));
			}
			catch (final NanException e) {
				logger.warn("Nombre d'enregistrements de entité 990 du RSP non numérique (pos. {}) : {}", position, e.getMessage());
				setRecordCount(0);
			}
			setSign(new String(rspLine, position + 63, 1).trim());
			setDescription(new String(rspLine, position + 64, 18).trim());
			// A non-numeric lot count falls back to zero as well.
			try {
				setLotCount(Convert.byteArrayToInt(rspLine, position + 82, 3));
			}
			catch (final NanException e) {
				logger.warn("Nombre de lots de entité 990 du RSP non numérique (pos. {}) : {}", position, e.getMessage());
				setLotCount(0);
			}
			try {
				// The sign sits at position + 96, just after the 11 digits; 'N' there makes the
				// amount negative, any other byte keeps it positive.
				setAmount(Convert.byteArrayToLong(rspLine, position + 85, 11));
				if (rspLine[position + 96] == 'N') {
					setAmount(-getAmount());
				}
			}
			catch (final NanException e) {
				logger.warn("Niveau de rupture de entité 990 du RSP non numérique (pos. {}) : {}", position, e.getMessage());
				// A non-numeric amount is set to zero and the remaining fields are still read.
				setAmount(0L);
			}
			setRemark(new String(rspLine, position + 97, 11).trim());
			// The comment ends at position + 127, so the line needs at least position + 128 bytes.
			setComment(new String(rspLine, position + 108, 20).trim());
		}
		catch (final IndexOutOfBoundsException e) {
			logger.warn("Entité 999 du RSP de taille trop courte (pos. {}) : {}", position, e.getMessage());
			throw new StructureIncorrecteException("Entité 999 du RSP de taille trop courte (pos. " + position + ")");
		}
	}

	/**
	 * Code enregistrement.
	 * 
	 * @see Rsp999Entity#typeCode
	 */
	private String getTypeCode() {
		return typeCode;
	}
	/**
	 * Code enregistrement.
	 * 
	 * @param typeCode Le code enregistrement à définir
	 * @see Rsp999Entity#typeCode
	 */
	private void setTypeCode(final String typeCode) {
		this.typeCode = typeCode;
	}
	/**
	 * Référence (unused).
	 * 
	 * @see Rsp999Entity#reference
	 */
	private String getReference() {
		return reference;
	}
	/**
	 * Référence (unused).
	 * 
	 * @param reference La référence (unused) à définir
	 * @see Rsp999Entity#reference
	 */
	private void setReference(final String reference) {
		this.reference = reference;
	}
	/**
	 * Date.
	 * 
	 * @see Rsp999Entity#date
	 */
	private String getDate() {
		return date;
	}
	/**
	 * Date.
	 * 
	 * @param date La date à définir
	 * @see Rsp999Entity#date
	 */
	private void setDate(final String date) {
		this.date = date;
	}
	/**
	 * Statut.
	 * 
	 * @see Rsp999Entity#status
	 */
	private String getStatus() {
		return status;
	}
	/**
	 * Statut.
	 * 
	 * @param status Le statut à définir
	 * @see Rsp999Entity#status
	 */
	private void setStatus(final String status) {
		this.status = status;
	}
	/**
	 * Libellé.
	 * 
	 * @see Rsp999Entity#label
	 */
	private String getLabel() {
		return label;
	}
	/**
	 * Libellé.
	 * 
	 * @param label Le libellé à définir
	 * @see Rsp999Entity#label
	 */
	private void setLabel(final String label) {
		this.label = label;
	}
	/**
	 * Catégorie.
	 * 
	 * @see Rsp999Entity#category
	 */
	private String getCategory() {
		return category;
	}
	/**
	 * Catégorie.
	 * 
	 * @param category La catégorie à définir
	 * @see Rsp999Entity#category
	 */
	private void setCategory(final String category) {
		this.category = category;
	}
	/**
	 * Devise.
	 * 
	 * @see Rsp999Entity#currency
	 */
	private String getCurrency() {
		return currency;
	}
	/**
	 * Devise.
	 * 
	 * @param currency La devise à définir
	 * @see Rsp999Entity#currency
	 */
	private void setCurrency(final String currency) {
		this.currency = currency;
	}
	/**
	 * Origine.
	 * 
	 * @see Rsp999Entity#origin
	 */
	private String getOrigin() {
		return origin;
	}
	/**
	 * Origine.
	 * 
	 * @param origin L'origine à définir
	 * @see Rsp999Entity#origin
	 */
	private void setOrigin(final String origin) {
		this.origin = origin;
	}
	/**
	 * Nombre enregistrements.
	 * 
	 * @see Rsp999Entity#recordCount
	 */
	private int getRecordCount() {
		return recordCount;
	}
	/**
	 * Nombre enregistrements.
	 * 
	 * @param recordCount Le nombre enregistrements à définir
	 * @see Rsp999Entity#recordCount
	 */
	private void setRecordCount(final int recordCount) {
		this.recordCount = recordCount;
	}
	/**
	 * Sens.
	 * 
	 * @param sign Le sens à définir
	 * @see Rsp999Entity#sign
	 */
	private void setSign(final String sign) {
		this.sign = sign;
	}
	private String getSign() {
		return sign;
	}
	/**
	 * Description.
	 * 
	 * @param description La description à définir
	 * @see Rsp999Entity#description
	 */
	private void setDescription(final String description) {
		this.description = description;
	}
	private String getDescription() {
		return description;
	}
	/**
	 * Remarque.
	 * 
	 * @param remark La remarque à définir
	 * @see Rsp999Entity#remark
	 */
	private void setRemark(final String remark) {
		this.remark = remark;
	}
	/**
	 * Nombre de lots.
	 * 
	 * @see Rsp999Entity#lotCount
	 */
	private int getLotCount() {
		return lotCount;
	}
	/**
	 * Nombre de lots.
	 * 
	 * @param lotCount Le nombre de lots à définir
	 * @see Rsp999Entity#lotCount
	 */
	private void setLotCount(final int lotCount) {
		this.lotCount = lotCount;
	}
	/**
	 * Montant total.
	 * 
	 * @see Rsp999Entity#amount
	 */
	private long getAmount() {
		return amount;
	}
	/**
	 * Montant total.
	 * 
	 * @param amount Le montant total à définir
	 * @see Rsp999Entity#amount
	 */
	private void setAmount(final long amount) {
		this.amount = amount;
	}
	/**
	 * Remarque.
	 * 
	 * @see Rsp999Entity#remark
	 */
	@SuppressWarnings("unused")
	private String getRemark() {
		return remark;
	}
	/**
	 * Commentaire.
	 * 
	 * @see Rsp999Entity#comment
	 */
	private String getComment() {
		return comment;
	}
	/**
	 * Commentaire.
	 * 
	 * @param comment Le commentaire à définir
	 * @see Rsp999Entity#comment
	 */
	private void setComment(final String comment) {
		this.comment = comment;
	}
}
