/*
 * Concrete RSP file entity whose rows carry the discriminator value RSP_DRE; it adds no state to
 * FichierRsp.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * La classe entité FichierRspDre
 * 
 */
@Entity
@DiscriminatorValue("RSP_DRE")
public class FichierRspDre extends FichierRsp implements Serializable {
	private static final long	serialVersionUID	= 1L;

	public FichierRspDre() {
		super();
	}

}
