/*
 * Concrete Fichier entity whose rows carry the discriminator value FICHIER_FSE; it declares no
 * state beyond Fichier.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe entité FichierFse
 * 
 */
@Entity
@DiscriminatorValue("FICHIER_FSE")
public class FichierFse extends Fichier implements Serializable {
	private static final long	serialVersionUID	= 1L;

	public FichierFse() {
		super();
	}

}
