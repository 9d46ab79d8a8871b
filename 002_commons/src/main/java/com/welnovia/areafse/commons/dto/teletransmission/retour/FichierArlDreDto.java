package com.welnovia.areafse.commons.dto.teletransmission.retour;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour ARL d'un lot de DRE.
 */
public class FichierArlDreDto extends FichierArlDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public FichierArlDreDto() {
		// ARLDRE, whereas FichierArlFseDto uses plain ARL.
		super(TypeFichierRetour.ARLDRE);
	}
}
