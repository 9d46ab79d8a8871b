/*
 * Holds the raw bytes of an emitted file in table fichier_contenu, keyed by cleFichier, with a
 * version column for optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * Entité chargée de stocker le contenu d'un fichier émis
 * 
 */
@Entity
@Table(name = "fichier_contenu")
public class FichierContenu implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/**
	 * No generator is declared, so the caller must set cleFichier before persisting.
	 */
	@Id
	@Column(name = "cle_fichier")
	private Integer				cleFichier;

	/**
	 * No column name is given, so this maps to a column named contenu.
	 */
	private byte[]				contenu;

	/**
	 * JPA raises this on every update and rejects a write made from a stale copy, so it is left to
	 * the provider.
	 */
	@Column(name = "jpa_version")
	@Version
	private Integer				jpaVersion;

	public FichierContenu() {
		super();
	}

	public Integer getCleFichier() {
		return this.cleFichier;
	}

	public void setCleFichier(Integer cleFichier) {
		this.cleFichier = cleFichier;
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
