package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.enums.QualificatifDepense;

/**
 * Composants des régles pour le calcul d'un montant de prestation, appliquée,
 * au montant plafond d'une prestation.
 * 
 * @see RegleMontantPrestation
 */
public final class RegleMontantPlafond {

	/**
	 * Constructeur
	 */
	public RegleMontantPlafond() {
	}

	/**
	 * Constructeur
	 */
	public RegleMontantPlafond(byte dummy) {
	}

	/**
	 * Montant de la prestation : nul si la dépense est non remboursable ou si le
	 * code prestation est "SGS", sinon prix unitaire x quantité x coeff / 100.
	 * Le montant est plafonné par le montant des honoraires, sauf si gratuit.
	 * 
	 * @param prestation
	 * 
	 * @return montant de la dépense plafonnée par prestation.
	 */
	public static int computeMontantPrestation(InfoPrestation prestation) {
		
		// The "SGS" code gives 0 even when the item is refundable. Rounding is half up, so 333 x 1
		// x 150 / 100.0 = 499.5 gives 500.
		int montant = (prestation.getQualDep() == QualificatifDepense.NON_REMBOURSABLE
				|| "SGS".equals(prestation.getCodePresta())) ? 0
						: (int) Math.floor(
								(prestation.getPrixUnit() * prestation.getQuantite() * prestation.getCoeff()
										/ 100.0) + 0.5);

		/*
		 * Gratuit : pas de plafonnement par le montant des honoraires
		 */
		if (prestation.getQualDep() == QualificatifDepense.GRATUIT) {
			return montant;
		}
		return Math.min(montant, prestation.getMtHono());
	}


	/**
	 * Minimum entre le montant et le plafond.
	 * 
	 * @param montant
	 * @param plafond
	 * 
	 * @return le plus petit des deux
	 */
	public static int minValue(int montant, int plafond) {
		
		return Math.min(plafond, montant);
	}

	/**
	 * Difference entre le tickmod précédent et le plafond2.
	 * 
	 * @param tickmod
	 * @param previousTickmod
	 * @param plafond2
	 * 
	 * @return tickmod si previousTickmod est null, sinon previousTickmod - plafond2
	 */
	public static int difference(int tickmod, Integer previousTickmod, Integer plafond2) {
		
		// When previousTickmod is set, plafond2 must not be null or unboxing throws. The result
		// can be negative, for example 300 - 500 = -200.
		return (previousTickmod == null) ? tickmod : previousTickmod.intValue() - plafond2.intValue();
	}
}
