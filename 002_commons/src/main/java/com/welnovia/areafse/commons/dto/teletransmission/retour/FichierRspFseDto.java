package com.welnovia.areafse.commons.dto.teletransmission.retour;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour RSP (retour de paiement) de FSE.
 */
public class FichierRspFseDto extends FichierRetourDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public FichierRspFseDto() {
		// FSE returns use plain RSP, while DRE returns use RSPDRE.
		super(TypeFichierRetour.RSP);
	}
}
