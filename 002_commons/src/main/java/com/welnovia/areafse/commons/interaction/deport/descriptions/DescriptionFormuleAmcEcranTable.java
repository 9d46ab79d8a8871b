/*
 * Shows AMC formula descriptions as a three-column table of identifier, label and theoretical
 * calculation, one row per formula, numbered from 1 by the base class.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions;

import com.welnovia.areafse.commons.sts.DescriptionFormuleAmc;

import java.util.List;

/**
 * Contenu d'une table de description des formules AMC
 */
public class DescriptionFormuleAmcEcranTable extends
		AbstractContenuEcranTable<DescriptionFormuleAmc> {

	private static final String[] HEADERS = { "Id. Formule", "Libellé", "Calcul Théorique" };

	/**
	 * Constructeur
	 * 
	 * @param formules
	 */
	public DescriptionFormuleAmcEcranTable(List<DescriptionFormuleAmc> formules) {
		super(formules, HEADERS);
	}

	/**
	 * @see com.welnovia.areafse.commons.interaction.deport.descriptions.AbstractContenuEcranTable#convertirElement(java.lang.Object)
	 */
	@Override
	protected String[] convertirElement(DescriptionFormuleAmc formule) {
		// Size 3 matches the three headers, which set the base class's column count.
		String[] donnees = new String[3]; 
		donnees[0] = formule.getIdFormule();
		donnees[1] = formule.getLibFormule();
		donnees[2] = formule.getCalculTheo();
		return donnees;
	}
}
