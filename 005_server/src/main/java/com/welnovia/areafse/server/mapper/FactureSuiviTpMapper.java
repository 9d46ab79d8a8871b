package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.enums.CodeCadreRemboursement;
import com.welnovia.areafse.server.entity.DreAnnulation;
import com.welnovia.areafse.server.entity.DreInitiale;
import com.welnovia.areafse.server.entity.Facture;
import com.welnovia.areafse.server.entity.FseInitiale;
import com.welnovia.areafse.server.entity.SuiviTp;

/**
 * Classe permettant le passage du couple {@link Facture} +
 * {@link SuiviTp} vers {@link FactureSuiviTpDto}.
 */
public final class FactureSuiviTpMapper {

	/**
	 * Transposition d'une couple {@link Facture}, {@link SuiviTp} dans l'objet
	 * de transfert associé.
	 * 
	 * @param facture
	 *            Entité de la facture.
	 * @param suiviTp
	 *            Entité du suivi TP.
	 * @return Le DTO correspondant.
	 */
	public final FactureSuiviTpDto toSuiviTpDto(final Facture facture, final SuiviTp suiviTp,
			final FseInitiale fseInitiale, final DreInitiale dreInitiale, final DreAnnulation dreAnnulation) {
		// Facture and suiviTp are required; the FSE initial, initial DRE and cancellation DRE are
		// optional and only fill their state when present.
		final FactureSuiviTpDto suiviTpDto = new FactureSuiviTpDto();

		suiviTpDto.setCadreRemb(facture.getCadreRemb());
		suiviTpDto.setCaisseAmo(facture.getCaisseGest());
		suiviTpDto.setCentreAmo(facture.getCentreGest());
		suiviTpDto.setCleFact(facture.getCleFacture());
		suiviTpDto.setCleSuiviTp(suiviTp.getCleSuiviTp());
		suiviTpDto.setDateFact(facture.getDateFact());
		suiviTpDto.setEtatAmc(suiviTp.getEtatAmc());
		suiviTpDto.setEtatAmo(suiviTp.getEtatAmo());
		suiviTpDto.setEtatFact(suiviTp.getEtatFact());
		suiviTpDto.setMontantHonoraires(facture.getMtHono());
		suiviTpDto.setMontantAmcDemande(facture.getMtAmc());
		suiviTpDto.setMontantAmcPaye(suiviTp.getCumulAmc());
		suiviTpDto.setMontantAmoDemande(facture.getMtAmo());
		suiviTpDto.setMontantAmoPaye(suiviTp.getCumulAmo());
		// Requested total depends on reimbursement framework and on an initial FSE being present;
		// see computeMontantGlobal.
		suiviTpDto.setMontantGlobalDemande(computeMontantGlobal(facture, fseInitiale));
		// Paid total sums AMC, AMO and MFI cumulative amounts, e.g. 1200 + 3500 + 0 = 4700; MFI
		// has no separate field of its own in the DTO.
		suiviTpDto.setMontantGlobalPaye(suiviTp.getCumulAmc() + suiviTp.getCumulAmo() + suiviTp.getCumulMfi());
		suiviTpDto.setNir(facture.getNir());
		suiviTpDto.setNirCertif(facture.getNirCertif());
		suiviTpDto.setNomBenef(facture.getNomBenef());
		suiviTpDto.setNumAmc(facture.getNumOc());
		suiviTpDto.setNumFacture(facture.getNumFacture());
		suiviTpDto.setPrenomBenef(facture.getPrenomBenef());
		suiviTpDto.setRegimeAmo(facture.getRegime());
		suiviTpDto.setTsEtat(suiviTp.getTsEtat());
		suiviTpDto.setIdFact(facture.getIdFact());
		if (fseInitiale != null) {
			suiviTpDto.setEtatFseInitiale(fseInitiale.getEtat());
		}
		if (dreInitiale != null) {
			suiviTpDto.setEtatDreInitiale(dreInitiale.getEtat());
		}
		if (dreAnnulation != null) {
			suiviTpDto.setEtatDreAnnulation(dreAnnulation.getEtat());
		}
		suiviTpDto.setTopRegul(suiviTp.getTopRegul());

		return suiviTpDto;
	}

	/**
	 * Calcule du montant global de facturation.
	 * 
	 * @param facture
	 *            Données de facturation.
	 * @param fseInitiale
	 *            Données de FSE initiale, le cas échéant.
	 * @return Montant global de la facture.
	 */
	private static int computeMontantGlobal(final Facture facture, final FseInitiale fseInitiale) {
		int montantGlobal = 0;

		// The AMO amount counts in the requested total only for third-party-payment frameworks
		// that include the mandatory part and only when an initial FSE exists.
		if (fseInitiale != null && (facture.getCadreRemb() == CodeCadreRemboursement.TP_RO
				|| facture.getCadreRemb() == CodeCadreRemboursement.TP_RO_RC
				|| facture.getCadreRemb() == CodeCadreRemboursement.TP_INTEGRAL_SNCF_RATP_MINES)) {
			// intValue truncates; getMtAmo must be non-null on this path.
			montantGlobal += facture.getMtAmo().intValue();
		}
		// The AMC amount is always added, e.g. AMO 3500 + AMC 1200 gives 4700 under TP_RO_RC with
		// an initial FSE, and 1200 otherwise; a null AMC amount throws, although fillFacture
		// stores 0 for it.
		montantGlobal += facture.getMtAmc().intValue();

		return montantGlobal;
	}
}
