/*
 * Holds one supporting document's nature, identification, type and path, plus the owning FSE; the
 * package reads the fields directly when writing each FSE's summary page.
 */
package com.welnovia.areafse.connect.recap;

/**
 * Décrit les caractéristiques d'une pièce justificative.
 * 
 */
final class SupportingDocument {

	String nature;
	String identification;
	String type;
	/**
	 * When null, the summary shows "Lien externe" instead of a hyperlink; a null identification
	 * shows as an empty cell.
	 */
	String adresse;
	private FseDocuments parent;

	SupportingDocument(final FseDocuments fse,
            final String nat,
            final String idf,
            final String typ,
            final String adr) {
		this.parent = fse;
		this.nature = nat;
		this.identification = idf;
		this.type = typ;
		this.adresse = adr;
	}
}
