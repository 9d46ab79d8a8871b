/*
 * Composite key for Table11_2, compared and hashed by value on regime and ordre so the persistence
 * context matches instances that hold the same pair.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Table11_2_PK implements Serializable {

	private static final long serialVersionUID = 1L;

	private String regime;
	private Integer ordre;

	public String getRegime() {
		return regime;
	}

	public void setRegime(String regime) {
		this.regime = regime;
	}

	public Integer getOrdre() {
		return ordre;
	}

	public void setOrdre(Integer ordre) {
		this.ordre = ordre;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Table11_2_PK))
			return false;

		Table11_2_PK pk = (Table11_2_PK) obj;

		// Both fields must be set before comparison; a null regime or ordre throws
		// NullPointerException here.
		if (regime.equals(pk.regime) && ordre.equals(pk.ordre))
			return true;
		else
			return false;
	}

	@Override
	public int hashCode() {
		// Example: regime "A" (hash 65) and ordre 1 give 17*31+65=592, then 592*31+1=18353.
		int hash = 17;
		hash = 31 * hash + regime.hashCode();
		hash = 31 * hash + ordre.hashCode();

		return hash;
	}

}
