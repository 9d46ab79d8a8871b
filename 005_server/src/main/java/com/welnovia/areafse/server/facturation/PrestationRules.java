package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.dto.facture.Lpp;
import com.welnovia.areafse.commons.dto.facture.NatureAssurance;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite;
import com.welnovia.areafse.commons.dto.facture.Prescription;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.enums.Famille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.PositionOrgaATSupport;
import com.welnovia.areafse.commons.enums.PositionParcoursSoins;
import com.welnovia.areafse.commons.enums.QualificatifDepense;
import com.welnovia.areafse.commons.enums.Qualite;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.enums.SituationParticuliere;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;
import com.welnovia.areafse.commons.exception.AbsenceFeuilletAtException;
import com.welnovia.areafse.commons.exception.CleInvalideException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.FseAccidentDroitCommunImpossibleException;
import com.welnovia.areafse.commons.exception.FseAtForcableException;
import com.welnovia.areafse.commons.exception.FseAtImpossibleException;
import com.welnovia.areafse.commons.exception.FseMaterniteImpossibleException;
import com.welnovia.areafse.commons.exception.FseNonAttendueException;
import com.welnovia.areafse.commons.exception.IncompatibilitePrestationAttributException;
import com.welnovia.areafse.commons.exception.IncompatibilitePrestationAttributForcableException;
import com.welnovia.areafse.commons.exception.ModeSecurisationImpossibleException;
import com.welnovia.areafse.commons.exception.PrestationInconnueException;
import com.welnovia.areafse.commons.exception.ProblemeContexteTpException;
import com.welnovia.areafse.commons.exception.SupplementSmgNecessaireException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.server.entity.Table1;
import com.welnovia.areafse.server.entity.Table11_1;
import com.welnovia.areafse.server.entity.Table11_2;
import com.welnovia.areafse.server.entity.Table11_3;
import com.welnovia.areafse.server.entity.Table11_4;
import com.welnovia.areafse.server.entity.Table12;
import com.welnovia.areafse.server.entity.Table2;
import com.welnovia.areafse.server.entity.Table3;
import com.welnovia.areafse.server.entity.Table4;
import com.welnovia.areafse.server.entity.Table50_x;
import com.welnovia.areafse.server.entity.Table7;
import com.welnovia.areafse.server.repository.table.Table11_1Dao;
import com.welnovia.areafse.server.repository.table.Table11_2Dao;
import com.welnovia.areafse.server.repository.table.Table11_3Dao;
import com.welnovia.areafse.server.repository.table.Table11_4Dao;
import com.welnovia.areafse.server.repository.table.Table12Dao;
import com.welnovia.areafse.server.repository.table.Table1Dao;
import com.welnovia.areafse.server.repository.table.Table2Dao;
import com.welnovia.areafse.server.repository.table.Table30Dao;
import com.welnovia.areafse.server.repository.table.Table3Dao;
import com.welnovia.areafse.server.repository.table.Table4Dao;
import com.welnovia.areafse.server.repository.table.Table50xDao;
import com.welnovia.areafse.server.repository.table.Table7Dao;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Règle métier relatives aux actes
 */
public final class PrestationRules {

	private static final Logger LOG = LoggerFactory.getLogger(PrestationRules.class.getName());

	private static final String CODE_DDT = "DDT";
	private static final String CODE_DLT = "DLT";
	private static final String CODE_DHT = "DHT";

	@Inject
	private Table1Dao prestationCodeDao;
	@Inject
	private Table2Dao specialtyPrestationDao;
	@Inject
	private Table3Dao prestationQualiteDao;
	@Inject
	private Table4Dao prestationNatureDao;
	@Inject
	private Table7Dao depenseQualificatifDao;
	@Inject
	private Table11_1Dao regimeDao;
	@Inject
	private Table11_2Dao organismeAtDao;
	@Inject
	private Table11_3Dao organismeAtSupportDao;
	@Inject
	private Table11_4Dao caisseAccidentDao;
	@Inject
	private Table12Dao nomenclatureAssocDao;
	@Inject
	private Table30Dao supplementSmgDao;
	@Inject
	private Table50xDao tauxLibelleDao;

	public PrestationRules() {
		// CDI
	}

	/**
	 * Builds every DAO on the same EntityManager when no injection container is used.
	 */
	public PrestationRules(EntityManager entityManager) {
		this.prestationCodeDao = new Table1Dao(entityManager);
		this.specialtyPrestationDao = new Table2Dao(entityManager);
		this.prestationQualiteDao = new Table3Dao(entityManager);
		this.prestationNatureDao = new Table4Dao(entityManager);
		this.depenseQualificatifDao = new Table7Dao(entityManager);
		this.regimeDao = new Table11_1Dao(entityManager);
		this.organismeAtDao = new Table11_2Dao(entityManager);
		this.organismeAtSupportDao = new Table11_3Dao(entityManager);
		this.caisseAccidentDao = new Table11_4Dao(entityManager);
		this.nomenclatureAssocDao = new Table12Dao(entityManager);
		this.supplementSmgDao = new Table30Dao(entityManager);
		this.tauxLibelleDao = new Table50xDao(entityManager);
	}

	/**
	 * [R1] : Contrôle du code prestation<br>
	 * Vérifie que le code prestation existe.
	 * 
	 * @param specialite
	 *            Code spécialité
	 * @param prestation
	 *            Information Prestation de la facture à contrôler
	 */
	public final void checkPrestationCode(String specialite, InfoPrestation prestation) {

		// Vérification des paramètres :
		if (specialite == null || specialite.trim().isEmpty()) {
			final String message = "Code spécialité ne peut être vide ou NULL";
			LOG.error("[R1] : {}", message);
			throw new IllegalArgumentException("[R1] : " + message + " ");
		}
		if (prestation == null) {
			final String message = "Entité info prestation absente";
			LOG.error("[R1] : {}", message);
			throw new IllegalArgumentException("[R1] :" + message);
		}

		// [R1] Rechercher code prestation...
		Table1 prestationCode = this.prestationCodeDao.findById(prestation.getCodePresta());
		if (prestationCode == null) {
			// ...introuvable
			final String message = "Code prestation, code indemnité forfaitaire de déplacement ou type d'indemnité kilométrique inconnu : " + prestation.getCodePresta();
			LOG.warn("[R1] : {}", message);
			throw new PrestationInconnueException(message + "[R1]");
		} else {

			// A null end date means the code has no expiry. An end date equal to the execution
			// date is still valid; only a strictly earlier end date fails.
			if (prestationCode.getDtFinVal() != null) {
				if (prestationCode.getDtFinVal().compareTo(prestation.getDateExec()) < 0) {
					// ...invalide à la date de réalisation de l'acte
					final String message = "Code " + prestation.getCodePresta() + " plus valide depuis " + prestationCode.getDtFinVal();
					LOG.warn("[R1] : {}", message);
					throw new IncompatibilitePrestationAttributException(message + " [R1]");
				}
			}

			// These attributes are copied onto the prestation before the table 2 check. The
			// prestation is therefore updated even when that check throws.
			prestation.setTypePresta(prestationCode.getTypePresta());
			prestation.setTypeNomenclature(prestationCode.getTypeNomenclature());
			prestation.setGroupeFoncGen(prestationCode.getGroupeFoncGen());
			prestation.setGroupeFoncDet(prestationCode.getGroupeFoncDetail());
			prestation.setTopCodageAffine(prestationCode.getTopCodageAffine());

			// et => table 2... recherche code prestation
			Table2 specialtyPrestation = this.specialtyPrestationDao.findById(specialite, prestation.getCodePresta());
			// An unknown code is a hard failure, while a code valid but not listed for the
			// spécialité is forceable.
			if (specialtyPrestation == null) {
				// ...introuvable
				final String message = "Code " + prestation.getCodePresta() + " non facturable pour la spécialité " + specialite;
				LOG.warn("[R1] : {}", message);
				throw new IncompatibilitePrestationAttributForcableException(message + " [R1]");
			}
		}

	}

	/**
	 * [R2] : Contrôle à partir du code qualité du bénéficiaire<br>
	 * 
	 * @param codeExecutant
	 *            Code prestation
	 * @param qualite
	 *            Code qualité du bénéficaire
	 * @param assurance
	 *            Nature Assurance
	 * @param dateNaissanceAssure
	 *            La date de naissance
	 * @param dateExecution
	 *            La date d'éxécution
	 * @param topForcage
	 *            Top forcage du contrôle code prestation et qualité bénéficiaire (à 1, le contrôle ne sera effectué)
	 */
	public final void checkQualiteBeneficiaire(String codeExecutant, Qualite qualite, NatureAssurance assurance, String dateNaissanceAssure, String dateExecution, Boolean topForcage) {

		// Vérification des paramètres
		if (codeExecutant == null || codeExecutant.trim().isEmpty()) {
			final String message = "Code prestation ne peut être vide ou NULL";
			LOG.error("[R2] : {}", message);
			throw new IllegalArgumentException("[R2] : " + message);
		}
		if (qualite == null) {
			final String message = "Qualité ne peut être NULL";
			LOG.error("[R2] : {}", message);
			throw new IllegalArgumentException("[R2] : " + message);
		}

		// Forcing skips the table lookup and the age check entirely. The parameter checks above
		// still run.
		if (Boolean.TRUE.equals(topForcage)) {
			// Le contrôle est forcé.
			// Pas de contrôle, on sort immédiatement.
			return;
		}

		Table3 table3 = prestationQualiteDao.findById(codeExecutant);
		if (table3 == null) {
			// ...introuvable
			final String message = "Code prestation " + codeExecutant + " introuvable en table 3";
			LOG.error("[R2/2bis] : {}", message);
			throw new FatalError("[R2/2bis] : " + message);
		}

		switch (qualite) {
			case ASSURE:
				if (!table3.getAssure()) {
					final String message = "Code " + codeExecutant + " incompatible avec la qualité du bénéficiaire Assuré";
					LOG.warn("[R2] : {}", message);
					throw new IncompatibilitePrestationAttributForcableException(message + " [R2]");
				}
				break;

			case ASCENDANT_DESCENDANT_COLATERAUX:
				if (!table3.getAscendant()) {
					final String message = "Code " + codeExecutant + " incompatible avec la qualité du bénéficiaire Ascendant, Descendant, Colatéraux Ascendants";
					LOG.warn("[R2] : {}", message);
					throw new IncompatibilitePrestationAttributForcableException(message + " [R2]");
				}
				break;
			case CONJOINT:
				if (!table3.getConjoint()) {
					final String message = "Code " + codeExecutant + " incompatible avec la qualité du bénéficiaire Conjoint";
					LOG.warn("[R2] : {}", message);
					throw new IncompatibilitePrestationAttributForcableException(message + " [R2]");
				}
				break;
			case CONJOINT_DIVORCE:
				if (!table3.getConjointDivorce()) {
					final String message = "Code " + codeExecutant + " incompatible avec la qualité du bénéficiaire Conjoint Divorcé";
					LOG.warn("[R2] : {}", message);
					throw new IncompatibilitePrestationAttributForcableException(message + " [R2]");
				}
				break;
			case CONCUBIN:
				if (!table3.getConcubin()) {
					final String message = "Code " + codeExecutant + " incompatible avec la qualité du bénéficiaire Concubin";
					LOG.warn("[R2] : {}", message);
					throw new IncompatibilitePrestationAttributForcableException(message + " [R2]");
				}
				break;
			case CONJOINT_SEPARE:
				if (!table3.getConjointSepare()) {
					final String message = "Code " + codeExecutant + " incompatible avec la qualité du bénéficiaire Conjoint Séparé";
					LOG.warn("[R2] : {}", message);
					throw new IncompatibilitePrestationAttributForcableException(message + " [R2]");
				}
				break;
			case ENFANT:
				if (!table3.getEnfant()) {
					final String message = "Code " + codeExecutant + " incompatible avec la qualité du bénéficiaire Enfant";
					LOG.warn("[R2] : {}", message);
					throw new IncompatibilitePrestationAttributForcableException(message + " [R2]");
				}
				break;

			case CONJOINT_VEUF:
				if (!table3.getConjointVeuf()) {
					final String message = "Code " + codeExecutant + " incompatible avec la qualité du bénéficiaire Conjoint Veuf";
					LOG.warn("[R2] : {}", message);
					throw new IncompatibilitePrestationAttributForcableException(message + " [R2]");
				}
				break;

			case AUTRE_AYANT_DROIT:

				if (!table3.getAutre()) {
					final String message = "Code " + codeExecutant + " incompatible avec la qualité du bénéficiaire Autre Ayant Droit";
					LOG.warn("[R2] : {}", message);
					throw new IncompatibilitePrestationAttributForcableException(message + " [R2]");
				}
				break;

			default:
				final String message = "Qualité ne peut prendre la valeur : " + qualite;
				LOG.error("[R2] : {}", message);
				throw new IllegalArgumentException("[R2] : " + message);
		}

		// [R2b] Si le risque est MATERNITE, contrôle sur l'âge du bénéficiaire inutile
		if (assurance.getRisque() != Risque.MATERNITE) {

			// et si âge benef < âge min ou > âge max alors erreur et fin des contrôles.
			try {
				if (DateUtil.verifierAgeDateExecution(dateExecution, dateNaissanceAssure, table3.getAgeMin(), table3.getAgeMax()) == false) {
					final String message = "Code " + codeExecutant + " incompatible avec l'age du bénéficiaire";
					LOG.warn("[R2bis] : {}", message);
					throw new IncompatibilitePrestationAttributForcableException(message + " [R2bis]");
				}
			} catch (FormatDateInvalideException e) {
				// date invalide
				final String message = e.getMessage();
				LOG.warn("[R2bis] : {}", message);
				// An invalid birth or execution date becomes a non-forceable incompatibility.
				throw new IncompatibilitePrestationAttributException("[R2bis] : " + message);
			}
		}

	}

	/**
	 * [R3] : Contrôle à partir de la nature d'assurance<br>
	 * 
	 * @param specialite
	 *            Code spécialité du professionnel de santé
	 * @param codePresta
	 *            Code prestation
	 * @param dateExecution
	 *            La date d'éxécution
	 * @param natureAssurance
	 *            Nature Assurance
	 * @param topForcage
	 *            Top forcage du contrôle nature assurance et code prestation (à 1, le contrôle ne sera effectué)
	 */
	public final void checkNatureAssurance(String specialite, String codePresta, String dateExecution, NatureAssurance natureAssurance, Boolean topForcage) {

		// Vérification des paramètres
		if (specialite == null || specialite.trim().isEmpty()) {
			final String message = "Code spécialité ne peut être vide ou NULL";
			LOG.error("[R3] : {}", message);
			throw new IllegalArgumentException("[R3] : " + message);
		}
		if (codePresta == null || codePresta.trim().isEmpty()) {
			final String message = "Code prestation ne peut être vide ou NULL";
			LOG.error("[R3] : {}", message);
			throw new IllegalArgumentException("[R3] : " + message);
		}
		if (natureAssurance == null) {
			final String message = "Nature Assurance ne peut être vide ou NULL";
			LOG.error("[R3] : {}", message);
			throw new IllegalArgumentException("[R3] : " + message);
		}

		// Forcing is tested after parameter validation, so even a forced call rejects a missing
		// spécialité, code or nature.
		if (Boolean.TRUE.equals(topForcage)) {
			// Le contrôle est forcé.
			// Pas de contrôle, on sort immédiatement.
			return;
		}

		// [R3b] Rechercher code prestation...
		List<Table4> table4s = this.prestationNatureDao.findByPrestaAndDates(codePresta, dateExecution, specialite);
		if (table4s == null || table4s.isEmpty()) {
			// ...introuvable
			final String message = "Code prestation " + codePresta + " introuvable en table 4";
			LOG.error("[R3] : {}", message);
			throw new FatalError("[R3] : " + message);
		} else {

			Table4 table4 = table4s.get(0);

			switch (natureAssurance.getRisque()) {
				case MALADIE:
					if (!table4.getCompatMaladie()) {
						final String message = "Code prestation " + codePresta + " incompatible avec la nature d'assurance Maladie";
						LOG.warn("[R3] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException(message + " [R3]");
					}
					break;

				case MATERNITE:
					if (!table4.getCompatMaternite()) {
						final String message = "Code prestation " + codePresta + " incompatible avec la nature d'assurance Maternité";
						LOG.warn("[R3] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException("Code prestation " + codePresta + "  incompatible avec la nature d'assurance Maternité [R3]");
					}
					break;

				case ACCIDENT_TRAVAIL:
					if (!table4.getCompatAt()) {
						final String message = "Code prestation " + codePresta + " incompatible avec la nature d'assurance Accident de Travail";
						LOG.warn("[R3] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException("Code prestation " + codePresta + "  incompatible avec la nature d'assurance Accident de Travail [R3]");
					}
					break;
				case SMG:
					if (!table4.getCompatSmg()) {
						final String message = "Code prestation " + codePresta + " incompatible avec la nature d'assurance Soins Médicaux Gratuits";
						LOG.warn("[R3] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException("Code prestation " + codePresta + "  incompatible avec la nature d'assurance Soins Médicaux Gratuits [R3]");
					}
					break;
				case PREVENTION:
					final String message = "Prévention Maladie pas implémentée";
					LOG.error("[R3] : {}", message);
					throw new IllegalArgumentException("[R3] : " + message + " [R3]");
				default:
					final String message2 = "Nature d'assurance ne peut prendre la valeur : " + natureAssurance;
					LOG.error("[R3] : {}", message2);
					throw new IllegalArgumentException("[R3] : " + message2);
			}
		}
	}

	/**
	 * [R4] : Contrôle à partir de la qualité du bénéficiaire<br>
	 * 
	 * @param natureAssurance
	 *            Nature Assurance
	 * @param qualite
	 *            Qualité du bénéficaire
	 * @param regime
	 *            Code gestion (Régime)
	 * @param caisse
	 *            Code caisse
	 */
	public static void checkRegimeQualite(NatureAssurance natureAssurance, Qualite qualite, Regime regime, String caisse) {

		// Vérification des paramètres
		if (natureAssurance == null) {
			final String message = "Nature Assurance ne peut être NULL";
			LOG.error("[R4] : {}", message);
			throw new IllegalArgumentException("[R4] : " + message);
		}
		if (qualite == null) {
			final String message = "Qualité ne peut être NULL";
			LOG.error("[R4] : {}", message);
			throw new IllegalArgumentException("[R4] : " + message);
		}
		if (regime == null) {
			final String message = "Grand Régime ne peut être NULL";
			LOG.error("[R4] : {}", message);
			throw new IllegalArgumentException("[R4] : Grand Régime ne peut être vide ou NULL");
		}
		if (caisse == null || caisse.trim().isEmpty()) {
			final String message = "Caisse Gestionnaire ne peut être NULL";
			LOG.error("[R4] : {}", message);
			throw new IllegalArgumentException("[R4] : Caisse Gestionnaire ne peut être vide ou NULL");
		}

		switch (natureAssurance.getRisque()) {

			case MALADIE:
				// Pas de contrôle
				break;

			case MATERNITE:
				if (qualite == Qualite.ASCENDANT_DESCENDANT_COLATERAUX) {
					final String message = "Nature d'assurance Maternité incompatible avec la qualité Ascendant, Descendant, Colatéraux Ascendants";
					LOG.warn("[R4] : {}", message);
					throw new IncompatibilitePrestationAttributException(message + " [R4]");
				}
				break;

			case ACCIDENT_TRAVAIL:
				// [R4] Assuré uniquement, sauf pour les non salariés agricoles (caisse se terminant par 1)
				if (qualite != Qualite.ASSURE) {
					// Non-assuré beneficiaries are accepted only in the agricultural régime with a
					// caisse code ending in '1'. The caisse code is non-empty here because of the
					// check above, so charAt cannot go out of range.
					if (regime != Regime.REGIME_AGRICOLE || caisse.charAt(caisse.length() - 1) != '1') {
						final String message = "Nature d'assurance Accidentn de Travail incompatbile avec la qualité du bénéficiaire (assuré uniquement sauf pour les non salariés agricoles)";
						LOG.warn("[R4] : {}", message);
						throw new IncompatibilitePrestationAttributException(message + " [R4]");
					}
				}
				break;

			case SMG:
				// Pas de contrôle
				break;

			case PREVENTION:
				final String message = "Prévention Maladie pas implémentée";
				LOG.error("[R4] : {}", message);
				throw new IllegalArgumentException("[R4] : " + message);

			default:
				final String message2 = "Nature d'assurance ne peut prendre la valeur : " + natureAssurance;
				LOG.error("[R4] : {}", message2);
				throw new IllegalArgumentException("[R4] : " + message2);
		}

	}

	/**
	 * [R5] : Contrôles sur la prescription<br>
	 * 
	 * @param specialite
	 *            Code spécialité du professionnel de santé
	 * @param codePresta
	 *            Code prestation
	 * @param groupeFoncGen
	 *            Groupe fonctionnel général
	 * @param prescription
	 *            Prescription
	 * @param dateExecution
	 *            La date d'éxécution
	 * @param topForcage
	 *            Top forcage du contrôle prescription (à 1, le contrôle ne sera effectué)
	 */
	public final void checkPrescription(String specialite, String codePresta, GroupeFonctionnelGeneral groupeFoncGen, Prescription prescription, String dateExecution, Boolean topForcage) {

		// Déplacement indemnities return before parameter validation, so null arguments are
		// accepted for them.
		if (groupeFoncGen == GroupeFonctionnelGeneral.INDEMNITES_DEPLACEMENT) {
			// [R5a] Indemnités de déplacement : fin du contrôle [R5]
			return;
		}

		// Vérification des paramètres
		if (specialite == null || specialite.trim().isEmpty()) {
			final String message = "Code spécialité ne peut être vide ou NULL";
			LOG.error("[R5] : {}", message);
			throw new IllegalArgumentException("[R5b] : " + message);
		}
		if (codePresta == null || codePresta.trim().isEmpty()) {
			final String message = "Code prestation ne peut être vide ou NULL";
			LOG.error("[R5] : {}", message);
			throw new IllegalArgumentException("[R5] : " + message);
		}
		// Dates are AAAAMMJJ strings. Because they have fixed width and digits only, compareTo
		// orders them chronologically.
		if (dateExecution == null || dateExecution.trim().length() < 8) {
			final String message = "Date exécution doit être au format AAAAMMJJ";
			LOG.error("[R5] : {}", message);
			throw new IllegalArgumentException("[R5] : " + message);
		}

		if (Boolean.TRUE.equals(topForcage)) {
			// Le contrôle est forcé.
			// Pas de contrôle, on sort immédiatement.
			return;
		}

		// [R5b] Si la prescription est absente...
		// ... tester si absence autorisée.
		if (prescription == null) {
			List<Table4> table4s = this.prestationNatureDao.findByPrestaAndDates(codePresta, dateExecution, specialite);
			if (table4s == null || table4s.isEmpty()) {
				// ...introuvable
				final String message = "Code prestation " + codePresta + " introuvable en table 4";
				LOG.error("[R5] : {}", message);
				throw new FatalError("[R5] : " + message);
			} else {

				// Only the first table 4 row for this prestation, date and spécialité is used. The
				// same rule applies in R3, R12 and R14.
				Table4 table4 = table4s.get(0);
				if (table4.getNecessPresc()) {
					final String message = "Prescription absente ou incomplète";
					LOG.warn("[R5] : {}", message);
					throw new IncompatibilitePrestationAttributForcableException(message + " [R5]");
				}
			}
			// car [R5c] et [R5d] supposent que la prescription existe.
			return;
		}

		// [R5b] : contrôle format date pour [R5c] puis [R5d]
		try {
			DateUtil.parserAAAAMMJJ(prescription.getDatePresc());
		} catch (FormatDateInvalideException e) {
			// date invalide
			final String message = "Date prescription invalide - " + e.getMessage();
			LOG.error("[R5] : {}", message);
			throw new IllegalArgumentException("[R5] : " + message);
		}

		// [R5c] + [R5d] : contrôle de succession des dates
		if (dateExecution.compareTo(prescription.getDatePresc()) < 0) {
			// La date d'un acte ne peut-être antérieure à la date de prescription.
			final String message = "La date d'un acte ne peut-être antérieure à la date de prescription";
			LOG.warn("[R5] : {}", message);
			throw new IncompatibilitePrestationAttributException(message + " [R5]");
		}

	}

	/**
	 * [R6] : Contrôle du numéro d'identification de facturation du prescripteur<br>
	 * 
	 * @param prescription
	 *            Prescription
	 */
	public final void checkPrescripteur(Prescription prescription) {

		// A null prescription passes without any check.
		if (prescription != null) {

			// [R6a] Numéro d'identification de facturation du prescripteur ne peut être vide ou NULL
			// Vérification paramètres...
			if (prescription.getNumIdentPresc() == null || prescription.getNumIdentPresc().isEmpty()) {
				final String message = "Numéro d'Identification de Facturation du Prescripteur ne peut être vide ou NULL";
				LOG.error("[R6] : {}", message);
				throw new IllegalArgumentException("[R6] :  " + message);
			}
			// ...vérification paramètres

			// [R6b] RPPS Prescripteur non communiqué
			if (prescription.getRppsPresc() != null && prescription.getRppsPresc().isEmpty()) {
				final String message = "RPPS du Prescripteur ne peut être vide (NULL accepté)";
				LOG.error("[R6] : {}", message);
				throw new IllegalArgumentException("[R6] :  " + message);
			}

			// [R6c] Contrôle de clé numéro d'identification
			if (!isValidCleNumIdent(prescription.getNumIdentPresc())) {
				final String message = "Numéro d'Identification de Facturation du Prescripteur incorrect (calcul de clé)";
				LOG.warn("[R6] : {}", message);
				throw new CleInvalideException(message + " [R6]");
			}

			// [R6d] Contrôle de clé RPPS Prescripteur
			if (prescription.getRppsPresc() != null && !isValidCleNumIdent(prescription.getRppsPresc())) {
				final String message = "Identifiant RPPS du Prescripteur incorrect (calcul de clé)";
				LOG.warn("[R6] : {}", message);
				throw new CleInvalideException(message + " [R6]");
			}
		}
	}

	/**
	 * [R6bis] : Contrôles Numéro National Immatriculation (NIR) bénéficiaire<br>
	 * 
	 * @param nir
	 *            Numéro National Immatriculation (NIR)
	 * @param modeSecurisation
	 *            Mode de sécurisation
	 */
	public final void checkNir(String nir, ModeSecurisation modeSecurisation) {

		// [R6bis] Numéro National Immatriculation...
		// ...ne peut être vide ou NULL
		if (nir == null || nir.isEmpty()) {
			final String message = "Numéro National d'Immatriculation ne peut être vide ou NULL";
			LOG.error("[R6bis] : {}", message);
			throw new IllegalArgumentException("[R6bis] :  " + message);
		}

		// The NIR key is only verified in these two modes. In the other modes, only a null or
		// empty NIR is rejected.
		if (modeSecurisation == ModeSecurisation.DEGRADE || modeSecurisation == ModeSecurisation.SESAM_SANS_VITALE) {
			// En mode Dégradé ou Sesam sans Vitale...

			// ...on vérifie la clé du NIR
			if (!PrestationRules.isValidNirKey(nir)) {
				final String message = "Numéro National d'Immatriculation incorrect (calcul de clé) : " + nir;
				LOG.warn("[R6bis] : {}", message);
				throw new CleInvalideException("[R6bis] : " + message + " [R6bis]");
			}
		}
	}

	/**
	 * [Règle A] et [Règle B] : Contrôles sur les codes modificateurs<br>
	 */
	public static void unimplementedRuleA() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	public static void unimplementedRuleB() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [Règle C] : Contrôle du prix unitaire par rapport aux tarifs conventionnels.<br>
	 * <p>
	 * <strong>Important</strong> : RIEN traiter en Java, le contrôle est effectué par le TP AMO .<br>
	 */
	public static void emptyRuleC() {
		// RIEN traiter en Java
		// Les contrôles seront traités par le TP AMO
	}

	/**
	 * [Règle D] : Contrôles sur les codes indemnité forfaitaire déplacement.<br>
	 */
	public static void emptyRuleD() {
		// RIEN traiter en Java
		// Les contrôles seront traités par le TP AMO
	}

	/**
	 * [R7] : <strong>Important</strong> : RIEN traiter en Java, le contrôle est effectué par le TP AMO.<br>
	 */
	public static void checkRegleR7() {
		// RIEN traiter en Java
	}

	/**
	 * [R8] : <strong>Important</strong> : RIEN traiter en Java, le contrôle est effectué par le TP AMO.<br>
	 */
	public static void checkRegleR8() {
		// RIEN traiter en Java
	}

	/**
	 * [R10] : <strong>Important</strong> : RIEN traiter en Java, le contrôle est effectué par le TP AMO.<br>
	 */
	public static void checkRegleR10() {
		// RIEN traiter en Java
	}

	/**
	 * [R11bis] : <strong>Important</strong> : RIEN traiter en Java, le contrôle est effectué par le TP AMO.<br>
	 */
	public static void checkRegleR11bis() {
		// RIEN traiter en Java
	}

	/**
	 * [R37bis] : <strong>Important</strong> : RIEN traiter en Java, le contrôle est effectué par le TP AMO.<br>
	 */
	public static void checkRegleR37bis() {
		// RIEN traiter en Java
	}

	/**
	 * [R37ter] : <strong>Important</strong> : RIEN traiter en Java, le contrôle est effectué par le TP AMO.<br>
	 */
	public static void checkRegleR37ter() {
		// RIEN traiter en Java
	}

	/**
	 * [R37quater] : <strong>Important</strong> : RIEN traiter en Java, le contrôle est effectué par le TP AMO.<br>
	 */
	public static void checkRegleR37quater() {
		// RIEN traiter en Java
	}

	/**
	 * [Règle E] : Contrôles de l'activité des Centres de Prévention, d'examens de Santé et Filière de Soins Centrées sur le Patient.<br>
	 */
	public static void unimplementedRuleE() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [Règle F] : Contrôles sur les codes indemnité kilométriques.<br>
	 */
	public static void unimplementedRuleF() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R12] Indemnités Forfaitaires de Déplacement<br>
	 * Contrôler les codes prestations avec type indemnité forfaitaire de déplacement (FD).
	 * 
	 * @param specialite
	 *            Code spécialité
	 * @param prestation
	 *            Information Prestation de la facture
	 * @param codeExecutant
	 *            Code Prestation à contrôler
	 */
	public final void checkIndemniteDeplacement(String specialite, InfoPrestation prestation, String codeExecutant) {

		// Vérification des paramètres
		if (specialite == null || specialite.trim().isEmpty()) {
			final String message = "Code spécialité ne peut être vide ou NULL";
			LOG.error("[R12] : {}", message);
			throw new IllegalArgumentException("[R12] : " + message);
		}

		if (codeExecutant == null || codeExecutant.trim().isEmpty()) {
			final String message = "Code prestation support ne peut être vide ou NULL";
			LOG.error("[R5] : {}", message);
			throw new IllegalArgumentException("[R5] : " + message);
		}
		if (prestation == null) {
			final String message = "Entité info prestation ne peut être NULL";
			LOG.error("[R12] : {}", message);
			throw new IllegalArgumentException("[R12] : " + message);
		}
		// Non-FD prestations return before the forcing flag and the table lookup.
		if (prestation.getGroupeFoncGen() != GroupeFonctionnelGeneral.INDEMNITES_DEPLACEMENT) {
			// prestation pas de type FD
			// [R12] Fin du contrôle
			return;
		}
		// else prestation de type FD

		if (Boolean.TRUE.equals(prestation.getTopForcageCode())) {
			// Le contrôle est forcé.
			// Pas de contrôle, on sort immédiatement.
			return;
		}

		// [R12] Rechercher code prestation...
		List<Table4> table4s = this.prestationNatureDao.findByPrestaAndDates(codeExecutant, prestation.getDateExec(), specialite);
		if (table4s == null || table4s.isEmpty()) {
			// ...introuvable
			final String message = "Code prestation " + codeExecutant + " introuvable en table 4";
			LOG.error("[R12] : {}", message);
			throw new FatalError("[R12] : " + message);
		}

		Table4 table4 = table4s.get(0);

		if (table4.getCompatId() == false) {
			// code prestation incompatible avec les indemnités de déplacement
			final String message = "Indemnités de déplacement incompatibles avec le code presatation " + codeExecutant;
			LOG.warn("[R12] : {}", message);
			throw new IncompatibilitePrestationAttributForcableException(message + " [R12]");
		}

	}

	/**
	 * [R14] : Contrôle des majorations de la prestation support
	 * 
	 * @param specialite
	 *            Code spécialité du professionnel de santé
	 * @param supportPresta
	 *            Information Prestation de la facture
	 * @param codePrestaSupport
	 *            Code Prestation de la facture
	 */
	public final void checkMajorationPrestation(String specialite, InfoPrestation supportPresta, String codePrestaSupport) {

		// Vérification des paramètres
		if (specialite == null || specialite.trim().isEmpty()) {
			final String message = "Code spécialité ne peut être vide ou NULL";
			LOG.error("[R14] : {}", message);
			throw new IllegalArgumentException("[R14] : " + message);
		}

		if (supportPresta == null) {
			final String message = "Entité Info prestation support ne peut être NULL";
			LOG.error("[R14] : {}", message);
			throw new IllegalArgumentException("[R14] : " + message);
		}
		if (codePrestaSupport == null || codePrestaSupport.trim().isEmpty()) {
			final String message = "Code prestation support ne peut être vide ou NULL";
			LOG.error("[R14] : {}", message);
			throw new IllegalArgumentException("[R14] : " + message);
		}

		// The order matters. A missing majoration ends the check first, then FD prestations are
		// left to R12, then forcing is tested.
		if (supportPresta.getComplPresta() == null) {

			// [R14a] Si Majoration non renseignée en entrée => Fin du contrôle
			return;

		} else {

			if (supportPresta.getGroupeFoncGen() != null && supportPresta.getGroupeFoncGen() == GroupeFonctionnelGeneral.INDEMNITES_DEPLACEMENT) {
				// [R14i] Indemnités de déplacement : contrôle effectué par [R12]
				return;
			} else {
				if (Boolean.TRUE.equals(supportPresta.getTopForcageCode())) {
					// Le contrôle est forcé.
					// Pas de contrôle, on sort immédiatement.
					return;
				}
			}

			// [R14c] Rechercher code prestation...
			List<Table4> codePrestations = this.prestationNatureDao.findByPrestaAndDates(codePrestaSupport, supportPresta.getDateExec(), specialite);
			if (codePrestations == null || codePrestations.isEmpty()) {

				// ...introuvable
				final String message = "Code prestation " + codePrestaSupport + " introuvable en table 4";
				LOG.error("[R14] : {}", message);
				throw new FatalError("[R14] : " + message);

			} else {

				Table4 codePrestation = codePrestations.get(0);

				// [R14de] Control valeur de compléments autorisés ou interdits :
				switch (supportPresta.getComplPresta()) {
					case DIMANCHE_JOUR_FERIE:
						if (!codePrestation.getCompatFerie()) {
							// [R14d] Code prestation support et Majoration dimanche ou jour férié incompatibles
							final String message = "Code prestation support " + codePrestaSupport + " et Majoration dimanche ou jour férié incompatibles";
							LOG.warn("[R14] : {}", message);
							throw new IncompatibilitePrestationAttributForcableException("[R14] : " + message + " [R14]");
						}
						break;
					case NUIT:
						if (!codePrestation.getCompatNuit()) {
							// [R14e] Code prestation support et Majoration nuit incompatibles
							final String message = "Code prestation support " + codePrestaSupport + " et Majoration nuit incompatibles";
							LOG.warn("[R14] : {}", message);
							throw new IncompatibilitePrestationAttributForcableException("[R14] : " + message + " [R14]");
						}
						break;
					// URGENCE needs no compatibility flag and ends the check.
					case URGENCE:
						// [R14b] Si Majoration complément : URGENCE => Fin du contrôle
						return;
					default:
						// ce cas normalement ne peut se produire
						final String message = "[R14] : Valeur Complément Prestation interdite : " + codePrestaSupport;
						LOG.error(message);
						throw new IllegalArgumentException(message);
				}
			}
		}
	}

	/**
	 * [R15] : Contrôles sur les prestations supplémentaires<br>
	 */
	public static void checkPrestationsSupplementaires() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R16] : Montant Honoraires<br>
	 * 
	 * @param montant
	 *            Montant Honoraires
	 * @param qualificatifDepense
	 *            Qualificatif dépense
	 */
	private static void checkMontantHonoraires(Long montant, QualificatifDepense qualificatifDepense) {

		// Vérification des paramètres
		if (montant == null || montant < 0L) {
			final String message = "Montant Honoraires ne peut être négatif ou NULL";
			LOG.error("[R16] : {}", message);
			throw new IllegalArgumentException("[R16] : " + message);
		}

		// The GRATUIT qualificatif requires an amount of exactly 0. Negative or null amounts are
		// already rejected above.
		if (qualificatifDepense == QualificatifDepense.GRATUIT && montant != 0L) {

			final String message = "Qualificatif Dépense et Montant Honoraires incompatibles (Honoraires à zéro pour les actes gratuits";
			LOG.warn("[R16] : {}", message);
			throw new IncompatibilitePrestationAttributException(message + " [R16]");
		}

	}

	/**
	 * [R17] : Contrôles sur le qualificatif de type de dépense<br>
	 * 
	 * @param specialite
	 *            Code spécialité du professionnel de santé
	 * @param codePresta
	 *            Code prestation
	 * @param qualificatifDepense
	 *            Qualificatif dépense
	 * @param specialiteParticuliere
	 *            Situation particuliere (statut AME ou ASSURE)
	 * @param topForcage
	 *            Top forcage du contrôle code prestation et qualificatif dépense (à 1, le contrôle ne sera effectué)
	 */
	public final void checkQualificatifDepense(String specialite, String codePresta, QualificatifDepense qualificatifDepense, SituationParticuliere specialiteParticuliere, Boolean topForcage) {

		// Vérification des paramètres
		if (specialite == null || specialite.trim().isEmpty()) {
			final String message = "Code spécialité ne peut être vide ou NULL";
			LOG.error("[R17] : {}", message);
			throw new IllegalArgumentException("[R17] : " + message);
		}
		if (codePresta == null || codePresta.trim().isEmpty()) {
			final String message = "Code prestation ne peut être vide ou NULL";
			LOG.error("[R17] : {}", message);
			throw new IllegalArgumentException("[R17] : " + message);
		}

		// Traiter indépendamment du forçage du contrôle code prestation/qualificatif dépense (à 1, le contrôle ne sera effectué)
		if (specialiteParticuliere == SituationParticuliere.AME_BASE && qualificatifDepense != QualificatifDepense.NON_REMBOURSABLE) {
			// Tous les acte d'un bénéficiaire AME doivent être indiqués non remboursables
			final String message = "Qualificatif Dépense forcément Non Remboursable pour un bénéficiaire de l'AME";
			LOG.warn("{}", message);
			throw new IncompatibilitePrestationAttributException(message);
		} else {
			if ("HN".equals(codePresta) || "PHN".equals(codePresta)) {
				if (qualificatifDepense != QualificatifDepense.NON_REMBOURSABLE) {
					final String message = "Qualificatif Dépense forcément Non Remboursable pour acte " + codePresta;
					LOG.warn("{}", message);
					throw new IncompatibilitePrestationAttributException(message);
				}
			}
		}

		if (Boolean.TRUE.equals(topForcage)) {
			// Le contrôle est forcé.
			// Pas de contrôle, on sort immédiatement.
			return;
		}

		// A null qualificatif passes the forceable part of the check.
		if (qualificatifDepense == null) {
			// qualificatif dépense non communiqué
			// [R17] Fin du contrôle
			return;
		}
		// else, contrôle du qualificatif dépense

		// [R17b] Rechercher code prestation...
		List<Table7> table7s = this.depenseQualificatifDao.findByPrestaAndSpec(codePresta, specialite);
		// recherche NOK ?
		if (table7s == null || table7s.isEmpty()) {
			// ...introuvable
			final String message = "Code prestation " + codePresta + " introuvable en table 7";
			LOG.error("[R17] : {}", message);
			throw new FatalError("[R17] : " + message);
		} else {

			// Only the first table 7 row for this prestation and spécialité is used.
			Table7 table7 = table7s.get(0);

			switch (qualificatifDepense) {

				case ENTENTE_DIRECTE:
					if (!table7.getEntenteDirecte()) {
						final String message = "Code prestation " + codePresta + " incompatible avec le qualificatif de dépense Entente Directe";
						LOG.warn("[R17] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException(message + " [R17]");
					}
					break;

				case EXIGENCE_PARTICULIERE:
					if (!table7.getDepassExigence()) {
						final String message = "Code prestation " + codePresta + " incompatible avec le qualificatif de dépense Exigence Particulière";
						LOG.warn("[R17] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException(message + " [R17]");
					}
					break;

				case DEPLACEMENT_NON_PRESCRIT:
					if (!table7.getDeplNonPresc()) {
						final String message = "Code prestation " + codePresta + " incompatible avec le qualificatif de dépense Déplacement Non Prescrit";
						LOG.warn("[R17] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException(message + " [R17]");
					}
					break;
				case GRATUIT:
					if (!table7.getGratuit()) {
						final String message = "Code prestation " + codePresta + " incompatible avec le qualificatif de dépense Gratuit";
						LOG.warn("[R17] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException(message + " [R17]");
					}

					break;

				case NON_REMBOURSABLE:
					if (!table7.getNonRemboursable()) {
						final String message = "Code prestation " + codePresta + " incompatible avec le qualificatif de dépense Non Remboursable";
						LOG.warn("[R17] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException(message + " [R17]");
					}
					break;

				case DEPASSEMENT_AUTORISE:
					if (!table7.getDepassAutorise()) {
						final String message = "Code prestation " + codePresta + " incompatible avec le qualificatif de dépense Dépassement Autorisé";
						LOG.warn("[R17] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException(message + " [R17]");
					}
					break;

				case DEPASSEMENT_MAITRISE:
					if (!table7.getDepassMaitrise()) {
						final String message = "Code prestation " + codePresta + " incompatible avec le qualificatif de dépense Dépassement Maîtrisé";
						LOG.warn("[R17] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException(message + " [R17]");
					}
					break;

				case DEPASSEMENT_AUTORISE_ET_ENTENTE_DIRECTE:
					if (!table7.getCumulDaEd()) {
						final String message = "Code prestation " + codePresta + " incompatible avec le qualificatif de dépense CUMUL Dépassement Autorisé + Entente Directe";
						LOG.warn("[R17] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException("Code prestation " + codePresta + " incompatible avec le qualificatif de dépense CUMUL Dépassement Autorisé et Entente Directe [R17]");
					}
					break;

				case DEPASSEMENT_MAITRISE_ET_EXIGENCE_PARTICULIERE:
					if (!table7.getCumulDmDe()) {
						final String message = "Code prestation " + codePresta + " incompatible avec le qualificatif de dépense CUMUL Dépassement Maîtrisé + Dépassement Exigence";
						LOG.warn("[R17] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException(message + " [R17]");
					}
					break;

				case SOUMIS_ACCORD_PEC_SMG:
					if (!table7.getPecSmg()) {
						final String message = "Code prestation " + codePresta + " incompatible avec le qualificatif de dépense Prise En Charge SMG";
						LOG.warn("[R17] : {}", message);
						throw new IncompatibilitePrestationAttributForcableException(message + " [R17]");
					}
					break;

				default:
					// On ne doit pas arriver ici
					final String message = "Valeur Qualificatif Dépense interdite : " + qualificatifDepense;
					LOG.error("[R17] : {}", message);
					throw new IllegalArgumentException("[R17] : " + message);
			}
		}

	}

	/**
	 * [R17bis] : Contrôle sur les prestations associées<br>
	 * 
	 * @param specialite
	 *            Code prestation secondaire
	 * @param typePresta
	 *            Type de prestation
	 * @param codePresta
	 *            Code prestation
	 * @param typeNomenclature
	 *            Type Nomenclature
	 */
	public final void checkPrestationAssociee(String specialite, TypePrestation typePresta, String codePresta, TypeNomenclature typeNomenclature) {

		// Vérification des paramètres
		if (specialite == null || specialite.trim().isEmpty()) {
			final String message = "Code prestation ne peut être vide ou NULL";
			LOG.error("[R17bis] : {}", message);
			throw new IllegalArgumentException("[R17bis] : " + message);
		}
		if (codePresta == null || codePresta.trim().isEmpty()) {
			final String message = "Code prestation ne peut être vide ou NULL";
			LOG.error("[R17bis] : {}", message);
			throw new IllegalArgumentException("[R17bis] : " + message);
		}

		if (typePresta != TypePrestation.SECONDAIRE) {
			// [R17bis] Acte principal => Fin de contrôle
			return;
		}

		// [R17bis] Rechercher code prestation...
		List<Table12> table12s = this.nomenclatureAssocDao.findByPrestaAndNomenclature(specialite, typeNomenclature);
		// If the lookup finds nothing, the method returns without error.
		if (table12s != null && !table12s.isEmpty()) {
			// ...trouvée
			Table12 table12 = table12s.get(0);

			// The association list holds codes delimited by "|". Example "|C|V|": code "V" matches
			// through "|V|", and "*" accepts any code. No table 12 row at all means no restriction
			// applies.
			if ("*".equals(table12.getListeCodePrestaAssoc()) || table12.getListeCodePrestaAssoc().indexOf("|" + codePresta + "|") != -1) {
				// OK
				return;
			} else {
				// Le code prestation ne peut être associé avec le code...
				final String message = "Le code prestation " + specialite + " ne peut être associé avec le code " + codePresta;
				LOG.warn("[R17bis] {}", message);
				throw new IncompatibilitePrestationAttributForcableException(message + " [R17bis]");
			}
		}

	}

	/**
	 * [R17ter] : Contrôle d'incompatibilités entre code prestation et code modificateur<br>
	 */
	public static void checkIncompatibiliteCodeModificateur() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R18] : Contrôle d'éligibilité du bénéficiaire à la FSE sécurisée SESAM-Vitale<br>
	 * 
	 * @param codeSituation
	 *            Code situation
	 * @param modeSecurisation
	 *            Mode de sécurisation
	 */
	public static void checkSituationBeneficiaire(String codeSituation, ModeSecurisation modeSecurisation) {

		if (modeSecurisation != ModeSecurisation.DEGRADE && modeSecurisation != ModeSecurisation.SESAM_SANS_VITALE) {
			// [R18] : Contrôle uniquement hors mode dégradé et SESAM sans vitale

			// Vérification des paramètres
			if (codeSituation == null || codeSituation.length() != 4) {
				final String message = "Code Situation doit être sur 4 positions numériques";
				LOG.error("[R18] : {}", message);
				throw new IllegalArgumentException("[R18] : " + message);
			}

			try {
				// A FseNonAttendueException thrown inside the try is not caught by the
				// NumberFormatException handler, so it propagates unchanged.
				int codeSituationNumerique = Integer.parseInt(codeSituation);
				// The bounds are inclusive: 9020 through 9024 all refuse a secured FSE.
				if (codeSituationNumerique >= 9020 && codeSituationNumerique <= 9024) {
					final String message = "La situation du bénéficiaire ne permet pas de FSE sécurisée SESAM-Vitale";
					LOG.warn("[R18] : {}", message);
					throw new FseNonAttendueException(message + " [R18]");
				}
			} catch (NumberFormatException e) {
				// invalide
				final String message = "Code Situation non numérique : " + codeSituation;
				LOG.error("[R18] : {}", message);
				throw new IllegalArgumentException("[R18] : " + message);
			}
		}
	}

	/**
	 * [R20] : Contrôle de la présence d'une facture originale<br>
	 * <p>
	 * <strong>Important</strong> : RIEN traiter en Java<br>
	 */
	private static void checkFactureOriginale() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R200] : Contrôle Forçage Saisie Tarif d'une prestation<br>
	 * <p>
	 * <strong>Important</strong> : RIEN traiter en Java<br>
	 */
	private static void checkForcageSaisieTarif() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R201] : Contrôle Valorisation (Montant ou Forçage) TP AMO de la facture<br>
	 * <p>
	 * <strong>Important</strong> : RIEN traiter en Java<br>
	 */
	private static void checkValorisationTpAmo() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R211] : Contrôle Valorisation TP AMO de la facture (Montant Forçage MODIFIÉ ou Forçage Facturation)<br>
	 * <p>
	 * <strong>Important</strong> : RIEN traiter en Java<br>
	 */
	private static void checkValorisationTpAmoModifiee() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R21] & [R22] : Contrôle de l'existence et Contrôle des avenants<br>
	 * <p>
	 * <strong>Important</strong> : RIEN traiter en Java.<br>
	 */
	private static void checkExistenceAvenants() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R25.0] : Contrôles de la nature d'assurance Accident de Travail<br>
	 * 
	 * @param natureAssurance
	 *            Nature assurance
	 */
	public static void checkFeuilletAt(NatureAssuranceAT natureAssurance) {

		// natureAssurance must be non-null. The check only tests that the FAT presentation flag is
		// set.
		if (!natureAssurance.isTopPresentationFAT()) {
			// si l'AT n'a pas présenté le FAT associé à l'arrêt de travail.

			// Fin du contrôle
			final String message = "La présentation d'un Feuillet AT est nécessaire à la réalisation d'une FSE au risque AT";
			LOG.warn("R[25.0] : {}", message);
			throw new AbsenceFeuilletAtException(message + " [R25.0]");
		}
	}

	/**
	 * [R25.1] : Contrôles du caisse gestionnaire du risque accident de travail<br>
	 * 
	 * @param organismeAt
	 *            Organisme AT
	 */
	public final void checkOrganismeAt(String organismeAt) {

		// Vérification des paramètres
		if (organismeAt == null || organismeAt.length() != 9) {
			final String message = "Organisme Gestionnaire Risque AT doit être sur 9 positions numériques";
			LOG.error("[R25.1] : {}", message);
			throw new IllegalArgumentException("[R25.1] : " + message);
		}

		// The first two characters of the 9-character organisation code are the régime code.
		Table11_1 table11_1 = this.regimeDao.findById(organismeAt.substring(0, 2));
		if (table11_1 == null) {
			// Le code régime doit être référencé dans la table 11.1.
			final String message = "Code Régime (" + organismeAt.substring(0, 2) + ") introuvable en table 11.1";
			LOG.error("[R25.1] : {}", message);
			throw new FatalError("[R25.1] : " + message);
		}

		if (!table11_1.getRisqueAt()) {
			// si le régime ne gère pas l'AT.

			// Fin du contrôle
			final String message = "Pas de couverture du risque AT pour ce régime. La règlementation prévoit l'envoi d'une FSE au risque Maladie";
			LOG.warn("[25.1] {}.", message);
			throw new FseAtForcableException(message + " [R25.1].");
		}
	}

	/**
	 * [R25.2] : Contrôles Recevabilité Code Gestion dans règles FSE AT<br>
	 * 
	 * @param organismeAt
	 *            Organisme AT
	 * @param topPriseEnChargeArmateur
	 *            Top prise en charge Armateur
	 * @param codeGestionBenef
	 *            Code Gestion bénéficiaire
	 */
	public final void checkFseAtOrganisme(String organismeAt, Boolean topPriseEnChargeArmateur, String codeGestionBenef) {

		// Vérification des paramètres
		if (organismeAt == null || organismeAt.length() != 9) {
			final String message = "Organisme Gestionnaire Risque AT doit être sur 9 positions numériques";
			LOG.error("[R25.2] : {}", message);
			throw new IllegalArgumentException("[R25.2] : " + message);
		}

		// Régime "06" requires the armateur flag. True ends in FseAtImpossibleException. False
		// falls through to the checks that follow.
		if ("06".equals(organismeAt.substring(0, 2))) {
			// si cas d'un ENIM

			if (topPriseEnChargeArmateur == null) {
				final String messageErreur = "Le Top Prise en Charge Armateur doit être renseigné pour l'ENIM";
				LOG.error("[R25.2] : {}", messageErreur);
				throw new IllegalArgumentException("[R25.2] : " + messageErreur);
			}

			if (topPriseEnChargeArmateur) {
				// si l'ENIM est pris en charge par l'armateur.

				// Fin du contrôle
				final String message = "Impossible d'envoyer une FSE à l'ENIM en AT, si celui-ci est pris en charge par l'armateur. La règlementation prévoit l'envoi d'une Feuille de Soins Papier au risque AT";
				LOG.warn("[25.2] {}", message);
				throw new FseAtImpossibleException(message + " [25.2]");
			}
			// sinon, si le top est à 0, test si régime général et code gestion bénéf

		}

		// Régime "01" with code gestion 23 or 29 is refused before the table 11.2 lookup, so no
		// database access happens in that case.
		if ("01".equals(organismeAt.substring(0, 2)) && ("23".equals(codeGestionBenef) || "29".equals(codeGestionBenef))) {
			// si cas d'un Régime Général dont le code gestion benef est 23 ou 29

			// Fin du contrôle
			final String message = "Pas de FSE AT pour le Régime Général si le code gestion du bénéficiaire est 23 ou 29. La règlementation prévoit l'envoi d'une Feuille de Soins Papier au risque AT";
			LOG.warn("[25.2] {}.", message);
			throw new FseAtForcableException(message + " [25.2].");
		}

		// [R25.2b] Rechercher...
		List<Table11_2> table11_2s = this.organismeAtDao.findByRegimeCaisseCentre(organismeAt.substring(0, 2), organismeAt.substring(2, 5), organismeAt.substring(5, 9));

		if (table11_2s != null && !table11_2s.isEmpty()) {

			// ...trouvé
			Table11_2 table11_2 = table11_2s.get(0);

			// Only the first row returned is consulted.
			if (table11_2.getFseAt() == false) {
				// si top de gestion des FSE AT à 0 FSE AT pas acceptées => Fin des contrôles.
				final String message = "L'organisme n'accepte pas les FSE AT. La règlementation prévoit l'envoi d'une Feuille de Soins Papier au risque AT";
				LOG.warn("[25.2] {}.", message);
				throw new FseAtForcableException(message + " [25.2].");
			}

		} else {
			// ...introuvable
			final String message = "Organisme (" + organismeAt + ") introuvable en table 11.2";
			LOG.error("[R25.2] : {}", message);
			throw new FatalError("[R25.2] : " + message);
		}
	}

	/**
	 * [R25.4] : Contrôles de l'organisme support de l'AT<br>
	 * 
	 * @param organismeAt
	 *            Organisme AT
	 * @param posOrgaAtSupport
	 *            Position de l'organisme AT support
	 * @param codeGestionBenef
	 *            Code Grestion Bénéficiaire
	 */
	public final void checkPositionOrgaAt(String organismeAt, PositionOrgaATSupport posOrgaAtSupport, String codeGestionBenef) {

		// Vérification des paramètres
		if (organismeAt == null || organismeAt.length() != 9) {
			final String message = "Organisme Gestionnaire Risque AT doit être sur 9 positions numériques";
			LOG.error("[R25.4] : {}", message);
			throw new IllegalArgumentException("[R25.4] : " + message);
		}
		if (posOrgaAtSupport == null) {
			final String message = "Position Organisme AT en Carte Vitale ne peut être NULL";
			LOG.error("[R25.4] : {}", message);
			throw new IllegalArgumentException("[R25.4] : " + message);
		}

		if (posOrgaAtSupport == PositionOrgaATSupport.ABSENT) {
			// si l'organisme AT n'a pas été inscrit sur le support AT, il doit être renseigné à partir de la CV ou de l'ADR
			// Fin du contrôle
			final String message = "Si l'organisme AT n'est pas inscrit sur le support AT, il doit être renseigné à partir de la Carte Vitale ou de la réponse ADR";
			LOG.warn("[25.4] {}", message);
			throw new FseAtImpossibleException(message + " [25.4]");
		}

		// For these positions the check stops here, so the régime "01"/23/29 rule and the table
		// 11.3 lookup only apply to the remaining positions.
		if (posOrgaAtSupport == PositionOrgaATSupport.AT_1 || posOrgaAtSupport == PositionOrgaATSupport.AT_2 || posOrgaAtSupport == PositionOrgaATSupport.GESTIONNAIRE_AT_DEFAUT) {
			// Pas de contrôle de cohérence avec le paragraphe 25.1
			return;
		}

		if ("01".equals(organismeAt.substring(0, 2)) && ("23".equals(codeGestionBenef) || "29".equals(codeGestionBenef))) {
			// si cas d'un Régime Général dont le code gestion benef est 23 ou 29
			// Fin du contrôle
			final String message = "Pas de FSE AT pour le Régime Général si le code gestion du bénéficiaire est 23 ou 29. La règlementation prévoit l'envoi d'une Feuille de Soins Papier au risque AT";
			LOG.warn("[25.4] {}.", message);
			throw new FseAtForcableException(message + " [25.4].");
		}

		// [R25.4b] Rechercher...
		List<Table11_3> table11_3s = this.organismeAtSupportDao.findByRegime(organismeAt.substring(0, 2));
		if (table11_3s == null || table11_3s.isEmpty()) {
			final String message = "Organisme (" + organismeAt + ") introuvable en table 11.3";
			LOG.error("[R25.4] : {}", message);
			throw new FatalError("[R25.4] : " + message);

		} else {
			// ...trouvé
			Table11_3 table11_3 = table11_3s.get(0);

			// When table 11.3 refuses FSE AT, the method throws in every case. The table 11.1 flag
			// only chooses which message is sent: paper form at risk AT, or at risk Maladie.
			if (table11_3.getFseAt() == false) {
				// si top de gestion des FSE AT à 0
				Table11_1 table11_1 = this.regimeDao.findById(organismeAt.substring(0, 2));
				if (table11_1 == null) {
					// Le code régime doit être référencé dans la table 11.1.
					final String message = "Code Régime (" + organismeAt.substring(0, 2) + ") introuvable en table 11.1";
					LOG.error("[R25.4] : {}", message);
					throw new FatalError("[R25.4] : " + message);
				}
				if (table11_1.getRisqueAt()) {
					// si le régime gère l'AT.

					// Fin du contrôle
					final String message = "L'organisme n'accepte pas l'envoi de FSE AT à l'organisme Maladie. La règlementation prévoit l'envoi d'une Feuille de Soins Papier au risque AT";
					LOG.warn("{}.", message);
					throw new FseAtForcableException(message + " [R25.4]");
				}
				// else --> alors on a table 11.1 (Top Gestion Régime du Risque AT) à 0
				final String message = "L'organisme n'accepte pas l'envoi de FSE AT à l'organisme Maladie et ne couvre pas le risque AT. La règlementation prévoit l'envoi d'une Feuille de Soins Papier au risque Maladie";
				LOG.warn("{}.", message);
				throw new FseAtForcableException(message + " [R25.4].");
			}
		}
	}

	/**
	 * [R25.6] : Contrôles de l'organisme support de l'AT<br>
	 * 
	 * @param posOrgaAtSupport
	 *            Position de l'organisme Support AT
	 * @param modeSecurisation
	 *            Mode de sécurisation
	 */
	public static void checkSupportAmo(PositionOrgaATSupport posOrgaAtSupport, ModeSecurisation modeSecurisation) {

		if (posOrgaAtSupport == null) {
			final String message = "Position Organisme AT  Support AMO ne peut être NULL";
			LOG.error("[R25.6] : Position Organisme AT Support AMO ne peut être NULL");
			throw new IllegalArgumentException("[R25.6] : " + message);
		}
		if (modeSecurisation == null) {
			final String message = "Mode sécurisation ne peut être NULL";
			LOG.error("[R25.6] : {}", message);
			throw new IllegalArgumentException("[R25.6] : " + message);
		}

		if (posOrgaAtSupport == PositionOrgaATSupport.ABSENT) {

			if (modeSecurisation != ModeSecurisation.DEGRADE && modeSecurisation != ModeSecurisation.SESAM_SANS_VITALE) {
				final String message = "L'AT n'est pas issu du support AMO (Carte Vitale ou ADR). La règlementation prévoit l'envoi d'une FSE dégradée au risque AT";
				LOG.warn("[R25.6] L'AT n'est pas issu du support AMO (Carte Vitale ou ADR) La règlementation prévoit l'envoi d'une FSE dégradée au risque AT");
				throw new ModeSecurisationImpossibleException(message + " [R25.6]");
			}
		}
	}

	/**
	 * [R26] : Contrôles Date AT en mode dégradée<br>
	 * 
	 * @param natureAssurance
	 *            Nature Assurance
	 */
	public static void checkDateAt(NatureAssurance natureAssurance) {

		if (natureAssurance.getRisque() == Risque.ACCIDENT_TRAVAIL) {

			// The AT risk implies a NatureAssuranceAT instance. Any other class would throw
			// ClassCastException.
			NatureAssuranceAT natureAssuranceAT = (NatureAssuranceAT) natureAssurance;

			if (natureAssuranceAT.getDateAt() == null) {
				// La date AT est absente
				final String message = "Date AT absente";
				LOG.warn("[R26] {}", message);
				throw new FseAtImpossibleException(message + " [R26]");
			}

			// Vérification format date
			try {
				DateUtil.parserAAAAMMJJ(natureAssuranceAT.getDateAt());
			} catch (FormatDateInvalideException e) {
				// date invalide
				final String message = "Date AT invalide - " + e.getMessage();
				LOG.error("[R26] : {}", message);
				throw new IllegalArgumentException("[R26] : " + message);
			}

		}
		// else, pas de risque Accident de Travail --> contrôle non concerné
	}

	/**
	 * [R27] : Contrôles Numéro AT en mode dégradée<br>
	 * 
	 * @param natureAssurance
	 *            Nature Assurance
	 */
	public final void checkNumAt(NatureAssurance natureAssurance) {

		if (natureAssurance.getRisque() == Risque.ACCIDENT_TRAVAIL) {

			// A null AT number is not checked. Only AT numbers from organisations whose code
			// starts with "01" have their format and key verified.
			if (((NatureAssuranceAT) natureAssurance).getNumAt() != null) {

				String numAt = ((NatureAssuranceAT) natureAssurance).getNumAt();

				if (((NatureAssuranceAT) natureAssurance).getOrgaAt().startsWith("01")) {
					// Si gestionnaire du risque AT appartient au régime général...

					if (numAt.length() != 9 || !StringUtil.estNumerique(numAt)) {
						// 9 positions numériques
						final String message = "Numéro d'AT doit être sur 9 positions numériques (8 + 1 clé)";
						LOG.warn("[R27] : {}", message);
						throw new FseAtImpossibleException(message + " [R27]");
					}

					// Contrôle de la clé du numéro d'AT :
					if (!PrestationRules.isValidCleNumIdent(numAt)) {
						final String message = "Numéro d'AT incorrect (calcul de clé)";
						LOG.warn("[R27] : {}", message);
						throw new CleInvalideException(message + " [R27]");
					}
				}
			}
			// ... sinon pas de contrôle.
		}
		// else, pas de risque Accident de Travail --> contrôle non concerné
	}

	/**
	 * [R28] : Contrôles Cohérence Date AT Dates Execution<br>
	 * 
	 * @param dateExecution
	 *            Date d'Execution
	 * @param natureAssurance
	 *            Nature Assurance
	 */
	public static void checkDateAtExecution(String dateExecution, NatureAssurance natureAssurance) {

		if (natureAssurance.getRisque() == Risque.ACCIDENT_TRAVAIL) {

			// Vérification format date exécution
			try {
				DateUtil.parserAAAAMMJJ(dateExecution);
			} catch (FormatDateInvalideException e) {
				// date invalide
				final String messageErreur = "Date exécution invalide - " + e.getMessage();
				LOG.error("[R28] : {}", messageErreur);
				throw new IllegalArgumentException("[R28] : " + messageErreur);
			}

			// Vérification format date AT de la nature assurance
			try {
				DateUtil.verifierFormatAAAAMMJJ(((NatureAssuranceAT) natureAssurance).getDateAt());
			} catch (FormatDateInvalideException e) {
				// date invalide
				final String message = "Date AT invalide - " + e.getMessage();
				LOG.error("[R28] : {}", message);
				throw new IllegalArgumentException("[R28] : " + message);
			}

			// [R28] : La date de l'AT doit être antérieure à la date des soins
			if (dateExecution.compareTo(((NatureAssuranceAT) natureAssurance).getDateAt()) < 0) {
				// Date de l'AT postérieure à la date de soins --> NOK
				final String message = "La date de l'AT doit être antérieure à la date des soins";
				LOG.warn("[R28] {}", message);
				throw new FseAtImpossibleException(message + " [R28]");
			}

		}
		// else, pas de risque Accident de Travail --> contrôle non concerné
	}

	/**
	 * [R29] : Contrôles Cohérence TP AMO et Risque AT<br>
	 * 
	 * @param natureAssurance
	 *            Nature Assurance
	 * @param topTp
	 *            Top contexte TP
	 */
	public static void checkTpAmo(NatureAssurance natureAssurance, boolean topTp) {

		if (natureAssurance.getRisque() == Risque.ACCIDENT_TRAVAIL) {

			if (!topTp) {
				final String message = "TP AMO obligatoire avec la Nature d'Assurance AT";
				LOG.warn("[R29]{}", message);
				throw new ProblemeContexteTpException(message + " [R29]");
			}

		}
		// else, pas de risque Accident de Travail --> contrôle non concerné
	}

	/**
	 * [R30] : Contrôles Date Maternité<br>
	 * 
	 * @param natureAssurance
	 *            Nature Assurance
	 */
	public static void checkDateMaternite(NatureAssurance natureAssurance) {

		if (natureAssurance.getRisque() == Risque.MATERNITE) {

			NatureAssuranceMaternite natureAssuranceMaternite = (NatureAssuranceMaternite) natureAssurance;

			if (natureAssuranceMaternite.getDateMaternite() == null) {
				// La date de maternité est absente
				final String message = "Date Maternité absente";
				LOG.warn("[R30] {}", message);
				throw new FseMaterniteImpossibleException(message + " [R30]");
			}

			// Vérification format date
			try {
				DateUtil.parserAAAAMMJJ(natureAssuranceMaternite.getDateMaternite());
			} catch (FormatDateInvalideException e) {
				// date invalide
				final String message = "Date Maternité invalide - " + e.getMessage();
				LOG.error("[R30] : {}", message);
				throw new IllegalArgumentException("[R30] : " + message);
			}

		}
		// else, le contrôle concerne la nature d'assurance Maternité
	}

	/**
	 * [R31] : Contrôles Cohérence Date Maternité Dates Execution<br>
	 * 
	 * @param dateExecution
	 *            Date d'Execution
	 * @param natureAssurance
	 *            Nature Assurance
	 */
	public static void checkDateExecMaternite(String dateExecution, NatureAssurance natureAssurance) {

		if (natureAssurance.getRisque() == Risque.MATERNITE) {

			// Vérification format date exécution
			try {
				DateUtil.parserAAAAMMJJ(dateExecution);
			} catch (FormatDateInvalideException e) {
				// date invalide
				final String messageErreur = "Date exécution invalide - " + e.getMessage();
				LOG.error("[R31] : {}", messageErreur);
				throw new IllegalArgumentException("[R31] : " + messageErreur);
			}

			// Vérification format date Maternité de la nature assurance
			try {
				DateUtil.parserAAAAMMJJ(((NatureAssuranceMaternite) natureAssurance).getDateMaternite());
			} catch (FormatDateInvalideException e) {
				// date invalide
				final String message = "Date Maternité invalide - " + e.getMessage();
				LOG.error("[R31] : {}", message);
				throw new IllegalArgumentException("[R31] : " + message);
			}

			// A maternité date on the same day as execution passes; only a later maternité date
			// fails.
			if (dateExecution.compareTo(((NatureAssuranceMaternite) natureAssurance).getDateMaternite()) < 0) {
				// Date de Maternité postérieure à la date de soins --> NOK
				final String message = "La date de Maternité doit être antérieure à la date des soins";
				LOG.warn("[R31] {}", message);
				throw new FseMaterniteImpossibleException(message + " [R31]");
			}

		}
		// else, pas de risque Maternité --> contrôle non concerné
	}

	/**
	 * [R32] : Contrôle de recopie du N° AT à chaque ligne dans le cas d’une FSE AT<br>
	 * Cette fonction ne doit plus être appelée.<br>
	 * <strong>Regle non impléméntée.Un appel inutile à cette méthode jettera une exception</strong>
	 */
	private static void checkRecopieNumAt() {
		throw new UnsupportedOperationException("La fonction R32 ne doit plus être appelée.");
	}

	/**
	 * [R33] : Pas d'envoi de FSE sécurisées dans certains cas (ex. Support)<br>
	 * 
	 * @param support
	 *            Code spécialité
	 * @param modeSecurisation
	 *            Mode de sécurisation
	 * @param prestation
	 *            Prestation
	 */
	public static void checkModeSecurisationSupport(String support, ModeSecurisation modeSecurisation, Prestation prestation) {

		// Vérification des paramètres
		if (support == null || support.trim().isEmpty()) {
			final String messageErreur = "Code spécialité ne peut être vide ou NULL";
			LOG.error("[R33] : {}", messageErreur);
			throw new IllegalArgumentException("[R33] : " + messageErreur);
		}

		if (prestation == null) {
			final String message = "Prestation ne peut être vide ou NULL";
			LOG.error("[R33] : {}", message);
			throw new IllegalArgumentException("[R33] : " + message);
		}

		// getInfoPresta must be non-null. Only SUPPORT prestations are restricted further.
		if (prestation.getInfoPresta().getTypePresta() != TypePrestation.SUPPORT) {
			// prestation non support --> OK
			return;
		}

		// Spécialités autres que 30, 37, 38, 39 et 40 en mode Sésam Sans Vitale --> NOK
		// sinon --> OK
		if (modeSecurisation == ModeSecurisation.SESAM_SANS_VITALE) {
			// et si mode Sesam sans Vitale
			if (prestation.getInfoPresta().getGroupeFoncGen() == GroupeFonctionnelGeneral.TELEMEDECINE) {
				// cas spécial Télémédecine, pas d'envoi obligatoire en dégradé
				return;
			}

			// Spécialités 30, 37, 38, 39 and 40 always pass in this mode.
			if (!("30".equals(support) || "37".equals(support) || "38".equals(support) || "39".equals(support) || "40".equals(support))) {

				if (prestation.getFamille() == Famille.PHARMACIEN) {

					throw new UnsupportedOperationException("PrestationPharma non gérée");

				} else if (prestation.getFamille() == Famille.FOURNISSEUR) {

					PrestationFR prestationFR = (PrestationFR) prestation;

					// Fournisseur prestations pass when an LPP list object is present, even an
					// empty one, or when the prestation is SECONDAIRE.
					if (prestationFR.getListLpp() != null || prestationFR.getInfoPresta().getTypePresta() == TypePrestation.SECONDAIRE) {
						return;

					} else {
						// envoi impossible
						final String message = "Mode SESAM Sans Vitale impossible dans ce cas pour la spécialité ";
						LOG.warn("[R33] {}", message, support);
						throw new ModeSecurisationImpossibleException(message + support + " [R33]");
					}

				} else {
					// envoi impossible
					final String message = "Mode SESAM Sans Vitale n'est pas autorisé pour le code spécialité ";
					LOG.warn("[R33] {}", message, support);
					throw new ModeSecurisationImpossibleException(message + support + " [R33]");
				}
			}
		}
	}

	/**
	 * [R33bis] :Contrôle présence TX<br>
	 * 
	 * @param codeSituation
	 *            Code Situation
	 * @param tauxCode
	 *            Code taux
	 * @param modeSecurisation
	 *            Mode sécurisation
	 * @param regime
	 *            Code gestion
	 */
	public final void checkCodeSituation(String codeSituation, Integer tauxCode, ModeSecurisation modeSecurisation, Regime regime) {

		// Vérification des paramètres
		if (codeSituation != null && codeSituation.length() != 4) {
			// A null code situation is accepted here. Only a non-null value of a length other than
			// 4 is rejected.
			final String message = "Code situation doit-être sur 4 positions numériques";
			LOG.error("[R33bis] : {}", message);
			throw new IllegalArgumentException("[R33bis] : " + message);
		}
		if (modeSecurisation == null) {
			final String message = "Mode sécurisation ne peut être NULL";
			LOG.error("[R33bis] : {}", message);
			throw new IllegalArgumentException("[R33bis] : " + message);
		}

		// Outside these two modes, neither the code situation nor the taux is required.
		if (modeSecurisation == ModeSecurisation.DEGRADE || modeSecurisation == ModeSecurisation.SESAM_SANS_VITALE) {
			// En mode Dégradé ou Sesam sans Vitale...

			// ...code situation obligatoire
			if (codeSituation == null) {

				// A tauxCode of 0 is treated the same as an absent code.
				if (tauxCode == null || tauxCode == 0) {
					// La saisie est obligatoire dans ce cas
					// --> NOK
					final String message = "Saisie d'un code situation ou d'un libellé qualifiant le taux obligatoire (en mode Dégradé ou SESAM Sans Vitale)";
					LOG.warn("[R33bis] : {}", message);
					throw new ModeSecurisationImpossibleException(message + " [R33bis]");
				}
				// Le libellé "qualifiant le taux" doit figurer en table 50.x
				Table50_x table50x = this.tauxLibelleDao.findById(tauxCode);
				if (table50x == null) {
					final String message = "Libellé qualifiant le Taux inconnu [R33bis] (cle : " + tauxCode + ")";
					LOG.warn("[R33bis] Libellé qualifiant le Taux inconnu (cle : {})", tauxCode);
					throw new ModeSecurisationImpossibleException(message);
				} else if (table50x.getListeRegime().indexOf("|" + regime.getCode() + "|") == -1) {
					final String message2 = "Libellé qualifiant le Taux et Code Grand Régime incompatibles (cle : " + tauxCode + " , regime : " + regime.getCode() + ")";
					LOG.warn("[R33bis] {}", message2);
					throw new ModeSecurisationImpossibleException("Libellé qualifiant le Taux et Code Grand Régime incompatibles [R33bis]");
				}
			}
		}
	}

	/**
	 * [R35] : Contrôles Caisse - Envoi Accidents Droit Commun<br>
	 * 
	 * @param regime
	 *            Grand Régime
	 * @param caisse
	 *            Code Caisse
	 * @param modeSecurisation
	 *            Mode sécurisation
	 */
	public final void checkCaisseRegime(Regime regime, String caisse, ModeSecurisation modeSecurisation) {

		// Vérification des paramètres
		if (regime == null) {
			final String message = "Code Régime ne peut être NULL";
			LOG.error("[R35] : {}", message);
			throw new IllegalArgumentException("[R35] : " + message);
		}

		if (caisse == null || caisse.length() != 3) {
			final String message = "Code caisse doit être sur 3 positions numériques";
			LOG.error("[R35] : {}", message);
			throw new IllegalArgumentException("[R35] : " + message);
		}
		if (modeSecurisation == null) {
			final String message = "Mode sécurisation ne peut être NULL";
			LOG.error("[R35] : {}", message);
			throw new IllegalArgumentException("[R35] : " + message);
		}

		if (regime == Regime.REGIME_AGRICOLE) {
			// Accidents droit commun : contrôle de la caisse du régime agricole

			// [R35c] Rechercher...
			Table11_4 table11_4 = this.caisseAccidentDao.findByKey(regime.getCode(), caisse);
			// A caisse absent from table 11.4 is treated as accepting accidents de droit commun.
			// Only an explicit false top refuses it.
			if (table11_4 != null && !table11_4.getTopEnvoi()) {
				// si accidents droit commun non pris en charge...
				final String message = "La caisse n'accepte pas les FSE pour les accidents de droit commun";
				LOG.warn("[R35] {}", message);
				throw new FseAccidentDroitCommunImpossibleException(message + " [R35]");
			}
			// [R35c] sinon, accidents droit commun de cette caisse pris en charge : rien à faire
		}
		// else, [R35d] pas de contrôle des accidents droit commun
	}

	/**
	 * [R36] : Contrôles Date Accident Droit Commun<br>
	 * 
	 * @param dateExec
	 *            Date execution
	 * @param dateAccidentDroitCommun
	 *            Date Accident Droit Commun
	 */
	public static void checkDateAccidentDroitCommun(String dateExec, String dateAccidentDroitCommun) {

		// Vérification format date exécution
		try {
			DateUtil.parserAAAAMMJJ(dateExec);
		} catch (FormatDateInvalideException e) {
			// date invalide
			final String messageErreur = "Date exécution invalide - " + e.getMessage();
			LOG.error("[R36] : {}", messageErreur);
			throw new IllegalArgumentException("[R36] : " + messageErreur);
		}
		// Vérification format date accident droit commun
		try {
			DateUtil.verifierFormatAAAAMMJJ(dateAccidentDroitCommun);
		} catch (FormatDateInvalideException e) {
			// date invalide
			final String message = "Date Accident Droit Commun invalide - " + e.getMessage();
			LOG.error("[R36] : {}", message);
			throw new IllegalArgumentException("[R36] : " + message);
		}

		// [R36] : La date de l'accident de droit commun doit être antérieure à la date des soins
		if (dateExec.compareTo(dateAccidentDroitCommun) < 0) {
			// Date de l'accident de droit commun postérieure à la date de soins --> NOK
			final String message = "La date de l'Accident de Droit Commun doit être antérieure à la date des soins";
			LOG.warn("[R36] {}", message);
			throw new FseAccidentDroitCommunImpossibleException(message + " [R36]");
		}
	}

	/**
	 * [R23] : Contrôle incompatibilité Parcours de Soins - Accidents Droit Commun<br>
	 * 
	 * @param factureDto
	 *            Facture
	 */
	public static void resetParcoursSoins(FactureDto factureDto) {
		// Both the concernée flag and the position are reset together, so the invoice no longer
		// takes part in the parcours de soins.
		factureDto.setTopConcerneeParcoursSoins(false);
		factureDto.setPosParcoursSoins(PositionParcoursSoins.NON_CONCERNE);
	}

	/**
	 * [R37] & [R40] Gestion de l'écrêtement<br>
	 * <p>
	 * <strong>Important</strong> : RIEN traiter en Java. Contrôle non traité en JAVA.<br>
	 * <strong>Regle non impléméntée.Un appel inutile à cette méthode jettera une exception</strong>
	 */
	public static void checkEcretement() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R38] Contrôle lien Honoraires/Indemnités kilométriques<br>
	 * <p>
	 * <strong>Important</strong> : RIEN traiter en Java. Contrôle non traité en JAVA.<br>
	 * <strong>Regle non impléméntée.Un appel inutile à cette méthode jettera une exception</strong>
	 */
	public static void checkLienHonorairesIndemnitesKm() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R39] & [R40] Gestion des avenants AT<br>
	 * <p>
	 * <strong>Important</strong> : RIEN traiter en Java.<br>
	 * <strong>Regle non impléméntée.Un appel inutile à cette méthode jettera une exception</strong>
	 */
	public static void checkAvenantsAt() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R41] Options PEC Téléradiologie<br>
	 * Contrôles Délégation/Substitution<br>
	 * <strong>Regle non impléméntée.Un appel inutile à cette méthode jettera une exception</strong>
	 */
	public static void checkOptionsTeleradiologie() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R43] & [R44] GESTION DES LIENS ENTRE ACTES<br>
	 * <strong>Regle non impléméntée.Un appel inutile à cette méthode jettera une exception</strong>
	 */
	public static void checkLiensEntreActes() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * [R300] Prestation nécessitant un dérogatoire avec code suppl
	 */
	public final void checkSupplementSmg(List<Prestation> prestations, int countAffectation60) {

		// A positive counter refuses immediately, before any table 30 lookup. Otherwise any
		// prestation whose code is in table 30 refuses.
		if (countAffectation60 > 0) {
			throw new SupplementSmgNecessaireException();
		}

		for (Prestation prestation : prestations) {
			if (this.supplementSmgDao.findById(prestation.getInfoPresta().getCodePresta()) != null) {
				throw new SupplementSmgNecessaireException();
			}
		}

	}

	/**
	 * [R45] Codification du type de prestation<br>
	 * 
	 * @param prestation
	 *            Prestation
	 * @return renvoie le code DDT, DLT ou DHT
	 */
	public static String computeCodeTypePrestation(Prestation prestation) {
		String codeTypePrestation;
		// LPP nomenclature takes precedence. A dental LPP prestation yields DLT, not DDT.
		if (prestation.getInfoPresta().getTypeNomenclature() == TypeNomenclature.LPP) {
			// DLT
			codeTypePrestation = PrestationRules.CODE_DLT;
		} else {
			if (prestation.getInfoPresta().getGroupeFoncGen() == GroupeFonctionnelGeneral.SOINS_DENTAIRES) {
				// DDT
				codeTypePrestation = PrestationRules.CODE_DDT;
			} else {
				// DHT
				codeTypePrestation = PrestationRules.CODE_DHT;
			}
		}
		return codeTypePrestation;
	}

	/**
	 * Contrôle de clé d'un numéro d'identification (numérique ou alphanumérique, lettres de A à Z)<br>
	 * 
	 * @param cleNumIdent
	 *            Numéro d'identification
	 * @return true si la clé du numéro d'identification est correcte
	 */
	private static boolean isValidCleNumIdent(String cleNumIdent) {

		int totalMod10 = 0;

		// indiceCol starts at 1 for the rightmost character, so the parity test below doubles the
		// second, fourth and later characters counted from the right.
		for (int indiceCol = 1; indiceCol <= cleNumIdent.length(); indiceCol++) {

			// Codage selon normes ASCII
			int code;
			char digit = cleNumIdent.charAt(cleNumIdent.length() - indiceCol);

			if (digit >= '0' && digit <= '9') {
				code = digit - '0';
			} else if (digit >= 'A' && digit <= 'Z') {
				code = digit - 'A' + 1;
			} else {
				// erreur!
				LOG.error("Format du numéro prescripteur incorrect : {}", cleNumIdent);
				throw new IllegalArgumentException("Format du numéro prescripteur incorrect : " + cleNumIdent);
			}

			if (indiceCol % 2 == 0) {
				// Colonne paire
				code = code << 1; // multiplie par 2
			}

			// Only a single subtraction of 9 is applied. A doubled letter value such as 26 * 2 =
			// 52 becomes 43, so letters can add more than 9 to the total.
			if (code > 9) {
				// soustraction 9
				code -= 9;
			}

			totalMod10 += code;
		}

		if (totalMod10 % 10 == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * <p>
	 * Contrôle de clé Numéro National d'Identification (NIR)<br>
	 * </p>
	 * 
	 * @param nir
	 *            contrôle du numéro NIR
	 * @return true si ok
	 */
	private static boolean isValidNirKey(String nir) {
		if (nir == null || nir.length() != 15) {
			final String message = "Le numéro de sécurité social doit être sur 15 caractères (13 + 2)";
			LOG.error(message);
			throw new IllegalArgumentException(message);
		}

		// "2A" and "2B" are replaced by "19" and "18" so the first 13 characters can be parsed as
		// a number. Every occurrence anywhere in the string is replaced, not only the one at the
		// department position.
		String nirCorse = nir.replace("2A", "19");
		nirCorse = nirCorse.replace("2B", "18");

		// Long.parseLong and Integer.parseInt throw NumberFormatException on any remaining
		// non-digit character, so such input fails with an exception, not false.
		long n = Long.parseLong(nirCorse.substring(0, 13));
		int cle = Integer.parseInt(nirCorse.substring(13, 15));

		// Contrôle : clé = 97 - (numéro % 97)
		if (cle == 97L - n % 97L) {
			return true;
		}

		return false;
	}

	/**
	 * [EP] : Contrôle de l'Entente Préalable<br>
	 */
	public static void checkEntenteAlable(Prestation prestation, Prescription prescription) {

		// Vérification des paramètres
		if (prestation == null) {
			final String messageErreur = "Prestation ne peut être NULL";
			LOG.error("[EP] : {}", messageErreur);
			throw new IllegalArgumentException("[EP] : " + messageErreur);
		}

		if (prestation.getEp() == null) {
			// si aucune EP, fin du contrôle
			return;
		}

		// EP présente !

		// Contrôle 3 : Date Demande EP <= Date Exécution de l'acte auquel se rapporte l'EP
		String dateDemandeEp = prestation.getEp().getDateDemEp();
		// The EP request date may equal the execution date. The EP date string must be non-null
		// here.
		if (dateDemandeEp.compareTo(prestation.getInfoPresta().getDateExec()) > 0) {
			// Erreur
			final String message = "La Date d'Entente Préalable ne peut excéder la Date d'Exécution de l'acte auquel elle se rapporte";
			LOG.warn("[EP] {}", message);
			throw new IncompatibilitePrestationAttributException(message + " [EP]");
		}

		// Contrôle 4 : Date Demande EP >= Date Prescription (si prescription présente)
		if (prescription != null) {

			// This comparison only happens when a prescription is given; an equal date passes.
			if (dateDemandeEp.compareTo(prescription.getDatePresc()) < 0) {
				// Erreur
				final String message = "La Date d'Entente Préalable ne peut être antérieure à la Date de Prescription";
				LOG.warn("[EP] {}", message);
				throw new IncompatibilitePrestationAttributException(message + " [EP]");
			}
		}

		// Contrôle 5 : Date Notification EP facultative
		// pas de contrôle

	}

	/**
	 * [codage affiné] : Contrôle de la codification affinée<br>
	 */
	public static void checkCodificationAffinee(Prestation prestation) {

		if (prestation.getInfoPresta().getTypeNomenclature() == TypeNomenclature.LPP) {

			// Only PrestationFR is handled for LPP prestations. Any other subclass throws
			// UnsupportedOperationException. Non-LPP prestations return without any check.
			if (prestation instanceof PrestationFR) {

				List<Lpp> listLpp = ((PrestationFR) prestation).getListLpp();

				if (listLpp == null || listLpp.isEmpty()) {

					final String message = "Le détail de la prestation LPP est absent pour l'acte [" + prestation.getInfoPresta().getCodePresta() + "]";
					LOG.warn("[Codification affinée] {}", message);
					throw new IncompatibilitePrestationAttributException(message + " [Codification affinée]");
				}

				// LPP codes are only required to be non-blank when refined coding is explicitly
				// true. A null flag means no such check.
				if (Boolean.TRUE.equals(prestation.getInfoPresta().getTopCodageAffine())) {
					// si le code affiné est autorisé...

					// Contrôle le code LPP n'est pas vide
					for (Lpp lpp : listLpp) {
						if (lpp.getCodeLpp() == null || lpp.getCodeLpp().trim().isEmpty()) {
							// Le code LPP ne doit pas être vide si le codage affiné est autorisé
							final String message = "Le code LPP ne peut être laissé vide pour le code prestation [" + prestation.getInfoPresta().getCodePresta() + "]";
							LOG.warn("[Codification affinée] {}", message);
							throw new IncompatibilitePrestationAttributException(message + " [Codification affinée]");
						}
					}
				}

			} else {
				// type non gérées
				throw new UnsupportedOperationException("Type de prestation non géré : " + prestation.getClass().getName());
			}
		}
	}

	/**
	 * Le mode de sécurisation dégradé est interdit pour la télémédecine
	 * 
	 * @param prestation
	 *            Prestation
	 * @param modeSecurisation
	 *            Mode de sécurisation
	 */
	public static void checkTelemedecine(Prestation prestation, ModeSecurisation modeSecurisation) {

		if (prestation.getInfoPresta().getGroupeFoncGen() == GroupeFonctionnelGeneral.TELEMEDECINE) {
			// Only DEGRADE is refused for télémédecine. SESAM sans Vitale is accepted, as R33 also
			// allows.
			if (modeSecurisation == ModeSecurisation.DEGRADE) {
				// Ce mode de sécurisation est interdit pour les actes de télémédecine.
				final String message = "Le mode de sécurisation DEGRADE est interdit pour les actes de télémédecine. Vueillez utiliser le mode SESAM Sans Vitale.";
				LOG.warn("{}", message);
				throw new ModeSecurisationImpossibleException(message);
			}
		}
	}
}
