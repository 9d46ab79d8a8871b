/*
 * Validates an invoice DTO against a table of boolean rule switches before billing, rejecting some
 * problems outright and turning recoverable ones into forcing requests. verifierFacture first runs
 * the accident checks. For a work accident it locates the accident organism in the ADR data or the
 * Vitale card data; for a common-law accident it runs the common-law checks. Unless one of those
 * checks has thrown, it then hands off to verifierPrestations for the per-act loop. Rule checks
 * are split between static calls on PrestationRules and instance calls on three collaborators,
 * which are injected or built on an EntityManager. Forcable exception types are caught and routed
 * to ForcageAmoHandler, other exceptions reach the caller, and the invoice's acts are changed
 * along the way when default coefficient and quantity are filled in.
 */
package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.vitale.DonneesAT;
import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.ModeSecurisation;
import com.welnovia.areafse.commons.enums.PositionOrgaATSupport;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.Risque;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;
import com.welnovia.areafse.commons.exception.AbsenceFeuilletAtException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.FseAtForcableException;
import com.welnovia.areafse.commons.exception.FseAtImpossibleException;
import com.welnovia.areafse.commons.exception.IncompatibilitePrestationAttributException;
import com.welnovia.areafse.commons.exception.IncompatibilitePrestationAttributForcableException;
import com.welnovia.areafse.commons.exception.InteractionPecArmateurException;
import com.welnovia.areafse.commons.exception.PrestationInconnueException;
import com.welnovia.areafse.server.entity.TableRegle;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps no per-invoice state in fields; every check reads the TableRegle passed in on each call
 * rather than a stored rule set.
 */
final public class ControleSchemaFse{

	private static final Logger logger = LoggerFactory.getLogger(ControleSchemaFse.class.getName());

	/**
	 * Source of the instance rule checks, such as prestation code, prescriber, AT number and
	 * organism, which are called on this object rather than statically.
	 */
	@Inject
	private PrestationRules reglesFacture;

	/**
	 * Used here only for the per-act checkForfait call against the invoice's particular situation.
	 */
	@Inject
	private ForfaitCmuChecker reglesSituation;

	/**
	 * Used only for appliquerForcageCode when a prestation code is unknown; the other
	 * ForcageAmoHandler entry points used here are static.
	 */
	@Inject
	private ForcageAmoHandler rejets;

	/**
	 * Leaves the three collaborators to field injection.
	 */
	public ControleSchemaFse(){};

	/**
	 * Builds each collaborator directly on the given EntityManager, for use where no injection
	 * fills the fields.
	 */
	public ControleSchemaFse(final EntityManager em) {
		reglesFacture= new PrestationRules(em);
		reglesSituation= new ForfaitCmuChecker(em);
		rejets= new ForcageAmoHandler(em);
	}

	/**
	 * Accident checks run only when the risk is work accident, or illness flagged as common-law
	 * accident; any other invoice goes straight to verifierPrestations. In the work-accident
	 * branch the order is organism presence, then R26–R28, then the R250 sheet check, then
	 * organism position with R251–R256. A missing sheet is passed to gererAbsenceFeuilletAt and
	 * the remaining checks still run.
	 */
	public final void verifierFacture(final FactureDto facture, final EmpreinteCarteVitale cv, EmpreinteADR adr, final TableRegle r) {




		// The cast is evaluated only when the risk is MALADIE because && and || short-circuit, so
		// a work-accident nature is never cast to NatureAssuranceMaladie.
		if (facture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL
				|| (facture.getNatureAssurance().getRisque() == Risque.MALADIE
				&& ((NatureAssuranceMaladie) facture.getNatureAssurance()).isTopAccidentDroitCommun())) {
			if (facture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL) {
				NatureAssuranceAT natureAssuranceAT= (NatureAssuranceAT) facture.getNatureAssurance();
				// A null or blank organism is a hard rejection, not a forcable one; it also
				// guarantees orgaAT is non-null for the equals calls further down.
				if (natureAssuranceAT.getOrgaAt()==null || natureAssuranceAT.getOrgaAt().trim().isEmpty()) {
					logger.warn("Organisme Gestionnaire risque AT absent");
					throw new FseAtImpossibleException("Organisme Gestionnaire risque AT absent");	
				}
				if (r.getR26())
					PrestationRules.checkDateAt(facture.getNatureAssurance());

				if (r.getR27())
					reglesFacture.checkNumAt(facture.getNatureAssurance());


				if (r.getR28()) {
					// Each act's execution date is checked against the accident data; the first
					// failing act ends the loop by exception.
					for (Prestation acte: facture.getPrestations()) {
						PrestationRules.checkDateAtExecution(acte.getInfoPresta().getDateExec(),  facture.getNatureAssurance());
					}
				}

				// Only AbsenceFeuilletAtException is absorbed here; any other exception from
				// checkFeuilletAt propagates and skips the position checks.
				try {
					if (r.getR250()) {
						PrestationRules.checkFeuilletAt(natureAssuranceAT);
					}
				} catch (AbsenceFeuilletAtException afa) {
					ForcageAmoHandler.gererAbsenceFeuilletAt(facture, afa.getMessage());
				}

				try {
					String orgaAT= natureAssuranceAT.getOrgaAt();
					PositionOrgaATSupport position;
					// The ADR data is used when present, otherwise the card data, and the position
					// is ABSENT when neither is given. Test order decides ties: if DonneesAT
					// exists and orgaAT equals getOrgaGestAT2(), the result is AT_2 even when
					// orgaCorrespond would also be true.
					if (adr != null) {
						DonneesAT donneesAT = adr.getDonneesAt();
						String codeRegime= adr.getCodeRegime();
						String caisseGest= adr.getCaisseGest();
						String centreGest= adr.getCentreGest();

						// Without AT data the only outcomes are MALADIE or ABSENT, decided by
						// rebuilding the illness organism code from regime, caisse and centre.
						if (donneesAT == null) {
							position= (orgaCorrespond(orgaAT, codeRegime, caisseGest, centreGest) ? PositionOrgaATSupport.MALADIE : PositionOrgaATSupport.ABSENT);
						} else if (orgaAT.equals(donneesAT.getOrgaGestAT1())) {
							position= PositionOrgaATSupport.AT_1;
						} else if (orgaAT.equals(donneesAT.getOrgaGestAT2())) {
							position= PositionOrgaATSupport.AT_2;
						} else if (orgaAT.equals(donneesAT.getOrgaGestRisqueAT())) {
							position= PositionOrgaATSupport.GESTIONNAIRE_AT_DEFAUT;
						} else if (orgaCorrespond(orgaAT, codeRegime, caisseGest,	centreGest)) {
							position= PositionOrgaATSupport.MALADIE;
						} else {
							position= PositionOrgaATSupport.ABSENT;
						}
					} else if (cv != null) {
						DonneesAT donneesAT = cv.getDonneesAt();
						String codeRegime= cv.getCodeRegime();
						String caisseGest= cv.getCaisseGest();
						String centreGest= cv.getCentreGest();

						if (donneesAT == null) {
							position = (orgaCorrespond(orgaAT, codeRegime, caisseGest, centreGest) ? PositionOrgaATSupport.MALADIE : PositionOrgaATSupport.ABSENT);
						} else if (orgaAT.equals(donneesAT.getOrgaGestAT1())) {
							position = PositionOrgaATSupport.AT_1;
						} else if (orgaAT.equals(donneesAT.getOrgaGestAT2())) {
							position = PositionOrgaATSupport.AT_2;
						} else if (orgaAT.equals(donneesAT.getOrgaGestRisqueAT())) {
							position = PositionOrgaATSupport.GESTIONNAIRE_AT_DEFAUT;
						} else if (orgaCorrespond(orgaAT, codeRegime, caisseGest, centreGest)) {
							position = PositionOrgaATSupport.MALADIE;
						} else {
							position = PositionOrgaATSupport.ABSENT;
						}
					} else {
						// With no beneficiary data the organism cannot be located, so the checks
						// below see ABSENT.
						position= PositionOrgaATSupport.ABSENT;
					}

					// When this flag is set, R251 and R252 apply only if the organism was not
					// found in an AT slot or as the default AT manager, while R256 applies
					// whatever the position; when it is not set, only R254 runs.
					if (natureAssuranceAT.isTopPresenceOrgaATSupportHorsCV()) {
						if (!(position == PositionOrgaATSupport.AT_1 || position == PositionOrgaATSupport.AT_2
								|| position == PositionOrgaATSupport.GESTIONNAIRE_AT_DEFAUT)) {
							if (r.getR251())
								reglesFacture.checkOrganismeAt(natureAssuranceAT.getOrgaAt());

							if (r.getR252()) {
								// For an organism code starting with "06", checkFseAtOrganisme
								// runs only once getPecArmateur has an answer; while it is null,
								// InteractionPecArmateurException is thrown with a question for
								// the user.
								if ("06".equals(natureAssuranceAT.getOrgaAt().substring(0, 2))) {
									if (natureAssuranceAT.getPecArmateur() == null) {
										throw new InteractionPecArmateurException("L'AT est-il pris en charge par l'armateur?");
									}
								}
								// The management code comes from adr, else cv, else null, the same
								// precedence as the position lookup.
								reglesFacture.checkFseAtOrganisme(natureAssuranceAT.getOrgaAt(), natureAssuranceAT.getPecArmateur(), (adr != null ? adr.getCodeGest() : (cv != null ? cv.getCodeGest() : null)));
							}
						}

						if (r.getR256()) {
							PrestationRules.checkSupportAmo(position, facture.getModeSecur());
						}
					} else {
						if (r.getR254()) {
							reglesFacture.checkPositionOrgaAt(natureAssuranceAT.getOrgaAt(), position, (adr != null ? adr.getCodeGest(): (cv != null ? cv.getCodeGest(): null)));
						}
					}	
				} catch (FseAtForcableException faf) {
					// A forcable exception from anywhere in the position block becomes a forcing
					// request on the whole invoice rather than on one act; checks after the
					// throwing one in that block do not run.
					ForcageAmoHandler.demanderForcageAt(facture, faf.getMessage());
				}
			} else {
				// Given the outer test, this branch is reached for illness natures flagged as
				// common-law accident; for anything else the guard throws FatalError.
				if (!(facture.getNatureAssurance() instanceof NatureAssuranceMaladie) || !((NatureAssuranceMaladie)facture.getNatureAssurance()).isTopAccidentDroitCommun()) {
					logger.error("Le schéma SR2  ne doit être appelé que pour les accidents");
					throw new FatalError("Le schéma SR2  ne doit être appelé que pour les accidents");
				}

				// R35 is consulted only for the agricultural regime; other regimes skip the caisse
				// check here.
				if (facture.getAttestAmo().getCodeRegime() == Regime.REGIME_AGRICOLE) {
					if (r.getR35())
						reglesFacture.checkCaisseRegime(facture.getAttestAmo().getCodeRegime(), facture.getAttestAmo().getCaisseGestionnaire(), facture.getModeSecur());
				}

				if (r.getR36()) {
					for (Prestation acte: facture.getPrestations()) {
						PrestationRules.checkDateAccidentDroitCommun(acte.getInfoPresta().getDateExec(),((NatureAssuranceMaladie) facture.getNatureAssurance()).getDateAccidentDroitCommun());
					}
				}
			}
		}

		// Runs for every invoice, accident or not, provided no accident check above has thrown.
		verifierPrestations(facture, r);
	}

	/**
	 * Invoice-level rules run once, then each act is checked in list order, then R11bis and R37bis
	 * run once. Forcable attribute errors are recorded against the act and its index, and the loop
	 * continues. Unknown codes go to appliquerForcageCode, and any other exception ends the whole
	 * check.
	 */
	private void verifierPrestations(final FactureDto facture, final TableRegle r) {

		if (r.getR4())
			PrestationRules.checkRegimeQualite(facture.getNatureAssurance(), facture.getBeneficiaire().getQualite(), facture.getAttestAmo().getCodeRegime(), facture.getAttestAmo().getCaisseGestionnaire());

		if (r.getR6())
			reglesFacture.checkPrescripteur(facture.getPrescription());

		if (r.getR6bis())
			reglesFacture.checkNir(facture.getBeneficiaire().getNir(), facture.getModeSecur());
		if(r.getR18())
			PrestationRules.checkSituationBeneficiaire(facture.getBeneficiaire().getCodeSituation(), facture.getModeSecur());
		if(r.getR29())
			PrestationRules.checkTpAmo(facture.getNatureAssurance(), facture.isTpAmo());
		if(r.getR30())
			PrestationRules.checkDateMaternite(facture.getNatureAssurance());
		if(r.getR33bis())
			reglesFacture.checkCodeSituation(facture.getBeneficiaire().getCodeSituation(), facture.getBeneficiaire().getCleLibelleTaux(), facture.getModeSecur(), facture.getAttestAmo().getCodeRegime());
		if(r.getR37())
			PrestationRules.resetParcoursSoins(facture);
		if(r.getR37ter())
			PrestationRules.checkRegleR37ter();
		if(r.getR37quater())
			PrestationRules.checkRegleR37quater();
		if(r.getR38())
			PrestationRules.checkLienHonorairesIndemnitesKm();

		// Code and nomenclature of the latest SUPPORT act seen; R12, R14 and R17bis check later
		// secondary acts against it.
		String acteSupport= null;
		TypeNomenclature nomencSupport= null;
		// Starts at -1 so the increment at the top of the loop gives the first act index 0; this
		// zero-based index identifies the act in forcing requests.
		int i= -1;
		// The empty string sorts before any non-empty string, so the first act always passes the
		// order check.
		String datePrestationPrecedente= "";
		for (Prestation acte: facture.getPrestations()) {
			i++;

			// Dates are compared as strings, so ordering is lexicographic. An invoice dated before
			// any act's date rejects the whole invoice, with no forcing offered.
			if((facture.getIdentFse().getDateFse().compareTo(acte.getInfoPresta().getDateExec()))< 0){
				logger.warn("La date de la facture ne peut être antérieure à la date d'un acte");
				throw new IncompatibilitePrestationAttributException("La date de la facture ne peut être antérieure à la date d'un acte");
			}
			// Equal dates are accepted, and only a date strictly lower than the previous act's
			// fails. Acts dated A, A, B pass; acts dated B then A fail at the second act.
			if((acte.getInfoPresta().getDateExec().compareTo(datePrestationPrecedente))<0){
				logger.warn("Les actes doivent être ordonnés chronologiquement");
				throw new IncompatibilitePrestationAttributException("Les actes doivent être ordonnés chronologiquement");
			}
			datePrestationPrecedente= acte.getInfoPresta().getDateExec();
			// R1 uses the act's own executant speciality when an executant is set, otherwise the
			// invoice PS speciality.
			if (r.getR1()) {
				try {
					reglesFacture.checkPrestationCode(acte.getExecutant() != null ? acte.getExecutant().getSpecialiteExecutant(): facture.getPs().getSpecialite(), acte.getInfoPresta());
				}
				catch(PrestationInconnueException pie) {
					rejets.appliquerForcageCode(facture.getPs().getNumIdentFactTitulaire(), facture.getAttestAmo().getCodeRegime(), acte, i, pie.getMessage());
				}
				catch(IncompatibilitePrestationAttributForcableException ie) {
					ForcageAmoHandler.demanderForcageAttribut(acte, i, ie.getMessage());
				}	
			}
			// Each SUPPORT act replaces the reference for the acts after it, and a non-support act
			// before any support rejects the invoice. Acts [secondary, support] fail at index 0,
			// while in [support, secondary, support, secondary] each secondary is tied to the
			// support just before it.
			if(acte.getInfoPresta().getTypePresta()==TypePrestation.SUPPORT){
				acteSupport=acte.getInfoPresta().getCodePresta();
				nomencSupport=acte.getInfoPresta().getTypeNomenclature();
			}
			else if(acteSupport==null)
			{
				logger.warn("Impossible de facturer le code acte secondaire {} sans code acte support correspondant", acte.getInfoPresta().getCodePresta());
				throw new IncompatibilitePrestationAttributException("Impossible de facturer le code acte secondaire "+acte.getInfoPresta().getCodePresta()+" sans code acte support correspondant");
			}
			// Either R2 or R2bis triggers the same beneficiary quality check.
			if(r.getR2()|| r.getR2bis())
			{
				try {
					reglesFacture.checkQualiteBeneficiaire(acte.getInfoPresta().getCodePresta(), facture.getBeneficiaire().getQualite(), facture.getNatureAssurance(),acte.getInfoPresta().getDateExec(), facture.getBeneficiaire().getDateNaissBenef(),acte.getInfoPresta().getTopForcageCode());
				}
				catch(IncompatibilitePrestationAttributForcableException ie) {
					ForcageAmoHandler.demanderForcageAttribut(acte, i, ie.getMessage());
				}	

			}
			if(r.getR3())
			{
				try {
					reglesFacture.checkNatureAssurance(facture.getPs().getSpecialite(), acte.getInfoPresta().getCodePresta(), acte.getInfoPresta().getCodePresta(), facture.getNatureAssurance(), acte.getInfoPresta().getTopForcageCode());
				}
				catch(IncompatibilitePrestationAttributForcableException ie) {
					ForcageAmoHandler.demanderForcageAttribut(acte, i, ie.getMessage());
				}

			}
			if(r.getR5())
			{
				try {
					reglesFacture.checkPrescription(facture.getPs().getSpecialite(), acte.getInfoPresta().getCodePresta(), acte.getInfoPresta().getGroupeFoncGen(), facture.getPrescription(), acte.getInfoPresta().getDateExec(),acte.getInfoPresta().getTopForcageCode());
				}
				catch(IncompatibilitePrestationAttributForcableException ie) {
					ForcageAmoHandler.demanderForcageAttribut(acte, i, ie.getMessage());
				}

			}

			if(r.getR7())
				PrestationRules.checkRegleR7();
			// The defaults are written into the invoice's own act after R1–R5 and R7 have run and
			// before R8 onward, so later checks and the caller see coefficient 100 and quantity 1
			// when none was given.
			if (acte.getInfoPresta().getCoeff() == null) {
				acte.getInfoPresta().setCoeff(100);
			}
			if (acte.getInfoPresta().getQuantite()==null) {
				acte.getInfoPresta().setQuantite(1);
			}
			if(r.getR8())
				PrestationRules.checkRegleR8();

			// R8bis et R8ter sont lues sans contrôle associé
			r.getR8bis().booleanValue();
			r.getR8ter().booleanValue();
			if(r.getR10())
				PrestationRules.checkRegleR10(); 
			if(r.getR12())
			{
				try {
					reglesFacture.checkIndemniteDeplacement(facture.getPs().getSpecialite(), acte.getInfoPresta(), acteSupport);
				}
				catch(IncompatibilitePrestationAttributForcableException ie) {
					ForcageAmoHandler.demanderForcageAttribut(acte, i, ie.getMessage());
				}

			}
			if(r.getR14())
			{
				try {
					reglesFacture.checkMajorationPrestation(facture.getPs().getSpecialite(), acte.getInfoPresta(), acteSupport);
				}
				catch(IncompatibilitePrestationAttributForcableException ie) {
					ForcageAmoHandler.demanderForcageAttribut(acte, i, ie.getMessage());
				}

			}
			if(r.getR15())
				PrestationRules.checkPrestationsSupplementaires();

			if(r.getR17())
			{
				try {
					reglesFacture.checkQualificatifDepense(facture.getPs().getSpecialite(), acte.getInfoPresta().getCodePresta(), acte.getInfoPresta().getQualDep(), facture.getSituationPartic(), acte.getInfoPresta().getTopForcageCode());
				}
				catch(IncompatibilitePrestationAttributForcableException ie) {
					ForcageAmoHandler.demanderForcageAttribut(acte, i, ie.getMessage());
				}

			}
			if(r.getR17bis())
			{
				try {

					reglesFacture.checkPrestationAssociee(acte.getInfoPresta().getCodePresta(), acte.getInfoPresta().getTypePresta(), acteSupport, nomencSupport);
				}
				catch(IncompatibilitePrestationAttributForcableException ie) {
					ForcageAmoHandler.demanderForcageAttribut(acte, i, ie.getMessage());
				}
			}		

			if(r.getR17ter())
				PrestationRules.checkIncompatibiliteCodeModificateur();

			if(r.getR31())
				PrestationRules.checkDateExecMaternite(acte.getInfoPresta().getDateExec(), facture.getNatureAssurance());

			// From here on, every check runs for every act regardless of the rule table, except
			// checkAvenantsAt, which depends on R39.
			String specialite= facture.getPs().getSpecialite();
			ModeSecurisation modeSecur= facture.getModeSecur();
			facture.getBeneficiaire().getNir();
			PrestationRules.checkModeSecurisationSupport(specialite, modeSecur, acte);

			if(r.getR39())
				PrestationRules.checkAvenantsAt();


			PrestationRules.checkEntenteAlable(acte,facture.getPrescription());

			// Checks the package rules of this single act against the invoice-wide particular
			// situation.
			reglesSituation.checkForfait(facture.getSituationPartic(), acte);


			PrestationRules.checkCodificationAffinee(acte);

			PrestationRules.checkTelemedecine(acte, facture.getModeSecur());
		}


		// These run once, after every act has gone through the loop without a blocking exception.
		if(r.getR11bis())
			PrestationRules.checkRegleR11bis();

		if(r.getR37bis())
			PrestationRules.checkRegleR37bis();
		
	}
	/**
	 * Runs the same work-accident and common-law accident checks as verifierFacture, but delegates
	 * the organism lookup to positionOrgaAt and does not call verifierPrestations. It has no outer
	 * risk test, so any invoice that is not a work accident and not flagged as a common-law
	 * accident ends in FatalError.
	 */
	private void verifierFactureRetour(final FactureDto facture, final EmpreinteCarteVitale cv, EmpreinteADR adr, final TableRegle r) {
		if (facture.getNatureAssurance().getRisque() == Risque.ACCIDENT_TRAVAIL) {
			NatureAssuranceAT natureAssuranceAT= (NatureAssuranceAT) facture.getNatureAssurance();
			if (natureAssuranceAT.getOrgaAt()==null || natureAssuranceAT.getOrgaAt().trim().isEmpty()) {
				logger.warn("Organisme Gestionnaire risque AT absent");
				throw new FseAtImpossibleException("Organisme Gestionnaire risque AT absent");	
			}
			if (r.getR26())
				PrestationRules.checkDateAt(facture.getNatureAssurance());

			if (r.getR27())
				reglesFacture.checkNumAt(facture.getNatureAssurance());


			if (r.getR28()) {
				for (Prestation acte: facture.getPrestations()) {
					PrestationRules.checkDateAtExecution(acte.getInfoPresta().getDateExec(),  facture.getNatureAssurance());
				}
			}

			try {
				if (r.getR250())
					PrestationRules.checkFeuilletAt(natureAssuranceAT);
			} catch (AbsenceFeuilletAtException afa) {
				ForcageAmoHandler.gererAbsenceFeuilletAt(facture, afa.getMessage());
			}

			try {
				// orgaAt is non-null here because of the blank check above, and positionOrgaAt
				// relies on that for its equals calls.
				PositionOrgaATSupport position= positionOrgaAt(natureAssuranceAT.getOrgaAt(), cv, adr);

				if (natureAssuranceAT.isTopPresenceOrgaATSupportHorsCV()) {
					if (!(position == PositionOrgaATSupport.AT_1 || position == PositionOrgaATSupport.AT_2
							|| position == PositionOrgaATSupport.GESTIONNAIRE_AT_DEFAUT)) {
						if (r.getR251())
							reglesFacture.checkOrganismeAt(natureAssuranceAT.getOrgaAt());

						if (r.getR252()) {
							if ("06".equals(natureAssuranceAT.getOrgaAt().substring(0, 2))) {
								if (natureAssuranceAT.getPecArmateur() == null) {
									throw new InteractionPecArmateurException("L'AT est-il pris en charge par l'armateur?");
								}
							}
							reglesFacture.checkFseAtOrganisme(natureAssuranceAT.getOrgaAt(), natureAssuranceAT.getPecArmateur(), (adr != null ? adr.getCodeGest() : (cv != null ? cv.getCodeGest() : null)));
						}
					}

					if (r.getR256()) {
						PrestationRules.checkSupportAmo(position, facture.getModeSecur());
					}
				} else {
					if (r.getR254()) {
						reglesFacture.checkPositionOrgaAt(natureAssuranceAT.getOrgaAt(), position, (adr != null ? adr.getCodeGest(): (cv != null ? cv.getCodeGest(): null)));
					}
					// Ends the method once R254 has run; if checkPositionOrgaAt throws a forcable
					// exception, the catch below still handles it.
					return;
				}	
			} catch (FseAtForcableException faf) {
				ForcageAmoHandler.demanderForcageAt(facture, faf.getMessage());
			}
		} else {
			if (!(facture.getNatureAssurance() instanceof NatureAssuranceMaladie) || !((NatureAssuranceMaladie)facture.getNatureAssurance()).isTopAccidentDroitCommun()) {
				logger.error("Le schéma SR2  ne doit être appelé que pour les accidents");
				throw new FatalError("Le schéma SR2  ne doit être appelé que pour les accidents");
			}

			if (facture.getAttestAmo().getCodeRegime() == Regime.REGIME_AGRICOLE) {
				if (r.getR35())
					reglesFacture.checkCaisseRegime(facture.getAttestAmo().getCodeRegime(), facture.getAttestAmo().getCaisseGestionnaire(), facture.getModeSecur());
			}

			if (r.getR36()) {
				for (Prestation acte: facture.getPrestations()) {
					PrestationRules.checkDateAccidentDroitCommun(acte.getInfoPresta().getDateExec(),((NatureAssuranceMaladie) facture.getNatureAssurance()).getDateAccidentDroitCommun());
				}
			}

		}
	}

	/**
	 * Finds where the accident organism sits in the beneficiary's data, reading adr first, then
	 * cv, and returning ABSENT when both are null. It tests AT1, AT2, the default AT manager and
	 * then the illness organism, and the first match wins; without DonneesAT only MALADIE or
	 * ABSENT can result.
	 */
	private PositionOrgaATSupport positionOrgaAt(String orgaAt, final EmpreinteCarteVitale cv, EmpreinteADR adr) {
		if (adr != null) {
			DonneesAT donneesAT = adr.getDonneesAt();
			String codeRegime= adr.getCodeRegime();
			String caisseGest= adr.getCaisseGest();
			String centreGest= adr.getCentreGest();

			if (donneesAT == null) {
				return (orgaCorrespond(orgaAt, codeRegime, caisseGest, centreGest) ? PositionOrgaATSupport.MALADIE : PositionOrgaATSupport.ABSENT);
			} else if (orgaAt.equals(donneesAT.getOrgaGestAT1())) {
				return PositionOrgaATSupport.AT_1;
			} else if (orgaAt.equals(donneesAT.getOrgaGestAT2())) {
				return PositionOrgaATSupport.AT_2;
			} else if (orgaAt.equals(donneesAT.getOrgaGestRisqueAT())) {
				return PositionOrgaATSupport.GESTIONNAIRE_AT_DEFAUT;
			} else if (orgaCorrespond(orgaAt, codeRegime, caisseGest,	centreGest)) {
				return PositionOrgaATSupport.MALADIE;
			} else {
				return PositionOrgaATSupport.ABSENT;
			}
		} else if (cv != null) {
			DonneesAT donneesAT = cv.getDonneesAt();
			String codeRegime= cv.getCodeRegime();
			String caisseGest= cv.getCaisseGest();
			String centreGest= cv.getCentreGest();

			if (donneesAT == null) {
				return (orgaCorrespond(orgaAt, codeRegime, caisseGest, centreGest) ? PositionOrgaATSupport.MALADIE : PositionOrgaATSupport.ABSENT);
			} else if (orgaAt.equals(donneesAT.getOrgaGestAT1())) {
				return PositionOrgaATSupport.AT_1;
			} else if (orgaAt.equals(donneesAT.getOrgaGestAT2())) {
				return PositionOrgaATSupport.AT_2;
			} else if (orgaAt.equals(donneesAT.getOrgaGestRisqueAT())) {
				return PositionOrgaATSupport.GESTIONNAIRE_AT_DEFAUT;
			} else if (orgaCorrespond(orgaAt, codeRegime, caisseGest, centreGest)) {
				return PositionOrgaATSupport.MALADIE;
			} else {
				return PositionOrgaATSupport.ABSENT;
			}
		} else {
			return PositionOrgaATSupport.ABSENT;
		}
	}

	/**
	 * Rebuilds the illness organism code as regime plus caisse plus centre and compares it exactly
	 * with the accident organism. A four-character centre is used as is; otherwise one "0" is
	 * added, after the centre for regime "03" or "3" and before it for any other regime. With
	 * caisse "123" and centre "456", regime "01" gives "011230456" and regime "03" gives
	 * "031234560"; centre "4567" with regime "01" gives "011234567".
	 */
	private static boolean orgaCorrespond(String orgaAt, String codeRegime, String caisseGest, String centreGest) {
		StringBuilder orgaMaladie = new StringBuilder(codeRegime);
		orgaMaladie.append(caisseGest);
		if (centreGest.length() == 4) {
			orgaMaladie.append(centreGest);
		} else if ("03".equals(codeRegime) || "3".equals(codeRegime)) {
			orgaMaladie.append(centreGest);
			orgaMaladie.append("0");
		} else {
			orgaMaladie.append("0");
			orgaMaladie.append(centreGest);
		}

		return orgaAt.equals(orgaMaladie.toString());
	}
}
