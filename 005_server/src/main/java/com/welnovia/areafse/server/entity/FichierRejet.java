/*
 * Concrete return-file entity whose rows carry the discriminator value REJET; it adds no fields to
 * FichierRetour.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe entité FichierRejet
 * 
 */
@Entity
@DiscriminatorValue("REJET")
public class FichierRejet extends FichierRetour implements Serializable {
	private static final long	serialVersionUID	= 1L;

	public FichierRejet() {
		super();
	}

}
