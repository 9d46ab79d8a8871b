/*
 * Abstract entity grouping the rejection subtypes of ScorFichierRetour; being abstract, it is only
 * instantiated through a concrete subclass.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Entity;

/**
 * La classe ScorFichierRejet
 * 
 *
 */
@Entity
public abstract class ScorFichierRejet extends ScorFichierRetour implements Serializable {

	private static final long serialVersionUID = 1L;

}
