/*
 * Builds an EmpreinteCarteVitale from the groups of one SGD memory zone of a Vitale card, calling
 * the native SgdNative reader. readEmpreinte walks the zone group by group, moving the shared
 * cursor field with readNextGroup, and sends each group number to a private read method. Each read
 * method pulls that group's fields at the current cursor and maps them onto a DTO. Group order is
 * enforced: 101 must come first, 104 opens a beneficiary for 105, 106, 109 and 111, and 107 opens
 * a mutual for 108. Field-read failures become FatalError; order violations and unknown groups
 * become ZoneMemoireSsvException.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesAT;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesComplementaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesMutuelle;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeCodeCouverture;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsAMO;
import com.welnovia.areafse.commons.dto.empreinte.vitale.PeriodeDroitsMutuelle;
import com.welnovia.areafse.commons.dto.empreinte.vitale.RufBenefComplementaire;
import com.welnovia.areafse.commons.dto.empreinte.vitale.ServiceAMOFamille;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.GroupeAbsentException;
import com.welnovia.areafse.commons.exception.ZoneMemoireSsvException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utilitaire de parsing des groupes champs du SGD de la carte vitale.
 */
final class VitaleEmpreinteReader {

	/** The logger. */
	private final Logger logger = LoggerFactory.getLogger(VitaleEmpreinteReader.class.getName());

	/** Groupe N°101. */
	private static final int GROUPE_CARTE_VITALE = 101;

	/** Groupe N°102. */
	private static final int GROUPE_SERVICE_AMO_FAMILLE = 102;

	/** Groupe N°103. */
	private static final int GROUPE_DONNEES_AT = 103;

	/** Groupe N°104. */
	private static final int GROUPE_BENEFICIAIRE = 104;

	/** Groupe N°105. */
	private static final int GROUPE_PERIODE_DROITS_AMO = 105;

	/** Groupe N°106. */
	private static final int GROUPE_PERIODE_COUVERTURE = 106;

	/** Groupe N°107. */
	private static final int GROUPE_DONNEES_MUTUELLE = 107;

	/** Groupe N°108. */
	private static final int GROUPE_PERIODE_DROITS_MUTUELLE = 108;

	/** Groupe N°109. */
	private static final int GROUPE_DONNEES_COMPLEMENTAIRE = 109;

	/** Groupe N°111. */
	private static final int GROUPE_RUF_COMPLEMENTAIRE = 111;

	/** L'identifiant de la zone mémoire SGD. */
	private int zone;

	/** Le pointeur sur la dernière sous-zone lue. */
	private GroupPosition cursor;

	/**
	 * Class constructor.
	 *
	 * @param zone L'identifiant de la zone mémoire
	 */
	/*package-private*/ VitaleEmpreinteReader(final int zone) {
		super();
		this.zone = zone;
		// The (0, 0) position is what the first readNextGroup call receives. No field is read
		// before that call replaces it.
		this.cursor = new GroupPosition(0, 0);
	}

	/**
	 * Parse les données de l'empeinte pour l'injection Java.
	 *
	 * @param fictive Flag carte fictive
	 * @param carteSDV Flag carte de stockage
	 * @param campagne La campagne de facturation du Décompteur.
	 * @param codeLot Le code du lot compteur
	 * @return la carte vitale
	 */
	final EmpreinteCarteVitale readEmpreinte(final boolean fictive, final boolean carteSDV,
			final String campagne, final String codeLot) {

		// These locals hold the most recent card, beneficiary and mutual read so far. Later groups
		// are attached to them, so a child group always goes to its nearest preceding parent. The
		// cursor is not reset here, so a second call on the same reader resumes after the last
		// group the previous call reached.
		EmpreinteCarteVitale empreinte = null;
		Beneficiaire benef = null;
		DonneesMutuelle mut = null;
		PeriodeDroitsAMO periodeAMO = null;
		PeriodeCodeCouverture periodeCouv = null;
		PeriodeDroitsMutuelle periodeRef = null;
		boolean ignoreMut = false;

		do {
			try {
				// The returned position must be stored in the field before the switch, because
				// every read method reads its fields at this.cursor.
				this.cursor = SgdNative.readNextGroup(this.zone, this.cursor);
			} catch (GroupeAbsentException e) {
				// A missing next group is the only normal way out of the otherwise endless loop.
				// It is also how the end of the zone is detected.
				break;
			}

			// Each case checks that its parent object exists before reading. The reason is that
			// the object built from the group is attached to that parent rather than kept on its
			// own.
			switch (this.cursor.getGroup()) {
			case GROUPE_CARTE_VITALE:

				// Carte Vitale
				if (this.cursor.getOccurrence() != 1) {
					logger.warn(
							"L'empreinte de la Carte Vitale ne peut contenir plusieurs occurence du groupe 101");
					throw new ZoneMemoireSsvException(
							"L'empreinte de la CPS ne peut contenir plusieurs occurence du groupe 101");
				}
				// Group 101 creates the card object that groups 102 to 104 and 107 later rely on.
				// The caller's four arguments are passed straight into its constructor.
				empreinte = this.readCarteVitale(fictive, carteSDV, campagne, codeLot);
				break;

			case GROUPE_SERVICE_AMO_FAMILLE:

				// Service AMO famille
				if (empreinte == null) {
					logger.warn("Présence groupe 102 avant groupe 101 lors de l'extraction des données de la Carte Vitale");
					throw new ZoneMemoireSsvException(
							"Présence groupe 102 avant groupe 101 lors de l'extraction des données de la Carte Vitale");
				}
				empreinte.setServAMOFamille(this.readServiceAMOFamille());
				break;

			case GROUPE_DONNEES_AT:

				// Données AT
				if (empreinte == null) {
					logger.warn("Présence groupe 103 avant groupe 101 lors de l'extraction des données de la Carte Vitale");
					throw new ZoneMemoireSsvException(
							"Présence groupe 103 avant groupe 101 lors de l'extraction des données de la Carte Vitale");
				}
				empreinte.setDonneesAt(this.readDonneesAT());
				break;

			case GROUPE_BENEFICIAIRE:

				// Bénéficiaire
				if (empreinte == null) {
					logger.warn("Présence groupe 104 avant groupe 101 lors de l'extraction des données de la Carte Vitale");
					throw new ZoneMemoireSsvException(
							"Présence groupe 104 avant groupe 101 lors de l'extraction des données de la Carte Vitale");
				}
				// benef now points at this new beneficiary, so the 105, 106, 109 and 111 groups
				// that follow are attached to it and not to an earlier one.
				benef = this.readBeneficiaire();
				empreinte.getBeneficiaires().add(benef);
				break;

			case GROUPE_PERIODE_DROITS_AMO:

				// Période droits AMO
				if (benef == null) {
					logger.warn("Présence groupe 105 avant groupe 104 lors de l'extraction des données de la Carte Vitale");
					throw new ZoneMemoireSsvException(
							"Présence groupe 105 avant groupe 104 lors de l'extraction des données de la Carte Vitale");
				}
				// Each 105 occurrence appends another period. Several AMO periods under one
				// beneficiary are kept in reading order.
				periodeAMO = this.readPeriodeDroitsAMO();
				benef.getPeriodesAMO().add(periodeAMO);
				break;

			case GROUPE_PERIODE_COUVERTURE:

				// Période code couverture
				if (benef == null) {
					logger.warn("Présence groupe 106 avant groupe 104 lors de l'extraction des données de la Carte Vitale");
					throw new ZoneMemoireSsvException(
							"Présence groupe 106 avant groupe 104 lors de l'extraction des données de la Carte Vitale");
				}
				// Coverage periods accumulate in the same way, one list entry per 106 occurrence.
				periodeCouv = this.readPeriodeCodeCouverture();
				benef.getPeriodesCouverture().add(periodeCouv);
				break;

			case GROUPE_DONNEES_MUTUELLE:

				// Données mutuelle
				if (empreinte == null) {
					logger.warn("Présence groupe 107 avant groupe 104 lors de l'extraction des données de la Carte Vitale");
					throw new ZoneMemoireSsvException(
							"Présence groupe 107 avant groupe 104 lors de l'extraction des données de la Carte Vitale");
				}
				// mut is replaced even when this mutual is later skipped, so the null check on the
				// 108 groups that follow still passes. mut is not cleared when a new 104 starts,
				// so a 108 before any new 107 still goes to the previous mutual.
				mut = this.readDonneesMutuelle();
				// A mutuelle with this exact identifier is read but never attached to the
				// beneficiary. The flag then makes the following 108 groups, up to the next 107, be
				// skipped instead of added to its period list.
				if ("75500017".equals(mut.getIdMut())) {
					ignoreMut = true;
				} else {
					ignoreMut = false;
					benef.setDonneesMut(mut);
				}
				break;

			case GROUPE_PERIODE_DROITS_MUTUELLE:

				// Période droits mutuelle
				if (mut == null) {
					logger.warn("Présence groupe 108 avant groupe 107 lors de l'extraction des données de la Carte Vitale");
					throw new ZoneMemoireSsvException(
							"Présence groupe 108 avant groupe 107 lors de l'extraction des données de la Carte Vitale");
				}
				if (!ignoreMut) {
					// The period is read only when the current mutual is kept. For a skipped
					// mutual, the 108 fields are never read, so a missing field there does not
					// raise FatalError.
					periodeRef = this.readPeriodeDroitsMutuelle();
					mut.getPeriodesMut().add(periodeRef);
				}
				break;

			case GROUPE_DONNEES_COMPLEMENTAIRE:

				// Données complémentaire
				if (benef == null) {
					logger.warn("Présence groupe 109 avant groupe 104 lors de l'extraction des données de la Carte Vitale");
					throw new ZoneMemoireSsvException(
							"Présence groupe 109 avant groupe 104 lors de l'extraction des données de la Carte Vitale");
				}
				// Group 109 is set, not appended. A second 109 under the same beneficiary replaces
				// the first one.
				benef.setDonneesAMC(this.readDonneesComplementaire());
				break;

			case GROUPE_RUF_COMPLEMENTAIRE:

				// RUF Complémentaire
				if (benef == null) {
					logger.warn("Présence groupe 111 avant groupe 104 lors de l'extraction des données de la Carte Vitale");
					throw new ZoneMemoireSsvException(
							"Présence groupe 111 avant groupe 104 lors de l'extraction des données de la Carte Vitale");
				}
				// Like group 109, the RUF complementary data is set on the beneficiary, so the
				// last 111 occurrence wins.
				benef.setRufAMC(this.readRufBenefComplementaire());
				break;

			default:
				// Any group number outside 101 to 109 and 111 ends the parse with an exception. No
				// unknown group is ever skipped.
				logger.warn("Présence d'un groupe n°{} non gérée lors de l'extraction des données de la CPS",
						this.cursor.getGroup());
				throw new ZoneMemoireSsvException("Présence d'un groupe n°" + this.cursor.getGroup()
						+ " non gérée lors de l'extraction des données de la CPS");
			}

		} while (true);

		// Null when the zone holds no group at all, since only a group 101 creates the card.
		return empreinte;
	}

	/**
	 * Lecture des données carte.
	 *
	 * @param fictive Flag carte fictive
	 * @param carteSDV Flag carte de stockage
	 * @param campagne La campagne de facturation du Décompteur.
	 * @param codeLot Le code du lot compteur
	 * @return EmpreinteCarteVitale
	 */
	private EmpreinteCarteVitale readCarteVitale(final boolean fictive, final boolean carteSDV,
			final String campagne, final String codeLot) {
		// Fields are read by number, 1 to 14, at the current cursor position. Each call also
		// passes a numeric long argument.
		EmpreinteCarteVitale carte;
		carte = new EmpreinteCarteVitale(fictive, carteSDV, campagne, codeLot);

		try {
			// Type, serial number and the other fields without an isEmpty check are stored exactly
			// as read, so an empty value stays an empty string rather than null.
			carte.setTypeCarte(SgdNative.readField(this.zone, this.cursor, 1, 1L));
			carte.setNumSerieCV(SgdNative.readField(this.zone, this.cursor, 2, 20L));

			// Date de validité : 8 premiers caractères
			String dateValid = SgdNative.readField(this.zone, this.cursor, 3, 12L);
			// An empty or all-zero date means no date and is stored as null. Otherwise only the
			// first eight of the read characters are kept, so a non-empty value shorter than eight
			// characters would make substring throw StringIndexOutOfBoundsException.
			if (dateValid.isEmpty() || "000000000000".equals(dateValid)) {
				carte.setDateValid(null);
			} else {
				carte.setDateValid(dateValid.substring(0, 8));
			}
			String ruf1 = SgdNative.readField(this.zone, this.cursor, 4, 1L);
			// Optional fields like this one are normalised from empty to null, so downstream code
			// can test for null alone.
			if (ruf1.isEmpty()) {
				carte.setAdminCarteRUF1(null);
			} else {
				carte.setAdminCarteRUF1(ruf1);
			}
			String ruf2 = SgdNative.readField(this.zone, this.cursor, 5, 24L);
			if (ruf2.isEmpty()) {
				carte.setAdminCarteRUF2(null);
			} else {
				carte.setAdminCarteRUF2(ruf2);
			}
			String rufAdmin = SgdNative.readField(this.zone, this.cursor, 6, 10L);
			if (rufAdmin.isEmpty()) {
				carte.setRUFadmin(null);
			} else {
				carte.setRUFadmin(rufAdmin);
			}
			carte.setTypeIdentPorteurCarte(SgdNative.readField(this.zone, this.cursor, 7, 1L));
			// NIR, key, regime, caisse and centre are stored as read, with no empty-to-null
			// conversion.
			carte.setNir(SgdNative.readField(this.zone, this.cursor, 8, 13L));
			carte.setCleNir(SgdNative.readField(this.zone, this.cursor, 9, 2L));
			carte.setCodeRegime(SgdNative.readField(this.zone, this.cursor, 10, 2L));
			carte.setCaisseGest(SgdNative.readField(this.zone, this.cursor, 11, 3L));
			carte.setCentreGest(SgdNative.readField(this.zone, this.cursor, 12, 4L));
			String codeGest = SgdNative.readField(this.zone, this.cursor, 13, 2L);
			if (codeGest.isEmpty()) {
				carte.setCodeGest(null);
			} else {
				carte.setCodeGest(codeGest);
			}
			String rufFamille = SgdNative.readField(this.zone, this.cursor, 14, 55L);
			if (rufFamille.isEmpty()) {
				carte.setRUFfamille(null);
			} else {
				carte.setRUFfamille(rufFamille);
			}

			return carte;

		} catch (GroupeAbsentException e) {
			// Any field missing from the group is turned into a FatalError that names the
			// occurrence. The group number is hard-coded in the message text and passed as a
			// constant in the log line.
			logger.error("Occurence {} du groupe {} inaccessible", this.cursor.getOccurrence(), GROUPE_CARTE_VITALE);
			throw new FatalError(
					"Occurence " + this.cursor.getOccurrence() + " du groupe 101" + " inaccessible");
		}
	}

	/**
	 * Lecture du service AMO famille.
	 *
	 * @return ServiceAMOFamille
	 */
	private ServiceAMOFamille readServiceAMOFamille() {
		ServiceAMOFamille servAMO;
		servAMO = new ServiceAMOFamille();

		try {
			// The service code is stored as read. The two dates below follow the same
			// empty-or-zero-to-null, first-eight-characters rule as the card's validity date.
			servAMO.setCodeSrv(SgdNative.readField(this.zone, this.cursor, 1, 2L));

			// Date de début
			String dateDebut = SgdNative.readField(this.zone, this.cursor, 2, 12L);
			if (dateDebut.isEmpty() || "000000000000".equals(dateDebut)) {
				servAMO.setDateDebut(null);
			} else {
				servAMO.setDateDebut(dateDebut.substring(0, 8));
			}

			// Date de fin
			String dateFin = SgdNative.readField(this.zone, this.cursor, 3, 12L);
			if (dateFin.isEmpty() || "000000000000".equals(dateFin)) {
				servAMO.setDateFin(null);
			} else {
				servAMO.setDateFin(dateFin.substring(0, 8));
			}

			return servAMO;

		} catch (GroupeAbsentException e) {
			// As in the other read methods, a field absent from this occurrence of group 102
			// aborts the whole parse as a FatalError.
			logger.error("Occurence {} du groupe {} inaccessible", this.cursor.getOccurrence(), GROUPE_SERVICE_AMO_FAMILLE);
			throw new FatalError(
					"Occurence " + this.cursor.getOccurrence() + " du groupe 102" + " inaccessible");
		}
	}

	/**
	 * Lecture des données AT.
	 *
	 * @return DonneesAT
	 */
	private DonneesAT readDonneesAT() {
		// Group 103 holds three identical triples: organisation, code and identifier, in fields 1
		// to 3, 4 to 6 and 7 to 9. All three field reads of a triple happen before any test, so a
		// missing field throws even when the triple turns out to be empty.
		DonneesAT donnATBGDH = new DonneesAT();

		try {
			String orgaGestRiskAt = SgdNative.readField(this.zone, this.cursor, 1, 9L);
			String codeATBGDH = SgdNative.readField(this.zone, this.cursor, 2, 2L);
			String idAT = SgdNative.readField(this.zone, this.cursor, 3, 9L);

			// An empty or all-zero organisation discards the whole triple, including any code or
			// identifier present.
			if (orgaGestRiskAt.isEmpty() || "000000000".equals(orgaGestRiskAt)) {
				donnATBGDH.setOrgaGestRisqueAT(null);
				donnATBGDH.setCodeATBGDH(null);
				donnATBGDH.setIdAT(null);
			} else {
				donnATBGDH.setOrgaGestRisqueAT(orgaGestRiskAt);
				if (codeATBGDH.isEmpty()) {
					donnATBGDH.setCodeATBGDH(null);
				} else {
					donnATBGDH.setCodeATBGDH(codeATBGDH);
				}
				// INT to String
				try {
					// Integer.parseInt rejects empty, blank or padded text, which then lands in
					// the catch and gives null. A parsed zero also means no identifier.
					int idATi = Integer.parseInt(idAT);
					if (idATi == 0) {
						donnATBGDH.setIdAT(null);
					} else if (donnATBGDH.getOrgaGestRisqueAT().startsWith("01")) {
						donnATBGDH.setIdAT(String.format("%09d", idATi));
					} else {
						donnATBGDH.setIdAT(String.format("%08d", idATi));
					}
				} catch (NumberFormatException e) {
					donnATBGDH.setIdAT(null);
				}
			}

			String orgaGestRiskAt1 = SgdNative.readField(this.zone, this.cursor, 4, 9L);
			String codeATBGDH1 = SgdNative.readField(this.zone, this.cursor, 5, 2L);
			String idAT1 = SgdNative.readField(this.zone, this.cursor, 6, 9L);

			// Second triple: same rules as the first, applied to fields 4 to 6 and to the AT1
			// setters.
			if (orgaGestRiskAt1.isEmpty() || "000000000".equals(orgaGestRiskAt1)) {
				donnATBGDH.setOrgaGestAT1(null);
				donnATBGDH.setCodeAT1BGDH(null);
				donnATBGDH.setIdAT1(null);
			} else {
				donnATBGDH.setOrgaGestAT1(orgaGestRiskAt1);
				if (codeATBGDH1.isEmpty()) {
					donnATBGDH.setCodeAT1BGDH(null);
				} else {
					donnATBGDH.setCodeAT1BGDH(codeATBGDH1);
				}
				// INT to String
				try {
					int idATi1 = Integer.parseInt(idAT1);
					if (idATi1 == 0) {
						donnATBGDH.setIdAT1(null);
					} else if (donnATBGDH.getOrgaGestAT1().startsWith("01")) {
						donnATBGDH.setIdAT1(String.format("%09d", idATi1));
					} else {
						donnATBGDH.setIdAT1(String.format("%08d", idATi1));
					}
				} catch (NumberFormatException e) {
					donnATBGDH.setIdAT1(null);
				}
			}

			String orgaGestRiskAt2 = SgdNative.readField(this.zone, this.cursor, 7, 9L);
			String codeATBGDH2 = SgdNative.readField(this.zone, this.cursor, 8, 2L);
			String idAT2 = SgdNative.readField(this.zone, this.cursor, 9, 9L);

			// Third triple: fields 7 to 9 with the AT2 setters, handled exactly like the first
			// two.
			if (orgaGestRiskAt2.isEmpty() || "000000000".equals(orgaGestRiskAt2)) {
				donnATBGDH.setOrgaGestAT2(null);
				donnATBGDH.setCodeAT2BGDH(null);
				donnATBGDH.setIdAT2(null);
			} else {
				donnATBGDH.setOrgaGestAT2(orgaGestRiskAt2);
				if (codeATBGDH2.isEmpty()) {
					donnATBGDH.setCodeAT2BGDH(null);
				} else {
					donnATBGDH.setCodeAT2BGDH(codeATBGDH2);
				}
				// INT to String
				try {
					int idATi2 = Integer.parseInt(idAT2);
					if (idATi2 == 0) {
						donnATBGDH.setIdAT2(null);
					} else if (donnATBGDH.getOrgaGestAT2().startsWith("01")) {
						donnATBGDH.setIdAT2(String.format("%09d", idATi2));
					} else {
						donnATBGDH.setIdAT2(String.format("%08d", idATi2));
					}
				} catch (NumberFormatException e) {
					donnATBGDH.setIdAT2(null);
				}
			}

			return donnATBGDH;

		} catch (GroupeAbsentException e) {
			// A missing field in any of the three triples reports the whole group 103 occurrence
			// as inaccessible.
			logger.error("Occurence {} du groupe {} inaccessible", this.cursor.getOccurrence(), GROUPE_DONNEES_AT);
			throw new FatalError(
					"Occurence " + this.cursor.getOccurrence() + " du groupe 103" + " inaccessible");
		}
	}

	/**
	 * Lecture des données Bénéficiaire.
	 *
	 * @return Beneficiaire
	 */
	private Beneficiaire readBeneficiaire() {
		Beneficiaire beneficiaire;
		beneficiaire = new Beneficiaire();

		try {
			// Name and the five address lines are each read with the same long argument per kind
			// and turned from empty to null independently.
			String nomUsuel = SgdNative.readField(this.zone, this.cursor, 1, 27L);
			if (nomUsuel.isEmpty()) {
				beneficiaire.setNomUsuel(null);
			} else {
				beneficiaire.setNomUsuel(nomUsuel);
			}
			String nomFamille = SgdNative.readField(this.zone, this.cursor, 2, 27L);
			if (nomFamille.isEmpty()) {
				beneficiaire.setNomFamille(null);
			} else {
				beneficiaire.setNomFamille(nomFamille);
			}
			String prenom = SgdNative.readField(this.zone, this.cursor, 3, 27L);
			if (prenom.isEmpty()) {
				beneficiaire.setPrenom(null);
			} else {
				beneficiaire.setPrenom(prenom);
			}
			String adresse1 = SgdNative.readField(this.zone, this.cursor, 4, 32L);
			if (adresse1.isEmpty()) {
				beneficiaire.setAdresse1(null);
			} else {
				beneficiaire.setAdresse1(adresse1);
			}
			String adresse2 = SgdNative.readField(this.zone, this.cursor, 5, 32L);
			if (adresse2.isEmpty()) {
				beneficiaire.setAdresse2(null);
			} else {
				beneficiaire.setAdresse2(adresse2);
			}
			String adresse3 = SgdNative.readField(this.zone, this.cursor, 6, 32L);
			if (adresse3.isEmpty()) {
				beneficiaire.setAdresse3(null);
			} else {
				beneficiaire.setAdresse3(adresse3);
			}
			String adresse4 = SgdNative.readField(this.zone, this.cursor, 7, 32L);
			if (adresse4.isEmpty()) {
				beneficiaire.setAdresse4(null);
			} else {
				beneficiaire.setAdresse4(adresse4);
			}
			String adresse5 = SgdNative.readField(this.zone, this.cursor, 8, 32L);
			if (adresse5.isEmpty()) {
				beneficiaire.setAdresse5(null);
			} else {
				beneficiaire.setAdresse5(adresse5);
			}

			String nirCertif = SgdNative.readField(this.zone, this.cursor, 9, 13L);
			String cleNirCertifStr = SgdNative.readField(this.zone, this.cursor, 10, 2L);
			// NIR and key are kept only as a pair. If either one is empty, both are stored as
			// null.
			if (nirCertif.isEmpty() || cleNirCertifStr.isEmpty()) {
				beneficiaire.setNirCertif(null);
				beneficiaire.setCleNirCertif(null);
			} else {
				beneficiaire.setNirCertif(nirCertif);
				beneficiaire.setCleNirCertif(cleNirCertifStr);
			}
			// Date Certif : 8 premiers caractères
			String dateCertifNir = SgdNative.readField(this.zone, this.cursor, 11, 12L);
			if (dateCertifNir.isEmpty() || "000000000000".equals(dateCertifNir)) {
				beneficiaire.setDateCertifNir(null);
			} else {
				beneficiaire.setDateCertifNir(dateCertifNir.substring(0, 8));
			}
			// Date naissance : 8 premiers caractères
			String dateNaiss = SgdNative.readField(this.zone, this.cursor, 12, 12L);
			// Unlike the other dates, the birth date has no empty or zero check. It needs at least
			// eight characters, or substring throws StringIndexOutOfBoundsException, which the
			// GroupeAbsentException handler does not catch.
			beneficiaire.setDateNaissance(dateNaiss.substring(0, 8));

			// Birth rank and quality are stored as read.
			beneficiaire.setRangNaissance(SgdNative.readField(this.zone, this.cursor, 13, 1L));
			beneficiaire.setQualite(SgdNative.readField(this.zone, this.cursor, 14, 2L));

			// INT to String
			String codeSrvAmo = SgdNative.readField(this.zone, this.cursor, 15, 2L);
			try {
				// The service code is normalised to two digits. For example, text 5 gives 05 and
				// text 12 stays 12. Anything parseInt rejects, including empty text, gives 00, so
				// this field is never null.
				int codeSrvAmoI = Integer.parseInt(codeSrvAmo);
				beneficiaire.setCodeSrvAmoBenef(String.format("%02d", codeSrvAmoI));
			} catch (NumberFormatException e) {
				beneficiaire.setCodeSrvAmoBenef("00");
			}

			// Date de début service
			String dateDebSrv = SgdNative.readField(this.zone, this.cursor, 16, 12L);
			// Service start and end dates follow the same empty-or-zero-to-null, eight-character
			// rule as the other dates.
			if (dateDebSrv.isEmpty() || "000000000000".equals(dateDebSrv)) {
				beneficiaire.setDateDebSrvAmoBenef(null);
			} else {
				beneficiaire.setDateDebSrvAmoBenef(dateDebSrv.substring(0, 8));
			}
			// Date de fin service
			String dateFinSrv = SgdNative.readField(this.zone, this.cursor, 17, 12L);
			if (dateFinSrv.isEmpty() || "000000000000".equals(dateFinSrv)) {
				beneficiaire.setDateFinSrvAmoBenef(null);
			} else {
				beneficiaire.setDateFinSrvAmoBenef(dateFinSrv.substring(0, 8));
			}
			String rufAmo = SgdNative.readField(this.zone, this.cursor, 18, 30L);
			if (rufAmo.isEmpty()) {
				beneficiaire.setRufAmoBenef(null);
			} else {
				// The first character of a non-empty RUF sets the MT declaration flag: 0 gives
				// TRUE and 1 gives FALSE. Any other first character leaves the flag untouched
				// here.
				beneficiaire.setRufAmoBenef(rufAmo);
				// top déclaration MT
				if (rufAmo.charAt(0) == '0') {
					//la carte est porteuse de la 1ére déclaration MT
					beneficiaire.setTopDeclarationMT(Boolean.TRUE);
				} else if (rufAmo.charAt(0) == '1') {
					//la carte n'est pas porteuse de la 1ére déclaration MT
					beneficiaire.setTopDeclarationMT(Boolean.FALSE);
				}
			}

			return beneficiaire;

		} catch (GroupeAbsentException e) {
			// A missing field among the eighteen read here makes the whole beneficiary fail as a
			// FatalError.
			logger.error("Occurence {} du groupe {} inaccessible", this.cursor.getOccurrence(), GROUPE_BENEFICIAIRE);
			throw new FatalError(
					"Occurence " + this.cursor.getOccurrence() + " du groupe 104" + " inaccessible");
		}
	}

	/**
	 * Lecture des données Période droits AMO.
	 *
	 * @return PeriodeDroitsAMO
	 */
	private PeriodeDroitsAMO readPeriodeDroitsAMO() {
		PeriodeDroitsAMO periodeAMO;
		periodeAMO = new PeriodeDroitsAMO();

		try {
			// Date de début
			String dateDebut = SgdNative.readField(this.zone, this.cursor, 1, 12L);
			if (dateDebut.isEmpty() || "000000000000".equals(dateDebut)) {
				periodeAMO.setDateDebut(null);
			} else {
				periodeAMO.setDateDebut(dateDebut.substring(0, 8));
			}
			// Date de fin
			String dateFin = SgdNative.readField(this.zone, this.cursor, 2, 12L);
			if (dateFin.isEmpty() || "000000000000".equals(dateFin)) {
				periodeAMO.setDateFin(null);
			} else {
				periodeAMO.setDateFin(dateFin.substring(0, 8));
			}

			return periodeAMO;

		} catch (GroupeAbsentException e) {
			// The message names group 105 and the current occurrence, taken from the shared
			// cursor.
			logger.error("Occurence {} du groupe {} inaccessible", this.cursor.getOccurrence(), GROUPE_PERIODE_DROITS_AMO);
			throw new FatalError(
					"Occurence " + this.cursor.getOccurrence() + " du groupe 105" + " inaccessible");
		}
	}

	/**
	 * Lecture des données Période code couverture.
	 *
	 * @return PeriodeCodeCouverture
	 */
	private PeriodeCodeCouverture readPeriodeCodeCouverture() {
		PeriodeCodeCouverture periodeCou;
		periodeCou = new PeriodeCodeCouverture();

		try {
			// Date de début
			String dateDebut = SgdNative.readField(this.zone, this.cursor, 1, 12L);
			if (dateDebut.isEmpty() || "000000000000".equals(dateDebut)) {
				periodeCou.setDateDebut(null);
			} else {
				periodeCou.setDateDebut(dateDebut.substring(0, 8));
			}
			// Date de fin
			String dateFin = SgdNative.readField(this.zone, this.cursor, 2, 12L);
			if (dateFin.isEmpty() || "000000000000".equals(dateFin)) {
				periodeCou.setDateFin(null);
			} else {
				periodeCou.setDateFin(dateFin.substring(0, 8));
			}

			periodeCou.setCodeALD(SgdNative.readField(this.zone, this.cursor, 3, 1L));
			periodeCou.setCodeSituation(SgdNative.readField(this.zone, this.cursor, 4, 4L));

			return periodeCou;

		} catch (GroupeAbsentException e) {
			// A missing field in group 106 ends the parse with FatalError like every other group.
			logger.error("Occurence {} du groupe {} inaccessible", this.cursor.getOccurrence(), GROUPE_PERIODE_COUVERTURE);
			throw new FatalError(
					"Occurence " + this.cursor.getOccurrence() + " du groupe 106" + " inaccessible");
		}
	}

	/**
	 * Lecture des données Données mutuelle.
	 *
	 * @return DonneesMutuelle
	 */
	private DonneesMutuelle readDonneesMutuelle() {
		DonneesMutuelle mut;
		mut = new DonneesMutuelle();

		try {
			// The mutual identifier is stored as read with no empty check. readEmpreinte compares
			// it against a fixed value to decide whether the mutual is kept.
			mut.setIdMut(SgdNative.readField(this.zone, this.cursor, 1, 8L));
			String garanties = SgdNative.readField(this.zone, this.cursor, 2, 8L);
			// The remaining five mutual fields are optional, and each one goes from empty to null
			// independently.
			if (garanties.isEmpty()) {
				mut.setGaranties(null);
			} else {
				mut.setGaranties(garanties);
			}
			String indicTrait = SgdNative.readField(this.zone, this.cursor, 3, 2L);
			if (indicTrait.isEmpty()) {
				mut.setIndicTraitMut(null);
			} else {
				mut.setIndicTraitMut(indicTrait);
			}
			String typeServ = SgdNative.readField(this.zone, this.cursor, 4, 1L);
			if (typeServ.isEmpty()) {
				mut.setTypeService(null);
			} else {
				mut.setTypeService(typeServ);
			}
			String serv = SgdNative.readField(this.zone, this.cursor, 5, 17L);
			if (serv.isEmpty()) {
				mut.setService(null);
			} else {
				mut.setService(serv);
			}
			String aiguillageSTS = SgdNative.readField(this.zone, this.cursor, 6, 1L);
			if (aiguillageSTS.isEmpty()) {
				mut.setAiguillageSTS(null);
			} else {
				mut.setAiguillageSTS(aiguillageSTS);
			}

			return mut;

		} catch (GroupeAbsentException e) {
			// A failure here happens before readEmpreinte updates mut, so mut keeps its previous
			// value until the FatalError propagates.
			logger.error("Occurence {} du groupe {} inaccessible", this.cursor.getOccurrence(), GROUPE_DONNEES_MUTUELLE);
			throw new FatalError(
					"Occurence " + this.cursor.getOccurrence() + " du groupe 107" + " inaccessible");
		}
	}

	/**
	 * Lecture des données Période droits mutuelle.
	 *
	 * @return PeriodeDroitsMutuelle
	 */
	private PeriodeDroitsMutuelle readPeriodeDroitsMutuelle() {
		PeriodeDroitsMutuelle periodeRef;
		periodeRef = new PeriodeDroitsMutuelle();

		try {
			// Date de début
			String dateDebut = SgdNative.readField(this.zone, this.cursor, 1, 12L);
			if (dateDebut.isEmpty() || "000000000000".equals(dateDebut)) {
				periodeRef.setDateDebut(null);
			} else {
				periodeRef.setDateDebut(dateDebut.substring(0, 8));
			}
			// Date de fin
			String dateFin = SgdNative.readField(this.zone, this.cursor, 2, 12L);
			if (dateFin.isEmpty() || "000000000000".equals(dateFin)) {
				periodeRef.setDateFin(null);
			} else {
				periodeRef.setDateFin(dateFin.substring(0, 8));
			}

			return periodeRef;

		} catch (GroupeAbsentException e) {
			// The message reports the occurrence of group 108 at which the field read failed.
			logger.error("Occurence {} du groupe {} inaccessible", this.cursor.getOccurrence(), GROUPE_PERIODE_DROITS_MUTUELLE);
			throw new FatalError(
					"Occurence " + this.cursor.getOccurrence() + " du groupe 108" + " inaccessible");
		}
	}

	/**
	 * Lecture des données Données complémentaire.
	 *
	 * @return DonneesComplementaire
	 */
	private DonneesComplementaire readDonneesComplementaire() {
		DonneesComplementaire donnAMC;
		donnAMC = new DonneesComplementaire();

		try {
			// OC number and processing indicator are stored as read. EDI number and member number
			// are turned from empty to null.
			donnAMC.setNumOC(SgdNative.readField(this.zone, this.cursor, 1, 10L));
			String numEDI = SgdNative.readField(this.zone, this.cursor, 2, 19L);
			if (numEDI.isEmpty()) {
				donnAMC.setNumEDI(null);
			} else {
				donnAMC.setNumEDI(numEDI);
			}
			String numAdherent = SgdNative.readField(this.zone, this.cursor, 3, 8L);
			if (numAdherent.isEmpty()) {
				donnAMC.setNumAdherent(null);
			} else {
				donnAMC.setNumAdherent(numAdherent);
			}
			donnAMC.setIndTraitAMC(SgdNative.readField(this.zone, this.cursor, 4, 2L));
			// Date de début
			String dateDebut = SgdNative.readField(this.zone, this.cursor, 5, 12L);
			// The complementary start and end dates use the same date rule as the other groups.
			if (dateDebut.isEmpty() || "000000000000".equals(dateDebut)) {
				donnAMC.setDateDebut(null);
			} else {
				donnAMC.setDateDebut(dateDebut.substring(0, 8));
			}
			// Date de fin
			String dateFin = SgdNative.readField(this.zone, this.cursor, 6, 12L);
			if (dateFin.isEmpty() || "000000000000".equals(dateFin)) {
				donnAMC.setDateFin(null);
			} else {
				donnAMC.setDateFin(dateFin.substring(0, 8));
			}
			donnAMC.setCodeRoutage(SgdNative.readField(this.zone, this.cursor, 7, 2L));
			donnAMC.setIdHote(SgdNative.readField(this.zone, this.cursor, 8, 3L));
			donnAMC.setNomDomaine(SgdNative.readField(this.zone, this.cursor, 9, 20L));
			// Routing code, host id and domain name are all-or-nothing. If any of the three values
			// just stored is empty, all three are cleared to null together.
			if (donnAMC.getCodeRoutage().isEmpty() || donnAMC.getIdHote().isEmpty()
					|| donnAMC.getNomDomaine().isEmpty()) {
				donnAMC.setCodeRoutage(null);
				donnAMC.setIdHote(null);
				donnAMC.setNomDomaine(null);
			}
			// The switch flag, service type and service of the complementary group are each
			// optional and turned from empty to null on their own.
			String aiguillageStsAmc = SgdNative.readField(this.zone, this.cursor, 10, 1L);
			if (aiguillageStsAmc.isEmpty()) {
				donnAMC.setAiguillageSTS(null);
			} else {
				donnAMC.setAiguillageSTS(aiguillageStsAmc);
			}
			String typeServ = SgdNative.readField(this.zone, this.cursor, 11, 9L);
			if (typeServ.isEmpty()) {
				donnAMC.setTypeServ(null);
			} else {
				donnAMC.setTypeServ(typeServ);
			}
			String serv = SgdNative.readField(this.zone, this.cursor, 12, 17L);
			if (serv.isEmpty()) {
				donnAMC.setServ(null);
			} else {
				donnAMC.setServ(serv);
			}

			return donnAMC;

		} catch (GroupeAbsentException e) {
			// A field read failure in group 109 is reported against the current cursor occurrence.
			logger.error("Occurence {} du groupe {} inaccessible", this.cursor.getOccurrence(), GROUPE_DONNEES_COMPLEMENTAIRE);
			throw new FatalError(
					"Occurence " + this.cursor.getOccurrence() + " du groupe 109" + " inaccessible");
		}
	}

	/**
	 * Lecture des données RUF complémentaire.
	 *
	 * @return RufBenefComplementaire
	 */
	private RufBenefComplementaire readRufBenefComplementaire() {
		RufBenefComplementaire rufAMC;
		rufAMC = new RufBenefComplementaire();

		try {
			// Group 111 has a single field, stored as read even when empty.
			rufAMC.setRufBenefCompl(SgdNative.readField(this.zone, this.cursor, 1, 115L));

			return rufAMC;

		} catch (GroupeAbsentException e) {
			// Same FatalError conversion as the other read methods, naming group 111.
			logger.error("Occurence {} du groupe {} inaccessible", this.cursor.getOccurrence(), GROUPE_RUF_COMPLEMENTAIRE);
			throw new FatalError(
					"Occurence " + this.cursor.getOccurrence() + " du groupe 111" + " inaccessible");
		}
	}

}
