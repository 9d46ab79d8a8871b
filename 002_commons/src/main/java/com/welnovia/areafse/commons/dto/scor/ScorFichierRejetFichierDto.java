package com.welnovia.areafse.commons.dto.scor;

import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRetourDto;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour SCOR : rejet de fichier.
 */
public class ScorFichierRejetFichierDto extends FichierRetourDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public ScorFichierRejetFichierDto() {
		// This is the only constructor, so every instance is built with type SCOR_REJET_FICHIER,
		// whatever its content.
		super(TypeFichierRetour.SCOR_REJET_FICHIER);
	}
}
