package com.welnovia.areafse.commons.dto.scor;

import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRetourDto;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour SCOR : AR-P.
 */
public class ScorFichierArPDto extends FichierRetourDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public ScorFichierArPDto() {
		// Same base as FichierArPDto. The SCOR_AR_P type, not AR_P, marks it as SCOR.
		super(TypeFichierRetour.SCOR_AR_P);
	}
}
