/*
 * Sets the AMO reimbursement rate (taux) and the ETM exemption justification of each prestation of
 * an invoice, changing the prestations in place. Each prestation goes through checks in a fixed
 * order: free care, risk exemption, prevention-device exemption, beneficiary situation rate, and
 * finally a combination of the situation rate with the special-care or per-prestation table rate.
 * The first check that yields a full 100 rate ends that prestation's processing. After any rate is
 * written, a change from the incoming rate is passed to ForcageAmoHandler.gererForcageTaux, whose
 * returned value is carried across the whole loop. The public method holds the situation and AMO
 * lookups inline, while the private variant delegates them to resolveFseDecision and
 * computeAmoOverride.
 */
package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.facture.Etm;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.ForcageFacture;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.CodeJustificationETM;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.QualificatifDepense;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypeOuiNonTous;
import com.welnovia.areafse.commons.exception.FacturationAmoImpossibleException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.FseNonAttendueException;
import com.welnovia.areafse.server.entity.TableRegle;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Applies the tariff rules of a TableRegle to an invoice; the rate data comes from the RateRules
 * repository, either injected or built from an EntityManager.
 */
public final class PrestationTarifier {
	//~ Static fields/initializers -------------------------------------------------------------------------------------------------------------------------- 

	private static final Logger logger = LoggerFactory.getLogger(PrestationTarifier.class.getName());

	//~ Instance fields ------------------------------------------------------------------------------------------------------------------------------------ 

	@Inject
	private RateRules tarifRepository;

	@Inject
	private ForcageAmoHandler tauxRecorder;

	//~ Constructors --------------------------------------------------------------------------------------------------------------------------------------- 

	/**
	 * Used by injection; the fields are injected.
	 */
	public PrestationTarifier() {
	}

	/**
	 * Builds the collaborators by hand from the given EntityManager, for callers that do not go
	 * through injection.
	 */
	public PrestationTarifier(EntityManager manager) {
		this.tarifRepository = new RateRules(manager);
		this.tauxRecorder = new ForcageAmoHandler();
	}

	//~ Methods -------------------------------------------------------------------------------------------------------- 

	/**
	 * Apply tarif rules.
	 *
	 * @param facture              the facture
	 * @param regle                the regle
	 */
	public final void applyTarifRules(FactureDto facture, TableRegle regle) {
		// Holds the forcing state for the whole invoice: each call to gererForcageTaux receives
		// the previous value and its result replaces it, so forcing seen on earlier prestations is
		// passed on to later ones.
		TypeOuiNonTous forcageTaux = null;
		// Starts at -1 and is incremented first, so the first prestation gets index 0; the index
		// is passed to the forcing handler and used to re-read the same prestation from the list.
		int idx = -1;
		for (Prestation prestation : facture.getPrestations()) {
			idx++;
			// For a NON_REMBOURSABLE prestation, every branch below writes 0 instead of the rate
			// it computed.
			final boolean exigibiliteTM = (prestation.getInfoPresta().getQualDep() == QualificatifDepense.NON_REMBOURSABLE);
			ExonerationRate exonerationRate = null;
			// The incoming rate, read before any branch changes it; a null value means no forcing
			// is ever recorded for this prestation.
			final Integer taux = prestation.getInfoPresta().getTaux();
			// Free care always gets rate 0; the ETM is cleared for work accident and maternity,
			// set to PAS_EXONERATION for illness, and left as it was for any other risk.
			if (prestation.getInfoPresta().getQualDep() == QualificatifDepense.GRATUIT) {
				prestation.getInfoPresta().setTaux(0);

				if (facture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL || facture.getNatureAssurance().getRisque() == Risque.MATERNITE) {
					prestation.setEtm(null);
				} else if (facture.getNatureAssurance().getRisque() == Risque.MALADIE) {
					final Etm etm = new Etm();
					etm.setCodeJustificationETM(CodeJustificationETM.PAS_EXONERATION);
					prestation.setEtm(etm);
				}

				// Example: an incoming taux of 70 overwritten with 0 differs, so the forcing is
				// recorded; an incoming 0 or null records nothing.
				if ((taux != null) && (taux.intValue() != prestation.getInfoPresta().getTaux().intValue())) {
					forcageTaux = ForcageAmoHandler.gererForcageTaux(prestation, idx, taux, forcageTaux);
				}

				continue;
			}

			// Exonération du risque
			if (regle.getT3()) {
				exonerationRate = RateRules.getRiskExemption(facture.getNatureAssurance().getRisque());
			}

			// Only a full 100 exemption ends the processing here, with the ETM cleared; a lower
			// rate is ignored and the prestation continues through the later checks.
			if ((exonerationRate != null) && (exonerationRate.getTaux() == 100)) {
				prestation.getInfoPresta().setTaux(exigibiliteTM ? 0 : 100);
				prestation.setEtm(null);
				if ((taux != null) && (taux.intValue() != prestation.getInfoPresta().getTaux().intValue())) {
					forcageTaux = ForcageAmoHandler.gererForcageTaux(prestation, idx, taux, forcageTaux);
				}

				continue;
			}

			// CCAM prestations stop the whole invoice with a FatalError before any table lookup is
			// made.
			if (prestation.getInfoPresta().getTypeNomenclature() == TypeNomenclature.CCAM) {
				logger.error("CCAM non implémentée");
				throw new FatalError("CCAM non implémentée");
			}

			ExonerationRate exonerationDispositifPrevention = null;
			// Rule T12 enables the prevention-device lookup, keyed by the prestation code and the
			// current ETM justification, or null when there is no ETM.
			if (regle.getT12()) {
				// Exonérations de dispositif de préventions
				exonerationDispositifPrevention = RateRules.getDispositifPreventionExemption(prestation.getInfoPresta().getCodePresta(), prestation.getEtm() == null ? null : prestation.getEtm().getCodeJustificationETM());
			}

			// On a 100 rate the ETM is replaced only when the exemption carries a justification;
			// otherwise the existing ETM is kept.
			if ((exonerationDispositifPrevention != null) && (exonerationDispositifPrevention.getTaux() == 100)) {
				prestation.getInfoPresta().setTaux(exigibiliteTM ? 0 : exonerationDispositifPrevention.getTaux());
				if (exonerationDispositifPrevention.getCodeJustification() != null) {
					final Etm etm = new Etm();
					etm.setCodeJustificationETM(exonerationDispositifPrevention.getCodeJustification());
					prestation.setEtm(etm);
				}
				if ((taux != null) && (taux.intValue() != prestation.getInfoPresta().getTaux().intValue())) {
					forcageTaux = ForcageAmoHandler.gererForcageTaux(prestation, idx, taux, forcageTaux);
				}

				continue;
			}

			// These aliases point to the same index and invoice, so prest below is the same object
			// as prestation.
			final int k = idx;
			final FactureDto fact = facture;

				String specPresc = null;
				boolean prescSncf = false;
				boolean aldIndicator = false;
				boolean isAccidentDc = false;

				final Prestation prest = fact.getPrestations().get(k);

				// The prescription is optional: without it specPresc stays null and prescSncf
				// false, and a null SNCF flag also counts as false.
				if (fact.getPrescription() != null) {
					specPresc = fact.getPrescription().getCodeSpecPresc();
					if (fact.getPrescription().getTopPrescSNCF() != null) {
						prescSncf = fact.getPrescription().getTopPrescSNCF();
					}
				}

				// An ALD justification on the prestation sets aldIndicator; a beneficiary whose
				// codeALD is not "1", "2" or "3" is forced to "1".
				if ((prest.getEtm() != null) && (prest.getEtm().getCodeJustificationETM() == CodeJustificationETM.ALD)) {
					aldIndicator = true;
					if (!("1".equals(fact.getBeneficiaire().getCodeALD())) && !("2".equals(fact.getBeneficiaire().getCodeALD())) && !("3".equals(fact.getBeneficiaire().getCodeALD()))) {
						// Bénéficiaire non ALD
						// Si force degrade ALD impossible si support de droits ADR.
						fact.getBeneficiaire().setCodeALD("1");
						// The codeALD change is made before this check, so it stays on the
						// beneficiary even when the exception is thrown for an ADR rights support.
						if (fact.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR) {
							throw new FacturationAmoImpossibleException("Forçage dune situation d'ALD impossible si le support de droits AMO est ADR.");
						}
						// Forcing flag "A" is recorded only in secured modes, creating the
						// ForcageFacture on first use.
						if ((fact.getModeSecur() != ModeSecurisation.DEGRADE) && (fact.getModeSecur() != ModeSecurisation.SESAM_SANS_VITALE)) {
							if (fact.getForcageFacture() == null) {
								fact.setForcageFacture(new ForcageFacture());
							}
							fact.getForcageFacture().updateForcageAmo("A");
						}
					}
				}

				// For the illness risk the nature object is cast to NatureAssuranceMaladie to read
				// the common-law accident flag; other risks leave isAccidentDc false.
				if (fact.getNatureAssurance().getRisque() == Risque.MALADIE) {
					isAccidentDc = ((NatureAssuranceMaladie) fact.getNatureAssurance()).isTopAccidentDroitCommun();
				}

				ExonerationRateFlagged exonerationRateFlagged;
				// Secured modes (neither DEGRADE nor SESAM_SANS_VITALE) use the situation rate,
				// available only for PHARMACIEN and FOURNISSEUR; the other modes use the
				// professional rate, keyed by family, specialty, rate label key and regime.
				if ((fact.getModeSecur() != ModeSecurisation.DEGRADE) && (fact.getModeSecur() != ModeSecurisation.SESAM_SANS_VITALE)) {

					switch (fact.getFamille()) {
						case PHARMACIEN:
						case FOURNISSEUR:
							exonerationRateFlagged = tarifRepository.computeSituationRate(specPresc, prest.getInfoPresta().getCodePresta(), prest.getInfoPresta().getDateExec(), fact.getBeneficiaire().getCodeSituation(), aldIndicator, isAccidentDc, prescSncf, false, fact.getFamille());
							break;
						default:
							logger.error("Famille de PS non prise en charge : {}", fact.getFamille());
							throw new FatalError("Famille de PS non prise en charge : " + fact.getFamille());
					}

				} else {
					exonerationRateFlagged = tarifRepository.computeProfessionalRate(fact.getFamille(), fact.getPs().getSpecialite(), specPresc, prest.getInfoPresta().getCodePresta(), prest.getInfoPresta().getDateExec(), fact.getBeneficiaire().getCodeSituation(), fact.getBeneficiaire().getCleLibelleTaux(), fact.getAttestAmo().getCodeRegime(), aldIndicator, isAccidentDc, prescSncf);
				}

				// Forçage du taux en cas de victime d'attentat
				if (Boolean.TRUE.equals(fact.getBeneficiaire().getTopVictimeAttentat()) && (exonerationRateFlagged.getCodeJustification() != CodeJustificationETM.ASSURE_OU_BENEFICIAIRE_EXONERE)) {
					// A beneficiary flagged as an attack victim gets a 100 rate with
					// SOINS_PARTICULIERS_EXONERES, unless the computed justification is already
					// ASSURE_OU_BENEFICIAIRE_EXONERE; a null flag counts as false.
					exonerationRateFlagged = new ExonerationRateFlagged(100, CodeJustificationETM.SOINS_PARTICULIERS_EXONERES, false);
				}

			if (exonerationRateFlagged != null) {
				// A situation rate of 0 means no FSE is expected for this beneficiary situation;
				// the exception aborts the invoice after earlier prestations have already been
				// changed.
				if (exonerationRateFlagged.getTaux() == 0) {
					logger.warn("Fse non attendue pour la situation du bénéficiare ({})", facture.getBeneficiaire().getCodeSituation());
					throw new FseNonAttendueException("Fse non attendue pour la situation du bénéficiare (" + facture.getBeneficiaire().getCodeSituation() + ")");
				}
				// Only 100 ends the processing here; any other rate, for example 80, goes on to
				// the table step below.
				if (exonerationRateFlagged.getTaux() == 100) {
					prestation.getInfoPresta().setTaux(exigibiliteTM ? 0 : exonerationRateFlagged.getTaux());
					if (exonerationRateFlagged.getCodeJustification() != null) {
						final Etm etm = new Etm();
						etm.setCodeJustificationETM(exonerationRateFlagged.getCodeJustification());
						prestation.setEtm(etm);
					}
					if ((taux != null) && (taux.intValue() != prestation.getInfoPresta().getTaux().intValue())) {
						forcageTaux = ForcageAmoHandler.gererForcageTaux(prestation, idx, taux, forcageTaux);
					}

					continue;
				}
			}

			if (prestation.getInfoPresta().getTypeNomenclature() == TypeNomenclature.CCAM) {
				logger.error("CCAM non implémentée");
				throw new FatalError("CCAM non implémentée");
			}

			final int j = idx;
			ExonerationRate tarifRate = null;

			// Only PHARMACIEN and FOURNISSEUR are handled; any other family stops with a
			// FatalError.
			switch (facture.getFamille()) {
				case PHARMACIEN:
				case FOURNISSEUR:
					final TableRegle regleV2 = regle;
					final ExonerationRateFlagged fse = exonerationRateFlagged;
					final int i = j;
					final FactureDto facture1 = facture;
					final PrestationTarifier self = this;
					ExonerationRate amoRate = null;
					final Prestation currentPrest = facture1.getPrestations().get(i);
					// The special-care exemption is looked up only when the prestation has an ETM
					// and rule T5 or T6 is set.
					if ((currentPrest.getEtm() != null) && (regleV2.getT5() || regleV2.getT6())) {
						amoRate = RateRules.getSoinsParticuliersExemption(currentPrest.getInfoPresta().getCodePresta(), currentPrest.getEtm().getCodeJustificationETM());
					}
					// The per-prestation table is consulted only when the special-care rate is
					// absent or below 100, the regime is not REGIME_MINIER, an SNCF regime is
					// flagged exonerated, and rule T7 is set; its result then replaces the
					// special-care rate.
					if ((amoRate == null || amoRate.getTaux() != 100) && (facture1.getAttestAmo().getCodeRegime() != Regime.REGIME_MINIER) && ((facture1.getAttestAmo().getCodeRegime() != Regime.SNCF) || fse.isExonere()) && regleV2.getT7()) {
						// Table de taux de remboursement par prestation
						facture1.getPs().getNumIdentFactTitulaire();
						amoRate = self.tarifRepository.computePrestationRate(currentPrest.getInfoPresta(), facture1.getPs().getSpecialite(), facture1.getAttestAmo().getCodeRegime(), fse.getCodeJustification());
					}
					// The situation rate and amoRate are passed to RateRules.getMaxRate, with its
					// two middle arguments left null.
					tarifRate = RateRules.getMaxRate(exonerationRateFlagged, null, null, amoRate);
					break;
				default:
					logger.error("Famille de PS non prise en charge : {}", facture.getFamille());
					throw new FatalError("Famille de PS non prise en charge : " + facture.getFamille());
			}

			// Final write of the rate; the ETM is replaced only when the chosen rate carries a
			// justification.
			prestation.getInfoPresta().setTaux(exigibiliteTM ? 0 : tarifRate.getTaux());
			if (tarifRate.getCodeJustification() != null) {
				final Etm etm = new Etm();
				etm.setCodeJustificationETM(tarifRate.getCodeJustification());
				prestation.setEtm(etm);
			}
			// Records a forcing when the final rate differs from a non-null incoming rate.
			if ((taux != null) && (taux.intValue() != prestation.getInfoPresta().getTaux().intValue())) {
				forcageTaux = ForcageAmoHandler.gererForcageTaux(prestation, idx, taux, forcageTaux);
			}
		}
	}

	/**
	 * Same rules as {@link #applyTarifRules(FactureDto, TableRegle)}, with the situation rate and the AMO rate computed by helper methods.
	 * @param facture the facture
	 * @param regle   the regle table
	 */
	private void applyTarifRulesFallback(FactureDto facture, TableRegle regle) {
		// Follows the same steps and the same forcing state as applyTarifRules.
		TypeOuiNonTous forcageTaux = null;
		int idx = -1;
		for (Prestation prestation : facture.getPrestations()) {
			idx++;
			final boolean exigibiliteTM = (prestation.getInfoPresta().getQualDep() == QualificatifDepense.NON_REMBOURSABLE);
			ExonerationRate exonerationRate = null;
			final Integer taux = prestation.getInfoPresta().getTaux();
			if (prestation.getInfoPresta().getQualDep() == QualificatifDepense.GRATUIT) {
				prestation.getInfoPresta().setTaux(0);

				if (facture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL || facture.getNatureAssurance().getRisque() == Risque.MATERNITE) {
					prestation.setEtm(null);
				} else if (facture.getNatureAssurance().getRisque() == Risque.MALADIE) {
					final Etm etm = new Etm();
					etm.setCodeJustificationETM(CodeJustificationETM.PAS_EXONERATION);
					prestation.setEtm(etm);
				}

				if ((taux != null) && (taux.intValue() != prestation.getInfoPresta().getTaux().intValue())) {
					forcageTaux = ForcageAmoHandler.gererForcageTaux(prestation, idx, taux, forcageTaux);
				}
				continue;
			}

			// Exonération du risque
			if (regle.getT3()) {
				exonerationRate = RateRules.getRiskExemption(facture.getNatureAssurance().getRisque());
			}

			if ((exonerationRate != null) && (exonerationRate.getTaux() == 100)) {
				prestation.getInfoPresta().setTaux(exigibiliteTM ? 0 : 100);
				prestation.setEtm(null);
				if ((taux != null) && (taux.intValue() != prestation.getInfoPresta().getTaux().intValue())) {
					forcageTaux = ForcageAmoHandler.gererForcageTaux(prestation, idx, taux, forcageTaux);
				}
				continue;
			}

			if (prestation.getInfoPresta().getTypeNomenclature() == TypeNomenclature.CCAM) {
				logger.error("CCAM non implémentée");
				throw new FatalError("CCAM non implémentée");
			}

			ExonerationRate exonerationDispositifPrevention = null;
			if (regle.getT12()) {
				exonerationDispositifPrevention = RateRules.getDispositifPreventionExemption(prestation.getInfoPresta().getCodePresta(), prestation.getEtm() == null ? null : prestation.getEtm().getCodeJustificationETM());
			}

			if ((exonerationDispositifPrevention != null) && (exonerationDispositifPrevention.getTaux() == 100)) {
				prestation.getInfoPresta().setTaux(exigibiliteTM ? 0 : exonerationDispositifPrevention.getTaux());
				if (exonerationDispositifPrevention.getCodeJustification() != null) {
					final Etm etm = new Etm();
					etm.setCodeJustificationETM(exonerationDispositifPrevention.getCodeJustification());
					prestation.setEtm(etm);
				}
				if ((taux != null) && (taux.intValue() != prestation.getInfoPresta().getTaux().intValue())) {
					forcageTaux = ForcageAmoHandler.gererForcageTaux(prestation, idx, taux, forcageTaux);
				}
				continue;
			}

			// Returns the situation or professional rate, with the same side effects on the
			// beneficiary and the invoice forcing as the inline block of applyTarifRules.
			final ExonerationRateFlagged fse = resolveFseDecision(facture, idx);

			if (fse != null) {
				// A 0 rate rejects the invoice, and a 100 rate ends this prestation, as in the
				// public method.
				if (fse.getTaux() == 0) {
					logger.warn("Fse non attendue pour la situation du bénéficiare ({})", facture.getBeneficiaire().getCodeSituation());
					throw new FseNonAttendueException("Fse non attendue pour la situation du bénéficiare (" + facture.getBeneficiaire().getCodeSituation() + ")");
				}
				if (fse.getTaux() == 100) {
					prestation.getInfoPresta().setTaux(exigibiliteTM ? 0 : fse.getTaux());
					if (fse.getCodeJustification() != null) {
						final Etm etm = new Etm();
						etm.setCodeJustificationETM(fse.getCodeJustification());
						prestation.setEtm(etm);
					}
					if ((taux != null) && (taux.intValue() != prestation.getInfoPresta().getTaux().intValue())) {
						forcageTaux = ForcageAmoHandler.gererForcageTaux(prestation, idx, taux, forcageTaux);
					}
					continue;
				}
			}

			if (prestation.getInfoPresta().getTypeNomenclature() == TypeNomenclature.CCAM) {
				logger.error("CCAM non implémentée");
				throw new FatalError("CCAM non implémentée");
			}

			ExonerationRate tarifRate;
			switch (facture.getFamille()) {
				case PHARMACIEN:
				case FOURNISSEUR:

					// The AMO part comes from computeAmoOverride, which may return null when
					// neither special-care nor table conditions apply.
					tarifRate = RateRules.getMaxRate(fse, null, null, computeAmoOverride(facture, idx, fse, regle));
					break;
				default:
					logger.error("Famille de PS non prise en charge : {}", facture.getFamille());
					throw new FatalError("Famille de PS non prise en charge : " + facture.getFamille());
			}

			// Same final write and forcing check as the last step of applyTarifRules.
			prestation.getInfoPresta().setTaux(exigibiliteTM ? 0 : tarifRate.getTaux());
			if (tarifRate.getCodeJustification() != null) {
				final Etm etm = new Etm();
				etm.setCodeJustificationETM(tarifRate.getCodeJustification());
				prestation.setEtm(etm);
			}
			if ((taux != null) && (taux.intValue() != prestation.getInfoPresta().getTaux().intValue())) {
				forcageTaux = ForcageAmoHandler.gererForcageTaux(prestation, idx, taux, forcageTaux);
			}
		}
	}

	/**
	 * Computes the situation decision for the prestation at idx; it may change the beneficiary's
	 * codeALD and the invoice forcing, and may throw when forcing ALD on an ADR rights support or
	 * for an unsupported family.
	 */
	private ExonerationRateFlagged resolveFseDecision(FactureDto facture, int idx) {

		String specPresc = null;
		boolean prescSncf = false;
		boolean aldIndicator = false;
		boolean isAccidentDc = false;

		final Prestation prest = facture.getPrestations().get(idx);

		// Without a prescription, specPresc stays null and the SNCF flag stays false.
		if (facture.getPrescription() != null) {
			specPresc = facture.getPrescription().getCodeSpecPresc();
			if (facture.getPrescription().getTopPrescSNCF() != null) {
				prescSncf = facture.getPrescription().getTopPrescSNCF();
			}
		}

		if ((prest.getEtm() != null) && (prest.getEtm().getCodeJustificationETM() == CodeJustificationETM.ALD)) {
			aldIndicator = true;
			// A codeALD other than "1", "2" or "3" is forced to "1" before the ADR check, so the
			// change persists if the exception is thrown.
			if (!("1".equals(facture.getBeneficiaire().getCodeALD())) && !("2".equals(facture.getBeneficiaire().getCodeALD())) && !("3".equals(facture.getBeneficiaire().getCodeALD()))) {
				facture.getBeneficiaire().setCodeALD("1");
				if (facture.getIdentPieceJustifAmo().getNatJustifAmo() == NaturePieceJustificativeAmo.ADR) {
					throw new FacturationAmoImpossibleException("Forçage dune situation d'ALD impossible si le support de droits AMO est ADR.");
				}
				// Flag "A" is recorded only in secured modes; the ForcageFacture is created when
				// missing.
				if ((facture.getModeSecur() != ModeSecurisation.DEGRADE) && (facture.getModeSecur() != ModeSecurisation.SESAM_SANS_VITALE)) {
					if (facture.getForcageFacture() == null) {
						facture.setForcageFacture(new ForcageFacture());
					}
					facture.getForcageFacture().updateForcageAmo("A");
				}
			}
		}

		// Only the illness risk carries the common-law accident flag, read through a cast to
		// NatureAssuranceMaladie.
		if (facture.getNatureAssurance().getRisque() == Risque.MALADIE) {
			isAccidentDc = ((NatureAssuranceMaladie) facture.getNatureAssurance()).isTopAccidentDroitCommun();
		}

		ExonerationRateFlagged exonerationRateFlagged;
		// Secured modes take the situation rate for pharmacists and suppliers only; degraded or
		// SESAM-without-Vitale modes take the professional rate.
		if ((facture.getModeSecur() != ModeSecurisation.DEGRADE) && (facture.getModeSecur() != ModeSecurisation.SESAM_SANS_VITALE)) {
			switch (facture.getFamille()) {
				case PHARMACIEN:
				case FOURNISSEUR:
					exonerationRateFlagged = tarifRepository.computeSituationRate(specPresc, prest.getInfoPresta().getCodePresta(), prest.getInfoPresta().getDateExec(), facture.getBeneficiaire().getCodeSituation(), aldIndicator, isAccidentDc, prescSncf, false, facture.getFamille());
					break;
				default:
					logger.error("Famille de PS non prise en charge : {}", facture.getFamille());
					throw new FatalError("Famille de PS non prise en charge : " + facture.getFamille());
			}

		} else {
			exonerationRateFlagged = tarifRepository.computeProfessionalRate(facture.getFamille(), facture.getPs().getSpecialite(), specPresc, prest.getInfoPresta().getCodePresta(), prest.getInfoPresta().getDateExec(), facture.getBeneficiaire().getCodeSituation(), facture.getBeneficiaire().getCleLibelleTaux(), facture.getAttestAmo().getCodeRegime(), aldIndicator, isAccidentDc, prescSncf);
		}

		// Forçage du taux en cas de victime d'attentat
		if (Boolean.TRUE.equals(facture.getBeneficiaire().getTopVictimeAttentat()) && (exonerationRateFlagged.getCodeJustification() != CodeJustificationETM.ASSURE_OU_BENEFICIAIRE_EXONERE)) {
			// Attack victims are forced to 100 with SOINS_PARTICULIERS_EXONERES unless already
			// exonerated as insured or beneficiary.
			exonerationRateFlagged = new ExonerationRateFlagged(100, CodeJustificationETM.SOINS_PARTICULIERS_EXONERES, false);
		}

		return exonerationRateFlagged;
	}

	/**
	 * Returns the special-care rate, replaced by the per-prestation table rate when the rule and
	 * regime conditions hold, or null when neither lookup runs.
	 */
	private ExonerationRate computeAmoOverride(FactureDto facture, int idx, ExonerationRateFlagged fse, TableRegle regle) {
		ExonerationRate amoRate = null;
		final Prestation prest = facture.getPrestations().get(idx);
		// The special-care lookup needs an ETM on the prestation and rule T5 or T6.
		if ((prest.getEtm() != null) && (regle.getT5() || regle.getT6())) {
			amoRate = RateRules.getSoinsParticuliersExemption(prest.getInfoPresta().getCodePresta(), prest.getEtm().getCodeJustificationETM());
		}
		// Example: a special-care rate of 100 skips the table and is returned as is; a rate of 80
		// under a general regime with T7 set is replaced by the table rate.
		if ((amoRate == null || amoRate.getTaux() != 100) && (facture.getAttestAmo().getCodeRegime() != Regime.REGIME_MINIER) && ((facture.getAttestAmo().getCodeRegime() != Regime.SNCF) || fse.isExonere()) && regle.getT7()) {
			facture.getPs().getNumIdentFactTitulaire();
			amoRate = tarifRepository.computePrestationRate(prest.getInfoPresta(), facture.getPs().getSpecialite(), facture.getAttestAmo().getCodeRegime(), fse.getCodeJustification());
		}
		return amoRate;
	}

}
