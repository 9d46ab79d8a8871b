/*
 * Presents imported convention rows, each a raw String array, as an eighteen-column table; the
 * base class numbers the rows from 1 for selection and calls convertirElement on each row when it
 * builds the options.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions;

import java.util.List;

/**
 * Ecran de consultation des conventions destinées au passage en STS (liste
 * importée dans l'application)
 */
public class ConventionCsvEcranTable extends
		AbstractContenuEcranTable<String[]> {

	/**
	 * The base class takes the column count, 18, from this array, so each converted row must keep
	 * this length and order.
	 */
	private static final String[] HEADERS = { "Action", "Id. signataire",
			"Lib. signataire", "Conv. groupee", "Type convention",
			"Crit. secondaire", "Type accord", "N° AMC", "Lib. AMC",
			"Desactiv. STS", "Aiguillage STS", "Usage attest. papier",
			"DRE annulation", "DRE rectification", "Op. règlement",
			"Code routage", "Id. hote", "Nom domaine" };

	/**
	 * Constructeur
	 * 
	 * @param conventions
	 */
	public ConventionCsvEcranTable(List<String[]> conventions) {
		super(conventions, HEADERS);
	}

	/**
	 * @see com.welnovia.areafse.commons.interaction.deport.descriptions.AbstractContenuEcranTable#convertirElement(java.lang.Object)
	 */
	@Override
	protected String[] convertirElement(String id[]) {
		// Fields 1 to 4 are not displayed; each row needs at least 22 fields and a non-null field
		// 0. A field 0 of " S " trims to "S" and shows Suppression, while any other value shows
		// Mise à Jour.
		return new String[] {
				"S".equals(id[0].trim()) ? "Suppression" : "Mise à Jour",
				id[5],
				id[6],
				id[7],
				id[8],
				id[9],
				id[10],
				id[11],
				id[12],
				id[13],
				id[14],
				id[15],
				id[16],
				id[17],
				id[18],
				id[19],
				id[20],
				id[21] };
	}
}
