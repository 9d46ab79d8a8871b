/*
 * Composite regime and caisse key for Table11_4, with value-based equals and hashCode so two
 * instances built from the same strings resolve to the same row.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Table11_4_PK implements Serializable {

	private static final long serialVersionUID = 1L;

	private String regime;
	private String caisse;

	/**
	 * JPA needs a no-argument constructor to instantiate the embeddable; it leaves both fields
	 * null until they are set.
	 */
	public Table11_4_PK() {
	}

	public Table11_4_PK(String regime, String caisse) {
		this.regime = regime;
		this.caisse = caisse;
	}

	public String getRegime() {
		return regime;
	}

	public void setRegime(String regime) {
		this.regime = regime;
	}

	public String getCaisse() {
		return caisse;
	}

	public void setCaisse(String caisse) {
		this.caisse = caisse;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Table11_4_PK))
			return false;

		Table11_4_PK pk = (Table11_4_PK) obj;

		// Neither field may be null when comparing, since equals is called on each of them
		// directly.
		if (regime.equals(pk.regime) && caisse.equals(pk.caisse))
			return true;
		else
			return false;
	}

	@Override
	public int hashCode() {
		int hash = 17;
		hash = 31 * hash + regime.hashCode();
		hash = 31 * hash + caisse.hashCode();

		return hash;
	}

}
