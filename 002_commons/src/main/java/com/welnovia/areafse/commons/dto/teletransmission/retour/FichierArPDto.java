package com.welnovia.areafse.commons.dto.teletransmission.retour;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour AR-P (accusé de réception de paiement).
 */
public class FichierArPDto extends FichierRetourDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public FichierArPDto() {
		// Plain AR_P. The SCOR return of the same kind uses SCOR_AR_P.
		super(TypeFichierRetour.AR_P);
	}
}
