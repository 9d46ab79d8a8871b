/*
 * Concrete ARL file entity whose rows carry the discriminator value ARL_FSE; it adds no state to
 * FichierArl.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe entité FichierArlFse
 * 
 */
@Entity
@DiscriminatorValue("ARL_FSE")
public class FichierArlFse extends FichierArl implements Serializable {
	private static final long	serialVersionUID	= 1L;

	public FichierArlFse() {
		super();
	}

}
