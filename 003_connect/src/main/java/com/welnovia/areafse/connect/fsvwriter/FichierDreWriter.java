/*
 * Writes a FichierDreDto into an SSV memory zone through SgdNative. writeFields emits groups 90,
 * 92 and 94 in that order, using the inherited fichier and tag. Each group is added with addGroup
 * and then filled with its values, all written as strings.
 */
package com.welnovia.areafse.connect.fsvwriter;

import com.welnovia.areafse.commons.dto.formatage.fichier.FichierDreDto;

/**
 * Utilitaire chargé de remplir une zone mémoire SSV avec un FichierDto DRE.
 */
public final class FichierDreWriter extends FichierWriter {

	/**
	 * Constructeur.
	 * @param dto le fichier à écrire
	 */
	protected FichierDreWriter(final FichierDreDto dto) {
		super(dto);
	}
	
	@Override
	protected final void writeFields() {
		writeCrf();
		writeDates();
		writeEmetteur();
	}
	
	private void writeCrf() {
		SgdNative.addGroup(tag, 90);
		SgdNative.addField(tag, ((FichierDreDto) fichier).getCrf());
	}
	
	private void writeDates() {
		SgdNative.addGroup(tag, 92);
		// The file date is written with four '0' characters appended.
		SgdNative.addField(tag, ((FichierDreDto) fichier).getDateFic() + "0000");
		SgdNative.addField(tag, ((FichierDreDto) fichier).getNomFic());
		// The lot count and the size are written as their decimal text.
		SgdNative.addField(tag, String.valueOf(((FichierDreDto) fichier).getNbLot()));
		SgdNative.addField(tag, String.valueOf(((FichierDreDto) fichier).getTaille()));
	}
	
	private void writeEmetteur() {
		SgdNative.addGroup(tag, 94);
		SgdNative.addField(tag, ((FichierDreDto) fichier).getTypeEmet().toString());
		SgdNative.addField(tag, ((FichierDreDto) fichier).getNumEmet());
		SgdNative.addField(tag, ((FichierDreDto) fichier).getZoneMsg());
	}
}
