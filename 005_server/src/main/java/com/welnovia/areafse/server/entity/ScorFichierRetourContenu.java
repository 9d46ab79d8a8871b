/*
 * Stores the raw bytes of a return file in table scor_fichier_retour_contenu, one row per key,
 * with an optimistic-lock version column.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * La classe ScorFichierRetourContenu
 * 
 *
 */
@Entity
@Table(name = "scor_fichier_retour_contenu")
public class ScorFichierRetourContenu implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "cle_scor_fichier_retour")
	private Integer cleScorFichierRetour;	
	
	private byte[] contenu ;

	/**
	 * Incremented by JPA on each update; flushing an entity whose version is stale raises an
	 * OptimisticLockException.
	 */
	@Column(name = "jpa_version")
	@Version
	private Integer jpaVersion;

	//****************** Accesseurs ******************/

	public Integer getCleScorFichierRetour() {
		return cleScorFichierRetour;
	}

	public void setCleScorFichierRetour(Integer cleScorFichierRetour) {
		this.cleScorFichierRetour = cleScorFichierRetour;
	}

	public byte[] getContenu() {
		return contenu;
	}

	public void setContenu(byte[] contenu) {
		this.contenu = contenu;
	}

	public Integer getJpaVersion() {
		return jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}
}
