/*
 * Concrete ARL file entity whose rows carry the discriminator value ARL_DRE; it adds no state to
 * FichierArl.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe entité FichierArlDre
 * 
 */
@Entity
@DiscriminatorValue("ARL_DRE")
public class FichierArlDre extends FichierArl implements Serializable {
	private static final long	serialVersionUID	= 1L;

	public FichierArlDre() {
		super();
	}

}
