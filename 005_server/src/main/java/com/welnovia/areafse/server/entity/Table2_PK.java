/*
 * Composite codeSpec and codePresta key for Table2, mapped to code_spec and code_presta and
 * compared and hashed by value on both strings.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Table2_PK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "code_spec")
	private String codeSpec;

	@Column(name = "code_presta")
	private String codePresta;

	/**
	 * JPA needs a no-argument constructor to instantiate the embeddable; both fields stay null
	 * until they are set.
	 */
	public Table2_PK() {
	}

	/**
	 * Takes codeSpec first and codePresta second; swapping the arguments builds the key of a
	 * different row.
	 */
	public Table2_PK(String codeSpec, String codePresta) {
		this.codeSpec = codeSpec;
		this.codePresta = codePresta;
	}

	public String getCodeSpec() {
		return codeSpec;
	}

	public void setCodeSpec(String codeSpec) {
		this.codeSpec = codeSpec;
	}

	public String getCodePresta() {
		return codePresta;
	}

	public void setCodePresta(String codePresta) {
		this.codePresta = codePresta;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Table2_PK))
			return false;

		Table2_PK pk = (Table2_PK) obj;

		// Neither string may be null here, since equals is called on each of them directly.
		if (codeSpec.equals(pk.codeSpec) && codePresta.equals(pk.codePresta))
			return true;
		else
			return false;
	}

	@Override
	public int hashCode() {
		int hash = 17;
		// Example: codeSpec "A" (hash 65) then codePresta "B" (hash 66) give 17*31+65=592, then
		// 592*31+66=18418.
		hash = 31 * hash + codeSpec.hashCode();
		hash = 31 * hash + codePresta.hashCode();

		return hash;
	}

}
