package com.welnovia.areafse.commons.dto.formatage.fichier;

import com.welnovia.areafse.commons.enums.TypeFichierAller;

/**
 * Fichier aller de DRE.
 */
public class FichierDreDto extends FichierDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public FichierDreDto() {
		// This is the only constructor, so every instance is built with type DRE.
		super(TypeFichierAller.DRE);
	}
}
