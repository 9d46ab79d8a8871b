/*
 * Concrete lot type: rows of the shared lot table with disc_lot equal to LOT_DRE load as this
 * class.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DiscriminatorValue("LOT_DRE")
public class LotDre extends Lot implements Serializable {

  private static final long serialVersionUID = 1L;
}
