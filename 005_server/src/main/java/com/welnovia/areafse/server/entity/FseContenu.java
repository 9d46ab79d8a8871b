/*
 * Holds the raw bytes of an FSE in table fse_contenu, keyed by cleFse, with a version column for
 * optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * Entité chargée de stocker le contenu d'une FSE
 * 
 */
@Entity
@Table(name = "fse_contenu")
public class FseContenu implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/**
	 * No generator is declared, so the caller must set cleFse before persisting.
	 */
	@Id
	@Column(name = "cle_fse")
	private Integer				cleFse;

	/**
	 * No column name is given, so this maps to a column named contenu.
	 */
	private byte[]				contenu;

	/**
	 * JPA raises this on every update and rejects a write made from a stale copy.
	 */
	@Column(name = "jpa_version")
	@Version
	private Integer				jpaVersion;

	public FseContenu() {
		super();
	}

	public Integer getCleFse() {
		return this.cleFse;
	}

	public void setCleFse(Integer cleFse) {
		this.cleFse = cleFse;
	}

	public byte[] getContenu() {
		return this.contenu;
	}

	public void setContenu(byte[] contenu) {
		this.contenu = contenu;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

}
