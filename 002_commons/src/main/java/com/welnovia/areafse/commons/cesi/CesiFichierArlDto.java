package com.welnovia.areafse.commons.cesi;

import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRetourDto;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour CESI : ARL.
 */
public class CesiFichierArlDto extends FichierRetourDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public CesiFichierArlDto() {
		// Fixes the type of return file. Externalizable needs this public no-argument constructor
		// to rebuild the object.
		super(TypeFichierRetour.CESI_ARL);
	}
}
