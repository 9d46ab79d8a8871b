/*
 * Reads back the groups left in a native memory zone and turns them into FSE and DRE DTOs. Each
 * public method walks the zone with SgdNative.readNextGroup, feeding the last position back in
 * until GroupeAbsentException ends the walk. It then dispatches on the group number to one of four
 * read helpers, which build a DTO from the identity fields stored by extraireResultat and take
 * field 1 as complement text and field 2 as content bytes. The position is kept in the instance
 * and never reset, so a second call on the same parser resumes after the last group it read.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.formatage.fse.AbstractFseDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreAnnulationDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreInitialeDto;
import com.welnovia.areafse.commons.dto.formatage.fse.FseInitialeDto;
import com.welnovia.areafse.commons.enums.TypeFormatage;
import com.welnovia.areafse.commons.enums.TypeFse;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.GroupeAbsentException;
import com.welnovia.areafse.commons.exception.ZoneMemoireSsvException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FseFormatageParser {

	private static final Logger journal = LoggerFactory.getLogger(FseFormatageParser.class.getName());

	/**
	 * The 15x pair carries an FSE and the 16x pair a DRE, each in a secure and a desynchronised
	 * form; FseFormatageWriter writes these same four numbers.
	 */
	private static final int GROUPE_FSE_SECURISE = 150;
	private static final int GROUPE_FSE_DESYNCHRO = 151;
	private static final int GROUPE_DRE_SECURISE = 160;
	private static final int GROUPE_DRE_DESYNCHRO = 161;

	/** Numéro de la zone mémoire à accéder */
	private int zone;

	/** Position du groupe */
	private GroupPosition groupe;

	/**
	 * These are set at the start of extraireResultat and read by every helper to build its DTO, so
	 * the helpers see the values from the latest extraireResultat call.
	 */
	private String identifiant;

	private String codeEmetteur;

	private String codeDestinataire;

	private byte version;

	/**
	 * The walk starts from GroupPosition(0, 0), the position handed to the first readNextGroup
	 * call.
	 */
	FseFormatageParser(final int zone) {
		this.zone = zone;
		this.groupe = new GroupPosition(0, 0);
	}

	/**
	 * Keeps at most one 15x group and one 16x group and wraps them, with amc and crf passed
	 * through untouched, into an FseRecord. A family that is absent leaves its slot null, so an
	 * empty zone gives a record with two nulls.
	 */
	public final FseRecord extraireResultat(final String identifiant, final String codeEmetteur, final String codeDestinataire,
			final byte version, final boolean amc, final String crf, final boolean fseAnnule) {
		this.identifiant = identifiant;
		this.codeEmetteur = codeEmetteur;
		this.codeDestinataire = codeDestinataire;
		this.version = version;
		FseInitialeDto fse = null;
		DreDto dre = null;
		while (true) {
			try {
				this.groupe = SgdNative.readNextGroup(this.zone, this.groupe);
			} catch (final GroupeAbsentException e) {
				break;
			}

			switch (this.groupe.getGroup()) {
			case GROUPE_FSE_SECURISE:
				// fse serves as the seen flag for both 15x numbers, so 150 followed by 151 fails
				// on the second group just as a repeated 150 does.
				if (fse == null) {
					fse = lireFseSecurisee();
				} else {
					FseFormatageParser.journal.error("SIS_FormaterFactures ne peut renvoyer plusieurs occurences des groupes 15x");
					throw new FatalError("SIS_FormaterFactures ne peut renvoyer plusieurs occurences des groupes 15x");
				}
				break;
			case GROUPE_FSE_DESYNCHRO:
				if (fse == null) {
					fse = lireFseDesynchronisee();
				} else {
					FseFormatageParser.journal.error("SIS_FormaterFactures ne peut renvoyer plusieurs occurences des groupes 15x");
					throw new FatalError("SIS_FormaterFactures ne peut renvoyer plusieurs occurences des groupes 15x");
				}
				break;
			case GROUPE_DRE_SECURISE:
				// dre plays the same role for 160 and 161; fseAnnule only picks the DTO subtype.
				if (dre == null) {
					dre = lireDreSecurisee(fseAnnule);
				} else {
					FseFormatageParser.journal.error("SIS_FormaterFactures ne peut renvoyer plusieurs occurences des groupes 16x");
					throw new FatalError("SIS_FormaterFactures ne peut renvoyer plusieurs occurences des groupes 16x");
				}
				break;
			case GROUPE_DRE_DESYNCHRO:
				if (dre == null) {
					dre = lireDreDesynchronisee(fseAnnule);
				} else {
					FseFormatageParser.journal.error("SIS_FormaterFactures ne peut renvoyer plusieurs occurences des groupes 16x");
					throw new FatalError("SIS_FormaterFactures ne peut renvoyer plusieurs occurences des groupes 16x");
				}
				break;
			// Any other number aborts the whole extraction, and nothing read so far is returned.
			default:
				FseFormatageParser.journal.warn(
						"Présence d'un groupe n°{} non gérée lors de l'extraction des données renvoyées par SIS_FormaterFactures",
						this.groupe.getGroup());
				throw new ZoneMemoireSsvException("Présence d'un groupe n°" + this.groupe.getGroup() +
						" non gérée lors de l'extraction des données renvoyées par SIS_FormaterFactures");
			}
		}
		return new FseRecord(fse, dre, amc, crf);
	}

	/**
	 * Reads the single group that holds the secured result and copies its complement and content
	 * into the caller's DTO, marking it SECURISE. Only 150 and 160 are accepted; 151 and 161 fall
	 * to the default branch and throw. Only the two copied values leave the temporary DTO, so its
	 * identity fields and its subtype have no effect on the caller.
	 */
	public final void securiser(final AbstractFseDto fse) {

		AbstractFseDto fseLue = null;
		while (true) {
			try {
				this.groupe = SgdNative.readNextGroup(this.zone, this.groupe);
			} catch (final GroupeAbsentException e) {
				break;
			}

			switch (this.groupe.getGroup()) {
			case GROUPE_FSE_SECURISE:
				// One flag covers both accepted numbers, so 150 followed by 160 throws on the
				// second group.
				if (fseLue == null) {
					fseLue = lireFseSecurisee();
				} else {
					FseFormatageParser.journal.error("SIS_SecuriserFacture ne peut renvoyer plusieurs occurences des groupes 150");
					throw new FatalError("SIS_SecuriserFacture ne peut renvoyer plusieurs occurences des groupes 150");
				}
				break;
			case GROUPE_DRE_SECURISE:
				if (fseLue == null) {
					fseLue = lireDreSecurisee(fse.getTypeFse() == TypeFse.DRE_ANNULATION);
				} else {
					FseFormatageParser.journal.error("SIS_FormaterFactures ne peut renvoyer plusieurs occurences des groupes 160");
					throw new FatalError("SIS_FormaterFactures ne peut renvoyer plusieurs occurences des groupes 160");
				}
				break;
			default:
				FseFormatageParser.journal.warn(
						"Présence d'un groupe n°{} non gérée lors de l'extraction des données renvoyées par SIS_SecuriserFacture",
						this.groupe.getGroup());
				throw new ZoneMemoireSsvException("Présence d'un groupe n°" + this.groupe.getGroup() +
						" non gérée lors de l'extraction des données renvoyées par SIS_SecuriserFacture");
			}
		}
		// These writes run only after the loop ends, so a group that throws leaves the caller's
		// DTO unchanged.
		fse.setTypeFormatage(TypeFormatage.SECURISE);
		fse.setContenu(fseLue.getContenu());
		fse.setComplement(fseLue.getComplement());

	}

	/**
	 * Field 1 is read with 40 as its length argument. The other helpers differ only in that
	 * argument (22, 71, 19), in the DTO class and in the formatting type they set.
	 */
	private FseInitialeDto lireFseSecurisee() {
		final FseInitialeDto fse = new FseInitialeDto(this.identifiant, this.codeEmetteur, this.codeDestinataire, this.version);

		try {
			fse.setTypeFormatage(TypeFormatage.SECURISE);
			fse.setComplement(SgdNative.readField(this.zone, this.groupe, 1, 40L));
			fse.setContenu(SgdNative.readFieldBytes(this.zone, this.groupe, 2));
		} catch (final GroupeAbsentException e) {
			// Erreur innatendue : le groupe existe normalement
			FseFormatageParser.journal.error("Occurence {} du groupe {} inaccessible", this.groupe.getOccurrence(), this.groupe.getGroup());
			throw new FatalError(
					"Occurence " + this.groupe.getOccurrence() + " du groupe " + this.groupe.getGroup() + " inaccessible");
		}

		return fse;
	}

	private FseInitialeDto lireFseDesynchronisee() {
		final FseInitialeDto fse = new FseInitialeDto(this.identifiant, this.codeEmetteur, this.codeDestinataire, this.version);

		try {
			fse.setTypeFormatage(TypeFormatage.DESYNCHRO);
			fse.setComplement(SgdNative.readField(this.zone, this.groupe, 1, 22L));
			fse.setContenu(SgdNative.readFieldBytes(this.zone, this.groupe, 2));
		} catch (final GroupeAbsentException e) {
			// Erreur innatendue : le groupe existe normalement
			FseFormatageParser.journal.error("Occurence {} du groupe {} inaccessible", this.groupe.getOccurrence(), this.groupe.getGroup());
			throw new FatalError(
					"Occurence " + this.groupe.getOccurrence() + " du groupe " + this.groupe.getGroup() + " inaccessible");
		}

		return fse;
	}

	/**
	 * fseAnnule true gives DreAnnulationDto and false gives DreInitialeDto; both are filled the
	 * same way.
	 */
	private DreDto lireDreSecurisee(final boolean fseAnnule) {
		final DreDto fse = fseAnnule
				? new DreAnnulationDto(this.identifiant, this.codeEmetteur, this.codeDestinataire, this.version)
				: new DreInitialeDto(this.identifiant, this.codeEmetteur, this.codeDestinataire, this.version);

		try {
			fse.setTypeFormatage(TypeFormatage.SECURISE);
			fse.setComplement(SgdNative.readField(this.zone, this.groupe, 1, 71L));
			fse.setContenu(SgdNative.readFieldBytes(this.zone, this.groupe, 2));
		} catch (final GroupeAbsentException e) {
			// Erreur innatendue : le groupe existe normalement
			FseFormatageParser.journal.error("Occurence {} du groupe {} inaccessible", this.groupe.getOccurrence(), this.groupe.getGroup());
			throw new FatalError(
					"Occurence " + this.groupe.getOccurrence() + " du groupe " + this.groupe.getGroup() + " inaccessible");
		}

		return fse;
	}

	private DreDto lireDreDesynchronisee(final boolean fseAnnule) {
		final DreDto fse = fseAnnule
				? new DreAnnulationDto(this.identifiant, this.codeEmetteur, this.codeDestinataire, this.version)
				: new DreInitialeDto(this.identifiant, this.codeEmetteur, this.codeDestinataire, this.version);

		try {
			fse.setTypeFormatage(TypeFormatage.DESYNCHRO);
			fse.setComplement(SgdNative.readField(this.zone, this.groupe, 1, 19L));
			fse.setContenu(SgdNative.readFieldBytes(this.zone, this.groupe, 2));
		} catch (final GroupeAbsentException e) {
			// Erreur innatendue : le groupe existe normalement
			FseFormatageParser.journal.error("Occurence {} du groupe {} inaccessible", this.groupe.getOccurrence(), this.groupe.getGroup());
			throw new FatalError(
					"Occurence " + this.groupe.getOccurrence() + " du groupe " + this.groupe.getGroup() + " inaccessible");
		}

		return fse;
	}

}
