package com.welnovia.areafse.commons.dto.formatage.fichier;

import com.welnovia.areafse.commons.enums.TypeFichierAller;

/**
 * Fichier aller unique (FSE et DRE), écrit comme un fichier de FSE (EmpreinteWriter).
 */
public class FichierUniqueDto extends FichierFseDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur sans argument (requis par Externalizable).
	 */
	public FichierUniqueDto() {
		// Goes through the protected FichierFseDto constructor, replacing B2 with UNIQUE.
		super(TypeFichierAller.UNIQUE);
	}
}
