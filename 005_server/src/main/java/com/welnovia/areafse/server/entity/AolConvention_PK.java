/*
 * Embeddable composite key of aol_convention, made of num_amc and ordre. equals and hashCode
 * compare the two fields by value, so keys built separately with the same values match in lookups
 * and in the persistence context.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The primary key class for the aol_convention database table.
 * 
 */
@Embeddable
public class AolConvention_PK implements Serializable {
	// ------------------------------------------------------------------------------
	// Variables
	// ------------------------------------------------------------------------------
	
	private static final long serialVersionUID = 1L;

	/**
	 * First half of the key. It must be non-null, because equals and hashCode call methods on it
	 * directly.
	 */
	@Column(name="num_amc")
	private String numAmc;

	/**
	 * Second half of the key, mapped to a column named ordre by default. It must also be non-null
	 * for equals and hashCode.
	 */
	private Integer ordre;
	
	// ------------------------------------------------------------------------------
	// Accesseurs
	// ------------------------------------------------------------------------------
	
	public String getNumAmc() {
		return this.numAmc;
	}
	public void setNumAmc(String numAmc) {
		this.numAmc = numAmc;
	}
	public Integer getOrdre() {
		return this.ordre;
	}
	public void setOrdre(Integer ordre) {
		this.ordre = ordre;
	}

	// ------------------------------------------------------------------------------
	// Tools
	// ------------------------------------------------------------------------------
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AolConvention_PK)) {
			return false;
		}
		AolConvention_PK castOther = (AolConvention_PK)other;
		// Both fields are compared by value. If this key's numAmc or ordre is null, the call
		// throws NullPointerException, so both must be set before the key is compared.
		return 
			this.numAmc.equals(castOther.numAmc)
			&& this.ordre.equals(castOther.ordre);
    }
    
	@Override
	public int hashCode() {
		// Combines the two field hashes with multiplier 31 from seed 17, which gives (17*31 +
		// h(numAmc))*31 + h(ordre). For example, with ordre 2 the result is 16339 + 31*h(numAmc),
		// and int overflow wraps silently. Equal keys always give the same hash, which matches
		// equals.
		final int prime = 31;
		int hash = 17;
		hash = hash * prime + this.numAmc.hashCode();
		hash = hash * prime + this.ordre.hashCode();
		
		return hash;
    }
}
