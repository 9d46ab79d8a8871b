package com.welnovia.areafse.server.facturation;

import com.welnovia.areafse.commons.dto.facture.InfoPrestation;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.QualificatifDepense;

/**
 * Composants des régles pour le calcul du montant d'une prestation.
 */
public final class RegleMontantPrestation {

	/**
	 * Constructeur
	 */
	public RegleMontantPrestation() {
	}

	/**
	 * Constructeur
	 */
	public RegleMontantPrestation(byte dummy) {
	}
	
	private static void unimplementedRule1() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule2() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule3() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule4() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule5() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule6() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule7() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule8() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule9() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule10() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule11() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule12() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule13() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	private static void unimplementedRule14() {
		throw new UnsupportedOperationException("Règle non implémentée!");
	}
	
	
	/**
	 * Si la dépense est non remboursable, Montant = 0
	 * 
	 * @param prestation
	 * @param tarifference Tarif de référence qui peut être null
	 * @return montant
	 */
	/*
	 * if (dépense non remboursable) then montant = 0 sinon montant = prix unitaire x quantité x coeff/100
	 * 									si code groupe fonctionnel = SD_SMG ALORS montant NE PAS UTILISER LE PLAFOND MONTANT HONORAIRES
	 * 																		SINON montant = min (montant, montant honoraires)
	 */	
	public static int computeMontant(InfoPrestation prestation, Integer tarifference) {
		// The amount is an int; a large price, quantity and coefficient product can go past the
		// int range when cast.
		int montant;
		
		// Qualificatif Dépense
		if (prestation.getQualDep() == QualificatifDepense.NON_REMBOURSABLE) {
			montant = 0;
		} else {
			// Adding 0.5 before floor rounds half up. For example, 1234 x 3 x 50 / 100.0 = 1851.0
			// gives 1851, and 101 x 1 x 50 / 100.0 = 50.5 gives 51.
			montant = (int) Math.floor((prestation.getPrixUnit() * prestation.getQuantite() * prestation.getCoeff() / 100.0) + 0.5 );
			// For SD_SMG the computed amount is not capped by the fee amount.
			if (prestation.getGroupeFoncGen() == GroupeFonctionnelGeneral.SD_SMG) {
				//NE PAS UTILISER LE PLAFOND MONTANT HONORAIRES
			} else {
				// Any other group is capped by getMtHono(). Non-refundable items are not capped,
				// since they are already 0.
				montant = Math.min(montant, prestation.getMtHono());
			}
		}
		
		return montant;
	}
}
