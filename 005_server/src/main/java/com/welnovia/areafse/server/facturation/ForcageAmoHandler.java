/*
 * Applies the user's answers to AMO billing-rule overrides and records which override was taken.
 * Most methods read a tri-state answer stored on the invoice or on the act. Null means not yet
 * asked, so the question text is thrown inside an Interaction exception; FALSE logs a warning and
 * throws a refusal exception; TRUE records an override indicator on a ForcageAmo or
 * ForcageFacture, created when absent. The answer is therefore read from the same flag on a later
 * call. The rate and amount methods use a four-valued answer instead, whose "all" values also
 * arrive as a decision carried over by the caller.
 */
package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.facture.FactureDto;
import com.welnovia.areafse.commons.dto.facture.ForcageAmo;
import com.welnovia.areafse.commons.dto.facture.ForcageFacture;
import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.enums.Regime;
import com.welnovia.areafse.commons.enums.TypeOuiNonTous;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.FseAtImpossibleException;
import com.welnovia.areafse.commons.exception.IncompatibilitePrestationAttributException;
import com.welnovia.areafse.commons.exception.InteractionAbsenceFeuilletAtException;
import com.welnovia.areafse.commons.exception.InteractionForcageAtException;
import com.welnovia.areafse.commons.exception.InteractionForcageAttributPrestationException;
import com.welnovia.areafse.commons.exception.InteractionForcageCodePrestationException;
import com.welnovia.areafse.commons.exception.InteractionForcageMroPrestationException;
import com.welnovia.areafse.commons.exception.InteractionForcagePlafondPrestationException;
import com.welnovia.areafse.commons.exception.InteractionForcageTauxPrestationException;
import com.welnovia.areafse.commons.exception.PrestationInconnueException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.server.entity.Table1Forcage;
import com.welnovia.areafse.server.repository.table.Table1ForcageDao;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles user-confirmed overrides (forçages) of AMO billing rules.
 */
public final class ForcageAmoHandler {

	private static final Logger logger = LoggerFactory
			.getLogger(ForcageAmoHandler.class.getName());

	/**
	 * Injected when the no-argument constructor is used; only appliquerForcageCode needs it, since
	 * every other method is static.
	 */
	@Inject
	private Table1ForcageDao forcageService;

	public ForcageAmoHandler() {
	}

	public ForcageAmoHandler(final EntityManager em) {
		this.forcageService = new Table1ForcageDao(em);
	}

	/**
	 * Asks user for confirming AT request.
	 */
	public static void demanderForcageAt(final FactureDto fact,
			final String message) {

		// The answer is held on the invoice rather than on an act, so one confirmation covers the
		// whole AT invoice.
		if (fact.getTopForcageAT() == null) {

			final String textQuestion = message
					+ StringUtil.EOL
					+ "Vous pouvez néanmoins passer outre cet avertissement et forcer cette règle (perte de la garantie de paiement)."
					+ StringUtil.EOL
					+ "Souhaitez-vous réaliser un forçage?";
			throw new InteractionForcageAtException(textQuestion);

		} else if (Boolean.FALSE.equals(fact.getTopForcageAT())) {
			logger.warn(message + " (Forçage refusé)");
			throw new FseAtImpossibleException(message + " (Forçage refusé)");
		} else {
			if (fact.getForcageFacture() == null) {
				fact.setForcageFacture(new ForcageFacture());
			}
			// An accepted forcing is recorded at invoice level with indicator W; ForcageFacture is
			// created first when absent, because updateForcageAmo is called on that instance.
			fact.getForcageFacture().updateForcageAmo("W");
		}
	}

	/**
	 * Asks user for confirming "unknown" code procedure.
	 */
	public final void appliquerForcageCode(final String fact,
			final Regime regime,
			final Prestation presta, final int index, final String message) {

		// Looks up a stored equivalence for the act code and the string passed as fact; when one
		// exists, the act is completed from it and the user is not asked.
		Table1Forcage forcage = forcageService.findByFactAndPresta(presta
				.getInfoPresta().getCodePresta(), fact);

		if (forcage != null) {
			// Equivalence trouvée
			presta.getInfoPresta().setTopForcageCode(Boolean.TRUE);
			presta.getInfoPresta().setTypePresta(forcage.getTypePresta());
			presta.getInfoPresta().setTypeNomenclature(
					forcage.getTypeNomenclature());
			presta.getInfoPresta()
					.setGroupeFoncGen(forcage.getGroupeFoncGen());
			presta.getInfoPresta().setGroupeFoncDet(
					forcage.getGroupeFoncDetail());
			presta.getInfoPresta().setTopCodageAffine(
					forcage.getTopCodageAffine());
			// The theoretical rate comes from the CRPCEN column for that regime and from the
			// general column for every other regime.
			presta.getInfoPresta()
					.setTaux(
							regime == Regime.CRPCEN ? forcage
									.getTrTheoriqueCrpcen() : forcage
									.getTrTheorique());
		} else {
			// Without an equivalence, the act's own code flag decides: null asks the user, FALSE
			// refuses, and TRUE checks the act structure the user entered.
			if (presta.getInfoPresta().getTopForcageCode() == null) {
				throw new InteractionForcageCodePrestationException(
						index,
						message
								+ StringUtil.EOL
								+ "Voulez-vous forcer cette règle (perte de la garantie de paiement)?");
			} else if (Boolean.FALSE.equals(presta.getInfoPresta()
					.getTopForcageCode())) {
				logger.warn(message + " (Forçage refusé)");
				throw new PrestationInconnueException(message
						+ " (Forçage refusé)");
			} else {
				presta.getInfoPresta().verifierStructureActeForce();
			}
		}
		// The equivalence path and the accepted path both end here with indicator A; the two
		// throwing branches never reach this point.
		if (presta.getForcageAMO() == null) {
			presta.setForcageAMO(new ForcageAmo());
		}
		presta.getForcageAMO().updateIndForcageAmo("A");
	}

	/**
	 * Asks user for confirming incoherence on act details code.
	 */
	public static void demanderForcageAttribut(final Prestation presta,
			final int index, final String message) {

		// Same tri-state protocol, applied to the act's attribute flag; acceptance records
		// indicator C.
		if (presta.getInfoPresta().getTopForcageAttribut() == null) {
			throw new InteractionForcageAttributPrestationException(index,
					message
							+ StringUtil.EOL
							+ "Voulez-vous forcer cette règle (perte de la garantie de paiement)?");
		} else if (Boolean.FALSE.equals(presta.getInfoPresta()
				.getTopForcageAttribut())) {
			logger.warn(message + " (Forçage refusé)");
			throw new IncompatibilitePrestationAttributException(message
					+ " (Forçage refusé)");
		} else {
			if (presta.getForcageAMO() == null) {
				presta.setForcageAMO(new ForcageAmo());
			}
			presta.getForcageAMO().updateIndForcageAmo("C");
		}
	}

	/**
	 * Asks user for confirming conformity on AMO rate.
	 */
	public static TypeOuiNonTous gererForcageTaux(final Prestation presta,
			final int index, final int tauxUtilisateur, TypeOuiNonTous tous) {

		// The placeholders are the act number, the act code, the user rate and the calculated
		// rate; each %% prints a literal percent sign.
		final String textQuestion = "Acte n° %d - %s "
				+ StringUtil.EOL
				+ "Taux Remboursement AMO renseigné [%d%%] différent de celui calculé [%d%%]"
				+ StringUtil.EOL
				+ "Voulez-vous forcer le taux renseigné (perte de la garantie de paiement) ?";

		// OUI_TOUS from an earlier act applies the user rate at once without asking, and stores
		// OUI_TOUS on this act so that the returned value carries it on.
		if (tous == TypeOuiNonTous.OUI_TOUS) {
			// Initialisation taux utilisateur
			presta.getInfoPresta().setTaux(tauxUtilisateur);
			if (presta.getForcageAMO() == null) {
				presta.setForcageAMO(new ForcageAmo());
			}
			presta.getForcageAMO().updateIndForcageAmo("C");
			// Initilisation indicateur forcage tous
			presta.getInfoPresta().setForcageTaux(TypeOuiNonTous.OUI_TOUS);
		} else if (tous == TypeOuiNonTous.NON_TOUS) {
			presta.getInfoPresta().setForcageTaux(TypeOuiNonTous.NON_TOUS);
		} else {

			// The question is formatted before setTaux, so it still shows the calculated rate, and
			// index 0 is shown as "Acte n° 1". The user rate is then stored before the throw, so
			// the act already holds it when the question is put.
			if (presta.getInfoPresta().getForcageTaux() == null) {
				final String message = String
						.format(textQuestion,
								index + 1,
								presta.getInfoPresta().getCodePresta(),
								tauxUtilisateur, presta.getInfoPresta()
										.getTaux());
				// Initialisation taux utilisateur
				presta.getInfoPresta().setTaux(tauxUtilisateur);
				throw new InteractionForcageTauxPrestationException(index,
						message);
			}
			// OUI and OUI_TOUS both apply the user rate with indicator C, while NON and NON_TOUS
			// keep the calculated rate; the returned answer lets a caller pass a _TOUS choice on
			// as tous for later acts.
			switch (presta.getInfoPresta().getForcageTaux()) {
			case OUI:
			case OUI_TOUS:
				presta.getInfoPresta().setTaux(tauxUtilisateur);
				if (presta.getForcageAMO() == null) {
					presta.setForcageAMO(new ForcageAmo());
				}
				presta.getForcageAMO().updateIndForcageAmo("C");
				break;
			case NON:
			case NON_TOUS:
				// L'utilisateur repond Non, rien à faire
				break;
			default:
				// Cas impossible
				logger.warn(
						"La réponse (Oui/Non/Oui Tous/Non Tous) ne peut prendre la valeur {}",
						presta.getInfoPresta().getForcageTaux());
				throw new FatalError(
						"La réponse (Oui/Non/Oui Tous/Non Tous) ne peut prendre la valeur "
								+ presta.getInfoPresta().getForcageTaux());
			}
		}
		return presta.getInfoPresta().getForcageTaux();
	}

	/**
	 * Asks user for confirming conformity on "amount to collect from AMO".
	 */
	public static TypeOuiNonTous gererForcageMro(final Prestation presta,
			final int index, final int mroUtilisateur, final TypeOuiNonTous tous) {

		// The placeholders take euro floats converted from the integer cents the act stores; for
		// example, 1250 is shown as 12.50 €.
		final String textQuestion = "Acte n° %d - %s "
				+ StringUtil.EOL
				+ "Montant Remboursable AMO renseigné [ %.2f € ] différent de celui calculé [ %.2f € ]"
				+ StringUtil.EOL
				+ "Voulez-vous forcer le montant renseigné (perte de la garantie de paiement)?";

		// An accepted amount is capped by the fee amount: with mroUtilisateur 3000 and getMtHono
		// 2500, the act keeps 2500. Indicator 5 marks this override.
		if (tous == TypeOuiNonTous.OUI_TOUS) {
			// Initilisation mro user
			if (presta.getForcageAMO() == null) {
				presta.setForcageAMO(new ForcageAmo());
			}
			presta.getForcageAMO().updateIndForcageAmo("5");
			presta.getInfoPresta().setMtRembAmo(
					Math.min(mroUtilisateur, presta.getInfoPresta().getMtHono()));
			// Initilisation indicateur forcage tous
			presta.getInfoPresta().setForcageMRO(TypeOuiNonTous.OUI_TOUS);
		} else if (tous == TypeOuiNonTous.NON_TOUS) {
			presta.getInfoPresta().setForcageMRO(TypeOuiNonTous.NON_TOUS);
		} else {
			// Before the throw, the raw user amount is stored without the fee cap; the cap applies
			// only once the answer is OUI or OUI_TOUS.
			if (presta.getInfoPresta().getForcageMRO() == null) {
				// Affichage à l'utilisateur
				final String message = String.format(textQuestion, index + 1,
						presta.getInfoPresta().getCodePresta(),
						(float) mroUtilisateur / 100, (float) presta
								.getInfoPresta().getMtRembAmo() / 100);
				// Initilisation mro
				presta.getInfoPresta().setMtRembAmo(mroUtilisateur);
				throw new InteractionForcageMroPrestationException(index,
						message);
			}
			switch (presta.getInfoPresta().getForcageMRO()) {
			case OUI:
			case OUI_TOUS:
				// Initilisation mro user
				if (presta.getForcageAMO() == null) {
					presta.setForcageAMO(new ForcageAmo());
				}
				presta.getForcageAMO().updateIndForcageAmo("5");
				presta.getInfoPresta().setMtRembAmo(
						Math.min(mroUtilisateur, presta.getInfoPresta().getMtHono()));
				break;
			case NON:
			case NON_TOUS:
				// L'utilisateur repond Non, rien à faire
				break;
			default:
				// Cas impossible
				logger.warn(
						"La réponse (Oui/Non/Oui Tous/Non Tous) ne peut prendre la valeur {}",
						presta.getInfoPresta().getForcageMRO());
				throw new FatalError(
						"La réponse (Oui/Non/Oui Tous/Non Tous) ne peut prendre la valeur "
								+ presta.getInfoPresta().getForcageMRO());
			}
		}
		return presta.getInfoPresta().getForcageMRO();
	}

	/**
	 * Asks user for confirming an AT invoice without the AT sheet.
	 */
	public static void gererAbsenceFeuilletAt(final FactureDto fact,
			final String message) {

		// Same protocol, applied to the invoice's acceptance flag, but acceptance sets no override
		// indicator and marks the AT sheet as presented instead; that cast requires the invoice's
		// insurance nature to be a NatureAssuranceAT, otherwise a ClassCastException is thrown.
		if (fact.getTopAccepteAbsenceFAT() == null) {
			final String textQuestion = message + StringUtil.EOL
					+ "Vous pouvez néanmoins passer outre cet avertissement."
					+ StringUtil.EOL
					+ "Souhaitez-vous réaliser une FSE au risque AT?";
			throw new InteractionAbsenceFeuilletAtException(textQuestion);
		} else if (Boolean.FALSE.equals(fact.getTopAccepteAbsenceFAT())) {
			logger.warn(message);
			throw new FseAtImpossibleException(message);
		} else {
			((NatureAssuranceAT) fact.getNatureAssurance())
					.setTopPresentationFAT(true);
		}
	}

	/**
	 * Asks user for confirming "plafond violation" on AMO side.
	 */
	public static void demanderForcagePlafond(final Prestation presta,
			final int index, final String message) {

		// Tri-state protocol on the act's ceiling flag, where the question only asks whether to
		// continue and acceptance records indicator 6; on refusal, the exception carries the plain
		// message while the log adds the refusal suffix.
		if (presta.getInfoPresta().getTopForcagePlafond() == null) {
			throw new InteractionForcagePlafondPrestationException(index,
					message + StringUtil.EOL + "Voulez-vous poursuivre?");
		} else if (Boolean.FALSE.equals(presta.getInfoPresta()
				.getTopForcagePlafond())) {
			logger.warn(message + " (Forçage refusé)");
			throw new IncompatibilitePrestationAttributException(message);
		} else {
			// Mise à jour indForçage Amo
			if (presta.getForcageAMO() == null) {
				presta.setForcageAMO(new ForcageAmo());
			}
			presta.getForcageAMO().updateIndForcageAmo("6");
		}
	}
}
