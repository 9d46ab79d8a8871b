package com.welnovia.areafse.commons.dto.teletransmission.retour;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour ARL d'un lot de FSE.
 */
public class FichierArlFseDto extends FichierArlDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public FichierArlFseDto() {
		// FSE lots use plain ARL, while DRE lots use ARLDRE.
		super(TypeFichierRetour.ARL);
	}
}
