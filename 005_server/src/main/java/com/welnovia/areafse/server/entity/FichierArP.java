/*
 * Rows whose discriminator value is AR_P load as this subclass, which adds no fields.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DiscriminatorValue("AR_P")
public class FichierArP extends FichierRetour implements Serializable {
  private static final long serialVersionUID = 1L;

}
