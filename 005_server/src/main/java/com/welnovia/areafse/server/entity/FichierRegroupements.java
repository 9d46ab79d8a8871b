/*
 * Concrete FichierNorme entity whose rows carry the discriminator value REGROUPEMENT; it adds no
 * fields of its own.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe entité FichierRegroupements
 * 
 */
@Entity
@DiscriminatorValue("REGROUPEMENT")
public class FichierRegroupements extends FichierNorme implements Serializable {
	private static final long	serialVersionUID	= 1L;

	public FichierRegroupements() {
		super();
	}

}
