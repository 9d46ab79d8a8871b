/*
 * An abstract ARL return file; its FSE and DRE subclasses pass ARL or ARLDRE to it.
 */
package com.welnovia.areafse.commons.dto.teletransmission.retour;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;

/**
 * Fichier retour ARL (accusé de réception logique).
 */
public abstract class FichierArlDto extends FichierRetourDto {
	private static final long serialVersionUID = 1L;

	/**
	 * Forwards the subclass's type to FichierRetourDto.
	 */
	protected FichierArlDto(final TypeFichierRetour typeFichier) {
		super(typeFichier);
	}
}
