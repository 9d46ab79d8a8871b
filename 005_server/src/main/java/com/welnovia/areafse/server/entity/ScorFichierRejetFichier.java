/*
 * Maps the return-file rows whose discriminator holds SCOR_REJET_FICHIER to a concrete subtype of
 * ScorFichierRejet that adds no fields or behaviour.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe ScorFichierRejetFichier
 * 
 *
 */
@Entity
@DiscriminatorValue("SCOR_REJET_FICHIER")
public class ScorFichierRejetFichier extends ScorFichierRejet implements Serializable {

	private static final long serialVersionUID = 1L;

}
