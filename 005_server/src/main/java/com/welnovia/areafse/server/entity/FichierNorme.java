/*
 * Abstract FichierRetour entity extended here by FichierConventions and FichierRegroupements; it
 * adds no fields.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Entity;

/**
 * La classe entité FichierNorme
 * 
 */
@Entity
public abstract class FichierNorme extends FichierRetour implements Serializable {
	private static final long	serialVersionUID	= 1L;

	public FichierNorme() {
		super();
	}

}
