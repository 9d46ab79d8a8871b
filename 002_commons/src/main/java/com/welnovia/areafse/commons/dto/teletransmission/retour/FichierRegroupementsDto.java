package com.welnovia.areafse.commons.dto.teletransmission.retour;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour de regroupements normé.
 */
public class FichierRegroupementsDto extends FichierRetourDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public FichierRegroupementsDto() {
		// This is the only constructor, so every instance is typed REGROUPEMENT.
		super(TypeFichierRetour.REGROUPEMENT);
	}
}
