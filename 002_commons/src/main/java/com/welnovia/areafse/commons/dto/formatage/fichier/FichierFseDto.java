package com.welnovia.areafse.commons.dto.formatage.fichier;

import com.welnovia.areafse.commons.enums.TypeFichierAller;

/**
 * Fichier aller de FSE (norme B2).
 */
public class FichierFseDto extends FichierDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public FichierFseDto() {
		// The public constructor always gives B2.
		super(TypeFichierAller.B2);
	}

	/**
	 * Constructeur des fichiers écrits comme les fichiers de FSE (fichier unique).
	 * @param typeFichier type du fichier aller
	 */
	protected FichierFseDto(TypeFichierAller typeFichier) {
		// Protected, so subclasses such as FichierUniqueDto reuse the FSE writing with another
		// type.
		super(typeFichier);
	}
}
