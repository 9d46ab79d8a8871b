/*
 * Decodes one entity 210 record of the RSP from a byte buffer at offset pos into twenty-five
 * fields at fixed offsets from pos+3 to pos+116, so the buffer must hold pos+117 bytes. The
 * rupture level and three amounts become ints; every code and date stays a trimmed string with no
 * parsing or validation. Only the rupture level is mandatory: a non-numeric level aborts
 * construction, while a non-numeric amount is logged, set to 0, and decoding goes on. A read past
 * the buffer end is logged and rethrown as the unchecked StructureIncorrecteException. Only a
 * handful of getters are public; the rest are private.
 */
package com.welnovia.areafse.server.rsp;

import com.welnovia.areafse.commons.exception.NanException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.Convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Détail 210 AT/MP de la section CS du Relevé de Situation Périodique du Contrat (RSP).
 * 
 */
public final class Entity210 {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(Entity210.class.getName());
	private static int LENGTH = 118;	
	
	private int ruptureLevel;	// Niveau de rupture
	private String typeCode;	// Code type d'acte
	private String subtypeCode;	// Code sous type d'acte
	private String category;	// Catégorie
	private String rank;	// Ordre
	private String ruleCode;	// Code règle d'acte
	private String reference;	// Identifiant de la prestation
	/**
	 * Holds the trimmed six bytes at pos+21 as text. Blank input gives an empty string.
	 */
	private String dateStart;	// Date de début de période
	private String dateEnd;	// Date de fin de période
	/**
	 * Holds the eight bytes at pos+33, trimmed but not parsed; the start and end dates are six
	 * bytes wide instead.
	 */
	private String referenceDate;	// Date de référence
	private String settlementDate;	// Date de règlement
	private String regime;	// Régime remboursement
	/**
	 * This amount can be negative: it is negated when the byte following its eight bytes is 0x4E,
	 * and it is 0 when unreadable.
	 */
	private int amountReimbursed;	// Remboursement
	private String kind;	// Nature de la sommme
	private String subKind;	// Sous nature de la sommé
	private String ruleGroup;	// Code tarif
	private String label;	// Libellé code
	private String zone;	// Zone géographique
	private String date3;	// Date 3
	private String code2;	// Code 2
	private String code3;	// Code 3
	/**
	 * Read from the eight bytes at pos+90. The next field starts right at pos+98, so this amount
	 * has no sign byte and is never negated here.
	 */
	private int amountAlsaceMoselle;	// Montant Alsace-Moselle
	private String code4;	// Code 5
	/**
	 * Read from the eight bytes at pos+101, directly followed by date 4 at pos+109, so no sign
	 * byte applies. It is 0 when unreadable.
	 */
	private int amountComplementary;	// Montant complémentaire
	private String date4;	// Date 4
	
	
	public Entity210 (final byte[] buffer, final int pos) {
		// Every String read can throw IndexOutOfBoundsException; the last one, date 4 at pos+109
		// over eight bytes, needs a buffer of at least pos+117 bytes. A non-numeric amount never
		// stops the sequence, so later fields are still decoded after one falls back to 0.
		try {
			// A non-numeric level leaves through StructureIncorrecteException, which the outer
			// catch does not intercept, so no other field is read.
			try {
				// Niveau de rupture détail 210
				this.setRuptureLevel(Convert.byteArrayToInt(buffer, pos+3, 2));
			}
			catch (NanException nane) {
				LOGGER.warn("Niveau de rupture de l'entité 210 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
				throw new StructureIncorrecteException("Niveau de rupture de l'entité 210 du RSP non numérique  (pos. " + pos + ")");
			}
			
			// Code type d'acte détail 210
			this.setTypeCode(new String(buffer, pos+5, 2).trim());
			
			// Code sous type d'acte détail 210
			this.setSubtypeCode(new String(buffer, pos+7, 2).trim());
			
			// Catégorie détail 210
			this.setCategory(new String(buffer, pos+9, 1).trim());
			
			// Ordre détail 210
			this.setRank(new String(buffer, pos+10, 2).trim());
			
			// Code règle d'acte détail 210
			this.setRuleCode(new String(buffer, pos+12, 3).trim());
			
			// Identifiant de la prestation détail 210
			this.setReference(new String(buffer, pos+15, 6).trim());
			
			// Date de début de période détail 210
			this.setDateStart(new String(buffer, pos+21, 6).trim());
			
			// Date de fin de période détail 210
			this.setDateEnd(new String(buffer, pos+27, 6).trim());
			
			// Date de référence détail 210
			this.setReferenceDate(new String(buffer, pos+33, 8).trim());
			
			// Date de règlement détail 210
			this.setSettlementDate(new String(buffer, pos+41, 8).trim());
			
			// Régime remboursement détail 210
			this.setRegime(new String(buffer, pos+49, 3).trim());
			
			
			try {
				// Remboursement détail 210
				this.setAmountReimbursed(Convert.byteArrayToInt(buffer, pos+52, 8));
				// Reimbursement is the only amount with a sign byte, at pos+60, just before kind
				// at pos+61. For example, a field read as 15000 followed by 0x4E gives -15000.
				// Because the check sits inside the try, a parse failure skips it and leaves 0.
				if (buffer[pos+60] == 0x4E) {
					this.setAmountReimbursed(-this.getAmountReimbursed());
				}
			}
			catch (NanException nane) {
				LOGGER.warn("Montant Remboursement de l'entité 210 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
				// Defaulting to 0 lets decoding continue with the fields from pos+61 onward; the
				// warning is the only trace of the bad value.
				this.setAmountReimbursed(0);
			}
			// Nature de la sommé détail 210
			this.setKind(new String(buffer, pos+61, 3).trim());
			
			// Sous nature de la sommé détail 210
			this.setSubKind(new String(buffer, pos+64, 2).trim());
			
			// Code tarif détail 210
			this.setRuleGroup(new String(buffer, pos+66, 3).trim());
			
			// Libellé code détail 210
			this.setLabel(new String(buffer, pos+69, 5).trim());
			
			// Zone géographique détail 210
			this.setZone(new String(buffer, pos+74, 3).trim());
			
			// Date 3 détail 210
			this.setDate3(new String(buffer, pos+77, 8).trim());
			
			// Code 2 détail 210
			this.setCode2(new String(buffer, pos+85, 2).trim());
			
			// Code 3 détail 210
			this.setCode3(new String(buffer, pos+87, 3).trim());
			
			// Uses the same fallback to 0 as the reimbursement, with no sign check, since the next
			// field begins immediately after the eight bytes.
			try {
				// Montant Alsace-Moselle 210
				this.setAmountAlsaceMoselle(Convert.byteArrayToInt(buffer, pos+90, 8));
			}
			catch (NanException nane) {
				LOGGER.warn("Montant Alsace-Moselle de l'entité 210 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
				this.setAmountAlsaceMoselle(0);
			}
			// Code 5 détail 210
			this.setCode4(new String(buffer, pos+98, 3).trim());
			
			// If this read runs past the buffer, the IndexOutOfBoundsException is not caught here;
			// it escapes to the outer handler and the whole record is rejected.
			try {
				// Montant complémentaire 210
				this.setAmountComplementary(Convert.byteArrayToInt(buffer, pos+101, 8));
			}
			catch (NanException nane) {
				LOGGER.warn("Montant Complémentaire de l'entité 210 du RSP non numérique (pos. {}) : {}", pos, nane.getMessage());
				this.setAmountComplementary(0);
			}
			// Date 4 détail 210
			this.setDate4(new String(buffer, pos+109, 8).trim());
		}
		catch (IndexOutOfBoundsException ioobe) {
			// Also reached when buffer[pos+60] lies outside the array, because
			// ArrayIndexOutOfBoundsException is a subclass of IndexOutOfBoundsException.
			LOGGER.warn("Entité 210 du RSP de taille trop courte (pos. {}) : {}", pos, ioobe.getMessage());
			throw new StructureIncorrecteException("Entité 210 du RSP de taille trop courte (pos. " + pos + ")");
		}
	}
	
	private int getRuptureLevel() {
		return this.ruptureLevel;
	}
	
	private void setRuptureLevel(final int nouvelleValeur) {
		this.ruptureLevel = nouvelleValeur;
	}
	
	private String getTypeCode() {
		return this.typeCode;
	}
	
	private void setTypeCode(final String nouvelleValeur) {
		this.typeCode = nouvelleValeur;
	}
	
	private String getSubtypeCode() {
		return this.subtypeCode;
	}
	
	private void setSubtypeCode(final String nouvelleValeur) {
		this.subtypeCode = nouvelleValeur;
	}
	
	private String getCategory() {
		return this.category;
	}
	
	private void setCategory(final String nouvelleValeur) {
		this.category = nouvelleValeur;
	}
	
	private String getRank() {
		return this.rank;
	}
	
	private void setRank(final String nouvelleValeur) {
		this.rank = nouvelleValeur;
	}
	
	private String getRuleCode() {
		return this.ruleCode;
	}
	
	private void setRuleCode(final String nouvelleValeur) {
		this.ruleCode = nouvelleValeur;
	}
	
	private String getReference() {
		return this.reference;
	}
	
	private void setReference(final String nouvelleValeur) {
		this.reference = nouvelleValeur;
	}
	
	/**
	 * Returns the raw trimmed text, not a parsed date, and may be empty.
	 */
	public final String getDateStart() {
		return this.dateStart;
	}
	
	private void setDateStart(final String nouvelleValeur) {
		this.dateStart = nouvelleValeur;
	}
	
	private String getDateEnd() {
		return this.dateEnd;
	}
	
	private void setDateEnd(final String nouvelleValeur) {
		this.dateEnd = nouvelleValeur;
	}
	
	private String getReferenceDate() {
		return this.referenceDate;
	}
	
	private void setReferenceDate(final String nouvelleValeur) {
		this.referenceDate = nouvelleValeur;
	}
	
	private String getSettlementDate() {
		return this.settlementDate;
	}
	
	private void setSettlementDate(final String nouvelleValeur) {
		this.settlementDate = nouvelleValeur;
	}
	
	private String getRegime() {
		return this.regime;
	}
	
	private void setRegime(final String nouvelleValeur) {
		this.regime = nouvelleValeur;
	}
	
	/**
	 * May be negative because of the sign byte at pos+60, and is 0 when the field could not be
	 * read.
	 */
	public final int getAmountReimbursed() {
		return this.amountReimbursed;
	}
	
	private void setAmountReimbursed(final int nouvelleValeur) {
		this.amountReimbursed = nouvelleValeur;
	}
	
	public final String getKind() {
		return this.kind;
	}
	
	private void setKind(final String nouvelleValeur) {
		this.kind = nouvelleValeur;
	}
	
	private String getSubKind() {
		return this.subKind;
	}
	
	private void setSubKind(final String nouvelleValeur) {
		this.subKind = nouvelleValeur;
	}
	
	private String getRuleGroup() {
		return this.ruleGroup;
	}
	
	private void setRuleGroup(final String nouvelleValeur) {
		this.ruleGroup = nouvelleValeur;
	}
	
	private String getLabel() {
		return this.label;
	}
	
	private void setLabel(final String nouvelleValeur) {
		this.label = nouvelleValeur;
	}
	
	private String getZone() {
		return this.zone;
	}
	
	private void setZone(final String nouvelleValeur) {
		this.zone = nouvelleValeur;
	}
	
	private String getDate3() {
		return this.date3;
	}
	
	private void setDate3(final String nouvelleValeur) {
		this.date3 = nouvelleValeur;
	}
	
	private String getCode2() {
		return this.code2;
	}
	
	private void setCode2(final String nouvelleValeur) {
		this.code2 = nouvelleValeur;
	}
	
	private String getCode3() {
		return this.code3;
	}
	
	private void setCode3(final String nouvelleValeur) {
		this.code3 = nouvelleValeur;
	}
	
	/**
	 * Never negative from decoding alone, since no sign byte is consulted for this amount.
	 */
	public final int getAmountAlsaceMoselle() {
		return this.amountAlsaceMoselle;
	}
	
	private void setAmountAlsaceMoselle(final int nouvelleValeur) {
		this.amountAlsaceMoselle = nouvelleValeur;
	}
	
	private String getCode4() {
		return this.code4;
	}
	
	private void setCode4(final String nouvelleValeur) {
		this.code4 = nouvelleValeur;
	}
	
	/**
	 * Returns 0 both for a genuine zero and for an unreadable field.
	 */
	public final int getAmountComplementary() {
		return this.amountComplementary;
	}
	
	private void setAmountComplementary(final int nouvelleValeur) {
		this.amountComplementary = nouvelleValeur;
	}
	
	private String getDate4() {
		return this.date4;
	}
	
	private void setDate4(final String nouvelleValeur) {
		this.date4 = nouvelleValeur;
	}

	
}
