/*
 * Holds the raw bytes of a return file in table fichier_retour_contenu, keyed by cleFichierRetour,
 * with a version column for optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * Entité chargée de stocker le contenu d'un fichier retour
 * 
 */
@Entity
@Table(name = "fichier_retour_contenu")
public class FichierRetourContenu implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/**
	 * No generator is declared, so the caller must set cleFichierRetour before persisting.
	 */
	@Id
	@Column(name = "cle_fichier_retour")
	private Integer				cleFichierRetour;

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

	public FichierRetourContenu() {
		super();
	}

	public Integer getCleFichierRetour() {
		return this.cleFichierRetour;
	}

	public void setCleFichierRetour(Integer cleFichierRetour) {
		this.cleFichierRetour = cleFichierRetour;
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
