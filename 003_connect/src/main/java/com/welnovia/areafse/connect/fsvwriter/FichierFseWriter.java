/*
 * Writes a FichierFseDto into an SSV memory zone through SgdNative, in the same way as the DRE
 * writer but with groups 10, 12 and 14. Each private method adds its group and then its fields,
 * one addField call per value, in the order the calls appear. Every value is written as a string.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.formatage.fichier.FichierFseDto;

/**
 * Utilitaire chargée de remplir une zone mémoire SSV avec un {@link FichierFseDto}.
 */
public final class FichierFseWriter extends FichierWriter {

	/**
	 * Constructeur.
	 * @param dto le fichier à écrire
	 */
	protected FichierFseWriter(final FichierFseDto dto) {
		super(dto);
	}
	
	@Override
	protected final void writeFields() {
		writeCrf();
		writeDates();
		writeEmetteur();
	}
	
	private void writeCrf() {
		SgdNative.addGroup(tag, 10);
		SgdNative.addField(tag, ((FichierFseDto) fichier).getCrf());
	}
	
	private void writeDates() {
		SgdNative.addGroup(tag, 12);
		// The file date is written with four '0' characters appended.
		SgdNative.addField(tag, ((FichierFseDto) fichier).getDateFic() + "0000");
		SgdNative.addField(tag, ((FichierFseDto) fichier).getNomFic());
		SgdNative.addField(tag, String.valueOf(((FichierFseDto) fichier).getNbLot()));
		SgdNative.addField(tag, String.valueOf(((FichierFseDto) fichier).getTaille()));
		// Unlike the DRE dates group, this group also carries the application and the recipient
		// type and number.
		SgdNative.addField(tag, ((FichierFseDto) fichier).getAppli());
		SgdNative.addField(tag, ((FichierFseDto) fichier).getTypeDest());
		SgdNative.addField(tag, ((FichierFseDto) fichier).getNumDest());
	}
	
	private void writeEmetteur() {
		SgdNative.addGroup(tag, 14);
		SgdNative.addField(tag, ((FichierFseDto) fichier).getTypeEmet().toString());
		SgdNative.addField(tag, ((FichierFseDto) fichier).getNumEmet());
		SgdNative.addField(tag, ((FichierFseDto) fichier).getZoneMsg());
	}
}
