/*
 * Concrete Fichier entity whose rows carry the discriminator value FICHIER_UNIQUE; it declares no
 * state beyond Fichier.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe entité FichierUnique
 * 
 */
@Entity
@DiscriminatorValue("FICHIER_UNIQUE")
public class FichierUnique extends Fichier implements Serializable {
	private static final long	serialVersionUID	= 1L;

	public FichierUnique() {
		super();
	}

}
