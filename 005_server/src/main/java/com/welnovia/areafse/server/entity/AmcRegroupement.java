/*
 * JPA entity for the amc_regroupement table. It holds a database-generated key, a provider-managed
 * version counter and String columns, several of which share column names with amc_convention. The
 * mapping declares no link between the two tables. The accessors copy values in and out without
 * checks.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The persistent class for the amc_regroupement database table.
 * 
 */
@Entity
@Table(name="amc_regroupement")
public class AmcRegroupement implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Identity-generated primary key. It is null until the provider inserts the row.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Integer cle;

	@Column(name="crit_secondaire")
	private String critSecondaire;

	@Column(name="id_fact")
	private String idFact;

	@Column(name="id_signataire")
	private String idSignataire;

	/**
	 * Version used for optimistic locking. Each update increments it, and an update from a copy
	 * holding a stale value is rejected with an optimistic lock exception rather than applied.
	 */
	@Version
	@Column(name="jpa_version")
	private Integer jpaVersion;

	@Column(name="lib_amc")
	private String libAmc;

	@Column(name="lib_signataire")
	private String libSignataire;

	/**
	 * Stored as free text beside type_conv. Nothing in this class keeps the two columns
	 * consistent.
	 */
	@Column(name="lib_type_conv")
	private String libTypeConv;

	@Column(name="num_amc")
	private String numAmc;

	@Column(name="type_conv")
	private String typeConv;

	public Integer getCle() {
		return this.cle;
	}

	public void setCle(Integer cle) {
		this.cle = cle;
	}

	public String getCritSecondaire() {
		return this.critSecondaire;
	}

	public void setCritSecondaire(String critSecondaire) {
		this.critSecondaire = critSecondaire;
	}

	public String getIdFact() {
		return this.idFact;
	}

	public void setIdFact(String idFact) {
		this.idFact = idFact;
	}

	public String getIdSignataire() {
		return this.idSignataire;
	}

	public void setIdSignataire(String idSignataire) {
		this.idSignataire = idSignataire;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	/**
	 * Whatever value sits here when an update or merge is flushed is the one compared with the
	 * row's current version.
	 */
	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public String getLibAmc() {
		return this.libAmc;
	}

	public void setLibAmc(String libAmc) {
		this.libAmc = libAmc;
	}

	public String getLibSignataire() {
		return this.libSignataire;
	}

	public void setLibSignataire(String libSignataire) {
		this.libSignataire = libSignataire;
	}

	public String getLibTypeConv() {
		return this.libTypeConv;
	}

	public void setLibTypeConv(String libTypeConv) {
		this.libTypeConv = libTypeConv;
	}

	public String getNumAmc() {
		return this.numAmc;
	}

	public void setNumAmc(String numAmc) {
		this.numAmc = numAmc;
	}

	public String getTypeConv() {
		return this.typeConv;
	}

	public void setTypeConv(String typeConv) {
		this.typeConv = typeConv;
	}

}
