/*
 * Maps the return-file rows whose discriminator holds SCOR_AR_P to a ScorFichierRetour subtype
 * that adds no fields or behaviour.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe ScorFichierArP
 *
 */
@Entity
@DiscriminatorValue("SCOR_AR_P")
public class ScorFichierArP extends ScorFichierRetour implements Serializable {

	private static final long serialVersionUID = 1L;

}
