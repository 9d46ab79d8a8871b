/*
 * Composite key for Table21_x pairing the Integer indice_table with the String code_presta, with
 * value-based equals and hashCode so equal pairs map to one persistent identity.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Table21_x_PK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "indice_table")
	private Integer indiceTable;

	@Column(name = "code_presta")
	private String codePresta;

	public Integer getIndiceTable() {
		return indiceTable;
	}

	public void setIndiceTable(Integer indiceTable) {
		this.indiceTable = indiceTable;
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
		if (!(obj instanceof Table21_x_PK))
			return false;

		Table21_x_PK pk = (Table21_x_PK) obj;

		// Both fields must be non-null when comparing; a null indiceTable or codePresta throws
		// NullPointerException.
		if (indiceTable.equals(pk.indiceTable)
				&& codePresta.equals(pk.codePresta))
			return true;
		else
			return false;
	}

	@Override
	public int hashCode() {
		int hash = 17;
		// Example: indiceTable 2 and codePresta "A" (hash 65) give 17*31+2=529, then
		// 529*31+65=16464.
		hash = 31 * hash + indiceTable.hashCode();
		hash = 31 * hash + codePresta.hashCode();

		return hash;
	}

}
