/*
 * Fills a caller's LotDto from the groups left in a native memory zone. formaterLot walks the zone
 * with SgdNative.readNextGroup, feeding each returned position back in until GroupeAbsentException
 * ends the walk, and hands each group number to a reader that copies fields into the DTO through
 * setters. Groups may come in any order and any number of times. Several readers call the same
 * setters (crf, contenu, emetLot, destLot, refLot, typeFlux, versionCdc), so the values the DTO
 * ends with depend on group order. The walk position stays in the instance and is not reset
 * between calls.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.formatage.lot.LotDto;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.GroupeAbsentException;
import com.welnovia.areafse.commons.exception.ZoneMemoireSsvException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LotFormatageParser {

	private static final Logger journal = LoggerFactory.getLogger(LotFormatageParser.class.getName());

	private static final int GROUPE_CRF_10 = 10;
	private static final int GROUPE_ENTETE_13 = 13;
	private static final int GROUPE_CONTENU_11 = 11;
	private static final int GROUPE_CRF_90 = 90;
	private static final int GROUPE_CONTENU_91 = 91;
	private static final int GROUPE_DESTINATAIRE_93 = 93;

	/** Numéro de la zone mémoire à accéder */
	private int zone;

	/** Position du groupe */
	private GroupPosition groupe;

	/**
	 * This is the target of every reader and is set at the start of formaterLot; the parser
	 * returns nothing itself.
	 */
	private LotDto lot;

	LotFormatageParser(final int zone) {
		super();
		this.zone = zone;
		this.groupe = new GroupPosition(0, 0);
	}

	/**
	 * An unknown number throws midway and leaves the DTO partly filled by the groups read before
	 * it.
	 */
	public final void formaterLot(final LotDto lot) {
		this.lot = lot;
		while (true) {
			try {
				this.groupe = SgdNative.readNextGroup(this.zone, this.groupe);
			} catch (final GroupeAbsentException e) {
				break;
			}

			switch (this.groupe.getGroup()) {
			// Groups 10 and 90 both call setCrf, with 30 and 64 as length arguments; groups 11 and
			// 91 both call setContenu.
			case GROUPE_CRF_10:
				lireCrfCourt();
				break;
			case GROUPE_CONTENU_11:
				lireContenu();
				break;
			case GROUPE_ENTETE_13:
				lireEntete();
				break;
			case GROUPE_CRF_90:
				lireCrfLong();
				break;
			case GROUPE_CONTENU_91:
				lireContenuSuite();
				break;
			case GROUPE_DESTINATAIRE_93:
				lireDestinataire();
				break;
			default:
				LotFormatageParser.journal.warn(
						"Présence d'un groupe n°{} non gérée lors de l'extraction des données renvoyées par SIS_FormaterLot",
						this.groupe.getGroup());
				throw new ZoneMemoireSsvException("Présence d'un groupe n°" + this.groupe.getGroup() +
						" non gérée lors de l'extraction des données renvoyées par SIS_FormaterLot");
			}
		}
	}

	private void lireCrfCourt() {
		try {
			this.lot.setCrf(SgdNative.readField(this.zone, this.groupe, 1, 30L));
		} catch (final GroupeAbsentException e) {
			// Erreur innatendue : le groupe existe normalement
			LotFormatageParser.journal.error("Occurence {} du groupe {} inaccessible", this.groupe.getOccurrence(), this.groupe.getGroup());
			throw new FatalError(
					"Occurence " + this.groupe.getOccurrence() + " du groupe " + this.groupe.getGroup() + " inaccessible");
		}
	}

	private void lireContenu() {
		try {
			this.lot.setContenu(SgdNative.readFieldBytes(this.zone, this.groupe, 1));
		} catch (final GroupeAbsentException e) {
			// Erreur innatendue : le groupe existe normalement
			LotFormatageParser.journal.error("Occurence {} du groupe {} inaccessible", this.groupe.getOccurrence(), this.groupe.getGroup());
			throw new FatalError(
					"Occurence " + this.groupe.getOccurrence() + " du groupe " + this.groupe.getGroup() + " inaccessible");
		}
	}

	/**
	 * Fields 2 to 7 are read with length arguments 1, 14, 14, 3, 1 and 8; group 93 sets five of
	 * the same properties.
	 */
	private void lireEntete() {
		try {
			// Le premier champ est lu sans être conservé
			SgdNative.readField(this.zone, this.groupe, 1, 1L);
			this.lot.setTypeEmetLot(SgdNative.readField(this.zone, this.groupe, 2, 1L));
			this.lot.setEmetLot(SgdNative.readField(this.zone, this.groupe, 3, 14L));
			this.lot.setDestLot(SgdNative.readField(this.zone, this.groupe, 4, 14L));
			this.lot.setRefLot(SgdNative.readField(this.zone, this.groupe, 5, 3L));
			this.lot.setTypeFlux(SgdNative.readField(this.zone, this.groupe, 6, 1L));
			this.lot.setVersionCdc(SgdNative.readField(this.zone, this.groupe, 7, 8L));
		} catch (final GroupeAbsentException e) {
			// Erreur innatendue : le groupe existe normalement
			LotFormatageParser.journal.error("Occurence {} du groupe {} inaccessible", this.groupe.getOccurrence(), this.groupe.getGroup());
			throw new FatalError(
					"Occurence " + this.groupe.getOccurrence() + " du groupe " + this.groupe.getGroup() + " inaccessible");
		}
	}

	private void lireCrfLong() {
		try {
			this.lot.setCrf(SgdNative.readField(this.zone, this.groupe, 1, 64L));
		} catch (final GroupeAbsentException e) {
			// Erreur innatendue : le groupe existe normalement
			LotFormatageParser.journal.error("Occurence {} du groupe {} inaccessible", this.groupe.getOccurrence(), this.groupe.getGroup());
			throw new FatalError(
					"Occurence " + this.groupe.getOccurrence() + " du groupe " + this.groupe.getGroup() + " inaccessible");
		}
	}

	/**
	 * This is identical to lireContenu, so each 11 or 91 group makes one more setContenu call on
	 * the same DTO.
	 */
	private void lireContenuSuite() {
		try {
			this.lot.setContenu(SgdNative.readFieldBytes(this.zone, this.groupe, 1));
		} catch (final GroupeAbsentException e) {
			// Erreur innatendue : le groupe existe normalement
			LotFormatageParser.journal.error("Occurence {} du groupe {} inaccessible", this.groupe.getOccurrence(), this.groupe.getGroup());
			throw new FatalError(
					"Occurence " + this.groupe.getOccurrence() + " du groupe " + this.groupe.getGroup() + " inaccessible");
		}
	}

	/**
	 * Field 1 here is emetLot, with no emitter-type field before it, and destLot uses 10 rather
	 * than 14 as its length argument. adrDest is set by no other group.
	 */
	private void lireDestinataire() {
		try {
			this.lot.setEmetLot(SgdNative.readField(this.zone, this.groupe, 1, 14L));
			this.lot.setDestLot(SgdNative.readField(this.zone, this.groupe, 2, 10L));
			this.lot.setRefLot(SgdNative.readField(this.zone, this.groupe, 3, 3L));
			// Fields 4 and 5 are read left to right and joined with "@", so "x" and "y" give
			// "x@y".
			this.lot.setAdrDest(SgdNative.readField(this.zone, this.groupe, 4, 20L)
					+ "@" + SgdNative.readField(this.zone, this.groupe, 5, 20L));
			this.lot.setTypeFlux(SgdNative.readField(this.zone, this.groupe, 6, 1L));
			this.lot.setVersionCdc(SgdNative.readField(this.zone, this.groupe, 7, 8L));
		} catch (final GroupeAbsentException e) {
			// Erreur innatendue : le groupe existe normalement
			LotFormatageParser.journal.error("Occurence {} du groupe {} inaccessible", this.groupe.getOccurrence(), this.groupe.getGroup());
			throw new FatalError(
					"Occurence " + this.groupe.getOccurrence() + " du groupe " + this.groupe.getGroup() + " inaccessible");
		}
	}

}
