/*
 * Concrete RSP file entity whose rows carry the discriminator value RSP_FSE; it adds no state to
 * FichierRsp.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe entité FichierRspFse
 * 
 */
@Entity
@DiscriminatorValue("RSP_FSE")
public class FichierRspFse extends FichierRsp implements Serializable {
	private static final long	serialVersionUID	= 1L;

	public FichierRspFse() {
		super();
	}

}
