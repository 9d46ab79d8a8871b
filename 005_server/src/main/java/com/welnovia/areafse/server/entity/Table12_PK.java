/*
 * Composite key for Table12 made of code_presta and ordre, compared and hashed by value so equal
 * pairs resolve to one persistent identity.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Table12_PK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "code_presta")
	private String codePresta;

	private Integer ordre;

	public String getCodePresta() {
		return codePresta;
	}

	public void setCodePresta(String codePresta) {
		this.codePresta = codePresta;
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
		if (!(obj instanceof Table12_PK))
			return false;

		Table12_PK pk = (Table12_PK) obj;

		// Both fields must be non-null here; a missing codePresta or ordre throws
		// NullPointerException.
		if (codePresta.equals(pk.codePresta) && ordre.equals(pk.ordre))
			return true;
		else
			return false;
	}

	@Override
	public int hashCode() {
		int hash = 17;
		// Example: codePresta "A" (hash 65) and ordre 2 give 17*31+65=592, then 592*31+2=18354.
		hash = 31 * hash + codePresta.hashCode();
		hash = 31 * hash + ordre.hashCode();

		return hash;
	}

}
