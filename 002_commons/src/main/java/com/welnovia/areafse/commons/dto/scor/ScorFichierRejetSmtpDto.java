package com.welnovia.areafse.commons.dto.scor;

import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRetourDto;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour SCOR : rejet SMTP.
 */
public class ScorFichierRejetSmtpDto extends FichierRetourDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public ScorFichierRejetSmtpDto() {
		// This is the only constructor, so every instance is built with type SCOR_REJET_SMTP,
		// whatever its content.
		super(TypeFichierRetour.SCOR_REJET_SMTP);
	}
}
