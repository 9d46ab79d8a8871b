package com.welnovia.areafse.commons.dto.teletransmission.retour;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour ART (accusé de réception texte).
 */
public class FichierArtDto extends FichierRetourDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public FichierArtDto() {
		// This is the only constructor, so every instance is built with type ART.
		super(TypeFichierRetour.ART);
	}
}
