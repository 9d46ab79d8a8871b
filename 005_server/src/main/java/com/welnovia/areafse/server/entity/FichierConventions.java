/*
 * Concrete FichierNorme entity whose rows carry the discriminator value CONVENTION; it adds no
 * fields of its own.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe entité FichierConventions
 * 
 */
@Entity
@DiscriminatorValue("CONVENTION")
public class FichierConventions extends FichierNorme implements Serializable {
	private static final long	serialVersionUID	= 1L;

	public FichierConventions() {
		super();
	}

}
