/*
 * JPA entity for the aol_convention table, whose identity is the composite key held in
 * AolConvention_PK. Because the key is not generated, the caller must build and set it before
 * persisting. A version column guards updates.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The persistent class for the aol_convention database table.
 * 
 */
@Entity
@Table(name="aol_convention")
public class AolConvention implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Embedded composite key (num_amc, ordre). Nothing generates it, so it must be non-null and
	 * fully filled in before persist.
	 */
	@EmbeddedId
	private AolConvention_PK id;

	@Column(name="lib_amc")
	private String libAmc;

	@Column(name="liste_code_spec")
	private String listeCodeSpec;

	@Column(name="liste_presta")
	private String listePresta;

	/**
	 * Optimistic-locking counter. The provider increments it on update and rejects writes made
	 * from a stale copy.
	 */
	@Version
	@Column(name="jpa_version")
	private Integer jpaVersion;

	public AolConvention_PK getId() {
		return this.id;
	}

	public void setId(AolConvention_PK id) {
		this.id = id;
	}

	public String getLibAmc() {
		return this.libAmc;
	}

	public void setLibAmc(String libAmc) {
		this.libAmc = libAmc;
	}

	public String getListeCodeSpec() {
		return this.listeCodeSpec;
	}

	public void setListeCodeSpec(String listeCodeSpec) {
		this.listeCodeSpec = listeCodeSpec;
	}

	public String getListePresta() {
		return this.listePresta;
	}

	public void setListePresta(String listePresta) {
		this.listePresta = listePresta;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}
}
