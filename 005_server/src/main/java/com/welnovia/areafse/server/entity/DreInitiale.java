/*
 * Fse subtype adding no fields; JPA reads and writes DRE_INITIALE as its discriminator value.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DiscriminatorValue("DRE_INITIALE")
public class DreInitiale extends Fse implements Serializable {
	private static final long serialVersionUID = 1L;
}
