/*
 * JPA entity for the amc_correspondance table: a generated integer key plus four String columns.
 * The class has no @Version field, so concurrent updates to the same row are not detected and the
 * last write wins.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the amc_correspondance database table.
 * 
 */
@Entity
@Table(name="amc_correspondance")
public class AmcCorrespondance implements Serializable {
	/**
	 * Fixed serialization id, kept stable so serialized forms stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key filled by the database identity column on insert. It stays null on a new
	 * instance until then.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Integer cle;

	@Column(name="code_amo")
	private String codeAmo;

	@Column(name="lib_amc")
	private String libAmc;

	/**
	 * Unannotated, so JPA's default naming maps it to a column named after the field.
	 */
	private String mutnum;

	@Column(name="num_amc")
	private String numAmc;
	
	// ------------------------------------------------------------------------------
	// Getters/Setters
	// ------------------------------------------------------------------------------
	
	public Integer getCle() {
		return this.cle;
	}

	public void setCle(Integer cle) {
		this.cle = cle;
	}

	public String getCodeAmo() {
		return this.codeAmo;
	}

	public void setCodeAmo(String codeAmo) {
		this.codeAmo = codeAmo;
	}

	public String getLibAmc() {
		return this.libAmc;
	}

	public void setLibAmc(String libAmc) {
		this.libAmc = libAmc;
	}

	public String getMutnum() {
		return this.mutnum;
	}

	public void setMutnum(String mutnum) {
		this.mutnum = mutnum;
	}

	public String getNumAmc() {
		return this.numAmc;
	}

	public void setNumAmc(String numAmc) {
		this.numAmc = numAmc;
	}
}
