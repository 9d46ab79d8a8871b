/*
 * Maps the return-file rows whose discriminator holds SCOR_ARL to a ScorFichierRetour subtype that
 * adds no fields or behaviour.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe ScorFichierArl
 * 
 *
 */
@Entity
@DiscriminatorValue("SCOR_ARL")
public class ScorFichierArl extends ScorFichierRetour implements Serializable {

	private static final long serialVersionUID = 1L;

}
