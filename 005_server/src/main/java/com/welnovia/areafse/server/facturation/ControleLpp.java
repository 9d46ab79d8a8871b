package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.dto.facture.Lpp;
import com.welnovia.areafse.commons.dto.facture.Prestation;
import com.welnovia.areafse.commons.dto.facture.PrestationFR;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.exception.DepassementPlafondException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Composants des régles pour le calcul (ou le controle) d'un montant de
 * remboursement pour une prestation de LPP.
 */
public final class ControleLpp {
	private static final Logger LOG = LoggerFactory.getLogger(ControleLpp.class.getName());

	/**
	 * Constructeur
	 */
	public ControleLpp() {
	}

	/**
	 * Constructeur
	 */
	public ControleLpp(byte dummy) {
	}

	// vide
	public static void emptyRule1() {
	}

	public static void unimplementedRule2() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * Calcul du remboursement : base de remboursement x taux / 100, arrondi.
	 * 
	 * @param prestation
	 * 
	 * @return montant
	 */
	public static int computeRemboursement(InfoPrestation prestation) {
		// The product is computed before the division by 100.0 and then rounded half up. For
		// example, base 1999 at rate 60 gives 1199.4, which rounds to 1199.
		return (int) Math.floor((prestation.getBaseRemb() * prestation.getTaux() / (double) 100) + 0.5);
	}

	public static void unimplementedRule3() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	// vide
	public static void emptyRule2() {
	}

	public static void unimplementedRule4() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	public static void unimplementedRule5() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}

	/**
	 * Controle de la limite sur les prix.
	 * 
	 * Pour une prestation LPP d'un fournisseur, le prix unitaire public de chaque
	 * LPP ne doit pas dépasser le prix unitaire réglementé.
	 * 
	 * @param prestation Prestation à contrôler.
	 */
	public static void checkLppPriceLimit(Prestation prestation) {

		// Only LPP nomenclature is checked; a null or other type returns without error.
		if ((prestation.getInfoPresta().getTypeNomenclature() != null)
				&& (prestation.getInfoPresta().getTypeNomenclature() == TypeNomenclature.LPP)) {
			switch (prestation.getFamille()) {
			case PHARMACIEN:
				// Pas de cas LPP
				throw new UnsupportedOperationException("PrestationPharma non gérée");
			case FOURNISSEUR:
				// This cast relies on FOURNISSEUR prestations being PrestationFR instances.
				List<Lpp> listLpp = (((PrestationFR) prestation).getListLpp());
				// A null LPP list passes the check.
				if (listLpp != null) {
					for (Lpp lpp : listLpp) {
						// An LPP with no regulated price is skipped; equal prices are allowed.
						if ((lpp.getPrixUnitaireReglemente() != null)
								&& (lpp.getPrixUnitairePublicLpp() > lpp.getPrixUnitaireReglemente())) {
							LOG.warn("[P7] Le montant de la prestation [{}] est supérieur au prix limite de vente. "
									+ "Il vous appartient d'en informer le bénéficiaire.", prestation.getInfoPresta().getCodePresta());
							// The first LPP over its limit stops the check, so later lines are not
							// examined.
							throw new DepassementPlafondException("Le montant de la prestation ["
									+ prestation.getInfoPresta().getCodePresta() + "] est supérieur au prix limite de vente. "
											+ "Il vous appartient d'en informer le bénéficiaire [P7]. ");
						}
					}
				}

				break;
			case AUXILIAIRE:
				throw new UnsupportedOperationException("PrestationAux non géré");

			default:
				throw new UnsupportedOperationException("Pas de LPP pour la famille : " + prestation.getFamille());
			}
		}
	}
}
