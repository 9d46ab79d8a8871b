package com.welnovia.areafse.commons.dto.teletransmission.retour;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour de rejet.
 */
public class FichierRejetDto extends FichierRetourDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public FichierRejetDto() {
		// This is the only constructor, so every instance is typed REJET.
		super(TypeFichierRetour.REJET);
	}
}
