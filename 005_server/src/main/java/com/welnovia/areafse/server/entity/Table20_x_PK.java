/*
 * Composite key for Table20_x pairing the Integer indice_table with the String code_spec, compared
 * and hashed by value on both fields.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Table20_x_PK implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "indice_table")
	private Integer indiceTable;

	@Column(name = "code_spec")
	private String codeSpec;

	public Integer getIndiceTable() {
		return indiceTable;
	}

	public void setIndiceTable(Integer indiceTable) {
		this.indiceTable = indiceTable;
	}

	public String getCodeSpec() {
		return codeSpec;
	}

	public void setCodeSpec(String codeSpec) {
		this.codeSpec = codeSpec;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Table20_x_PK))
			return false;

		Table20_x_PK pk = (Table20_x_PK) obj;

		// indiceTable and codeSpec must both be set; equals calls methods on them directly, so a
		// null field throws NullPointerException.
		if (indiceTable.equals(pk.indiceTable) && codeSpec.equals(pk.codeSpec))
			return true;
		else
			return false;
	}

	@Override
	public int hashCode() {
		int hash = 17;
		// Example: indiceTable 1 and codeSpec "A" (hash 65) give 17*31+1=528, then
		// 528*31+65=16433.
		hash = 31 * hash + indiceTable.hashCode();
		hash = 31 * hash + codeSpec.hashCode();

		return hash;
	}

}
