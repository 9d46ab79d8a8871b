/*
 * Maps the return-file rows whose discriminator holds SCOR_CHIFFREMENT to a ScorFichierRetour
 * subtype that adds no fields or behaviour of its own.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe ScorFichierChiffrement
 *
 */
@Entity
@DiscriminatorValue("SCOR_CHIFFREMENT")
public class ScorFichierChiffrement extends ScorFichierRetour implements Serializable {

	private static final long serialVersionUID = 1L;

}
