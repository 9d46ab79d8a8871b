/*
 * Checks that all acts of an invoice fall under one coverage code, and returns the date that
 * drives the coverage lookup. resolveCoverageDate walks the acts in order. The first act fixes a
 * key date and a remembered coverage code; each later act's date is resolved the same way and its
 * code is compared with the remembered one. The date is the act's execution date when the AMC
 * check applies, and otherwise comes from RateRules. The code comes from the ADR footprint stored
 * under that date in ADR mode, and otherwise from the beneficiary.
 */
package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.adr.EmpreinteADR;
import com.welnovia.areafse.commons.dto.empreinte.vitale.Beneficiaire;
import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.FactureFR;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.CodeServiceAmoBenef;
import com.welnovia.areafse.commons.enums.NaturePieceJustificativeAmo;
import com.welnovia.areafse.commons.enums.TypeAttestationParticuliere;
import com.welnovia.areafse.commons.exception.FacturationAmoImpossibleException;

import java.util.Map;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Verifier of adequation between couvertures & prestations dates.
 * 
 */
public final class CouvertureVerifier {

	private static final Logger logger = LoggerFactory
			.getLogger(CouvertureVerifier.class.getName());

	/**
	 * Set by injection when the no-argument constructor is used; the EntityManager constructor
	 * builds it directly instead, so one of the two must happen before resolveCoverageDate runs.
	 */
	@Inject
	private RateRules resolver;

	public CouvertureVerifier() {
	}

	public CouvertureVerifier(final EntityManager em) {
		this.resolver = new RateRules(em);
	}

	/**
	 * Determines the coverage date from the first act and checks that every
	 * following act returns the same coverage code.
	 * 
	 * @return the date determined for the first act
	 */
	public final String resolveCoverageDate(final FactureFR fact,
			final Beneficiaire beneficiaire,
			final Map<String, EmpreinteADR> mapEmpreintes) {

		String dateCle = null;
		String couvertureMemo = null;
		boolean premierActe = true;
		int acteNum = 0;

		// The justification nature chooses ADR mode, and only in that mode are footprints read
		// from mapEmpreintes, which is keyed by date strings.
		final boolean modeADR = fact.getIdentPieceJustifAmo()
				.getNatJustifAmo() == NaturePieceJustificativeAmo.ADR;

		final boolean ctrlCouverturesAmc = isAmcCouvertureEligible(fact);
		EmpreinteADR empreintePresc = null;
		EmpreinteADR empreinteActe;

		// The prescription footprint is looked up once and passed unchanged to every date
		// resolution.
		if (modeADR) {
			empreintePresc = mapEmpreintes.get(fact.getPrescription()
					.getDatePresc());
		}

		for (final Prestation presta : fact.getPrestations()) {

			acteNum += 1;

			if (modeADR) {
				empreinteActe = mapEmpreintes.get(presta.getInfoPresta()
						.getDateExec());
			} else {
				empreinteActe = null;
			}

			// Only the first act sets dateCle, which is the value returned; later acts only feed
			// the comparison.
			if (premierActe) {

				premierActe = false;

				if (ctrlCouverturesAmc) {
					dateCle = presta.getInfoPresta().getDateExec();
				} else {
					dateCle = resolver.chooseApplicableDate(fact
							.getAttestAmo().getCodeRegime(), fact
							.getPrescription(), fact.getOriginePrescription(),
							presta, 
									beneficiaire,
									fact.getFamille(),
									modeADR,
									empreintePresc,
									empreinteActe
							);
				}

				// Outside ADR mode, with no beneficiary or no coverage periods, the loop stops
				// after the first act, so no comparison runs and dateCle is returned as already
				// resolved.
				if (!modeADR
						&& (beneficiaire == null
								|| beneficiaire.getPeriodesCouverture() == null || beneficiaire
								.getPeriodesCouverture() == null)) {
					break;
				}
				if (modeADR) {
					couvertureMemo = mapEmpreintes.get(dateCle).getBeneficiaire()
							.renvoyerCouverture(dateCle);
				} else {
					couvertureMemo = beneficiaire.renvoyerCouverture(dateCle);
				}
			} else {
				final String dateActe;
				if (ctrlCouverturesAmc) {
					dateActe = presta.getInfoPresta().getDateExec();
				} else {
					dateActe = resolver.chooseApplicableDate(fact.getAttestAmo()
							.getCodeRegime(), fact.getPrescription(), fact
							.getOriginePrescription(), presta, beneficiaire, fact.getFamille(), 
									modeADR, empreintePresc, empreinteActe);
				}

				final String couvertureTrouvee;
				if (modeADR) {
					couvertureTrouvee = mapEmpreintes.get(
							dateActe).getBeneficiaire().renvoyerCouverture(dateActe);
				} else {
					couvertureTrouvee = beneficiaire.renvoyerCouverture(dateActe);
				}

				// The first character of each code is ignored, so codes that differ only there
				// count as equal; any other difference throws and stops the whole invoice.
				if (!couvertureMemo.substring(1).equals(
						couvertureTrouvee.substring(1))) {
					logger.warn(
							"Code couverture retourné pour l'acte [{} : {} / date exécution : {}] est différent de celui des actes précédents. Veuillez réaliser plusieurs factures.",
							acteNum, presta.getInfoPresta().getCodePresta(),
							presta.getInfoPresta().getDateExec());
					throw new FacturationAmoImpossibleException(
							"Code couverture retourné pour l'acte ["
									+ acteNum
									+ " : "
									+ presta.getInfoPresta().getCodePresta()
									+ " / date exécution : "
									+ presta.getInfoPresta().getDateExec()
									+ "] est différent de celui des actes précédents. Veuillez réaliser plusieurs factures.");
				}
			}
		}
		return dateCle;
	}

	/**
	 * True only for an AMC invoice whose beneficiary service code is one of the six CMU-C/ACS
	 * values, or else whose AMC attestation carries a CMU-C or ACS particular type; a missing AMC
	 * attestation gives false.
	 */
	private static boolean isAmcCouvertureEligible(final FactureDto fact) {

		boolean ok = false;
		if (fact.isFactAmc()) {
			if (CodeServiceAmoBenef.CMU_C_AMO == fact.getBeneficiaire()
					.getCodeServiceAmo()
					|| CodeServiceAmoBenef.CMU_C_AMC_GESTION_AMO == fact
							.getBeneficiaire().getCodeServiceAmo()
					|| CodeServiceAmoBenef.CMU_C_AMC == fact.getBeneficiaire()
							.getCodeServiceAmo()
					|| CodeServiceAmoBenef.ACS_A == fact.getBeneficiaire()
							.getCodeServiceAmo()
					|| CodeServiceAmoBenef.ACS_B == fact.getBeneficiaire()
							.getCodeServiceAmo()
					|| CodeServiceAmoBenef.ACS_C == fact.getBeneficiaire()
							.getCodeServiceAmo()) {
				ok = true;
			} else if (fact.getAttestAmc() != null) {
				if (TypeAttestationParticuliere.CMU_C == fact.getAttestAmc()
						.getTypeAttestPartic()
						|| TypeAttestationParticuliere.ACS_A == fact
								.getAttestAmc().getTypeAttestPartic()
						|| TypeAttestationParticuliere.ACS_B == fact
								.getAttestAmc().getTypeAttestPartic()
						|| TypeAttestationParticuliere.ACS_C == fact
								.getAttestAmc().getTypeAttestPartic()) {
					ok = true;
				}
			}
		}
		return ok;
	}
}
