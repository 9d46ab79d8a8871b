/*
 * Maps a row of table_30 keyed by code_presta with one code_affine string; because code_presta is
 * the primary key, each code has at most one code_affine value here.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "table_30")
public class Table30 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "code_presta")
	private String codePresta;

	@Column(name = "code_affine")
	private String codeAffine;

	public String getCodePresta() {
		return codePresta;
	}

	public void setCodePresta(String codePresta) {
		this.codePresta = codePresta;
	}

	public String getCodeAffine() {
		return codeAffine;
	}

	public void setCodeAffine(String codeAffine) {
		this.codeAffine = codeAffine;
	}

}
