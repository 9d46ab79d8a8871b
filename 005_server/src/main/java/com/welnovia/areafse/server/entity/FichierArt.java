/*
 * Concrete return-file entity whose rows carry the discriminator value ART; it adds no fields to
 * FichierRetour.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe entité FichierArt
 * 
 */
@Entity
@DiscriminatorValue("ART")
public class FichierArt extends FichierRetour implements Serializable {
	private static final long	serialVersionUID	= 1L;

	public FichierArt() {
		super();
	}

}
