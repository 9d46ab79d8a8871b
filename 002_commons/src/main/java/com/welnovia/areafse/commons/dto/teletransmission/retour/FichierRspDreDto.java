package com.welnovia.areafse.commons.dto.teletransmission.retour;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour RSP (retour de paiement) de DRE.
 */
public class FichierRspDreDto extends FichierRetourDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public FichierRspDreDto() {
		// DRE returns use RSPDRE, while FSE returns use plain RSP.
		super(TypeFichierRetour.RSPDRE);
	}
}
