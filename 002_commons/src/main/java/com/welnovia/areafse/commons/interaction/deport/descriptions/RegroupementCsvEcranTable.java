package com.welnovia.areafse.commons.interaction.deport.descriptions;

import java.util.List;

/**
 * Ecran de consultation des regroupements de conventions (liste importée dans
 * l'application)
 */
public class RegroupementCsvEcranTable extends
		AbstractContenuEcranTable<String[]> {

	private static final String[] HEADERS = { "Action", "N° AMC",
			"Lib. AMC", "Type convention", "Lib. type convention",
			"Crit. secondaire", "Id. signataire", "Lib. signataire" };

	/**
	 * Constructeur
	 * 
	 * @param conventions
	 */
	public RegroupementCsvEcranTable(List<String[]> conventions) {
		super(conventions, HEADERS);
	}

	/**
	 * @see com.welnovia.areafse.commons.interaction.deport.descriptions.AbstractContenuEcranTable#convertirElement(java.lang.Object)
	 */
	@Override
	protected String[] convertirElement(String id[]) {
		// Each row needs at least 10 fields.
		return new String[] {
				"S".equals(id[0].trim()) ? "Suppression" : "Mise à Jour",
				id[3],
				id[4],
				id[5],
				id[6],
				id[7],
				id[8],
				id[9] };
	}
}
