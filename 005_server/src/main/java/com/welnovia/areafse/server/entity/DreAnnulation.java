/*
 * Fse subtype adding no fields; JPA reads and writes DRE_ANNULATION as its discriminator value.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DiscriminatorValue("DRE_ANNULATION")
public class DreAnnulation extends Fse implements Serializable {
	private static final long serialVersionUID = 1L;
}
