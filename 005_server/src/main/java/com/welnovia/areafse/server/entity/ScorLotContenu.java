/*
 * Holds the content of a batch in table scor_lot_contenu, as two byte columns contenu and
 * contenu_chiffre plus an archiver flag, with an optimistic-lock version column.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * La classe ScorLotContenu
 * 
 *
 */
@Entity
@Table(name = "scor_lot_contenu")
public class ScorLotContenu implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "cle_scor_lot")
	private Integer cleScorLot;	
	
	private byte[] contenu ;
	
	/**
	 * Kept separately from contenu; the two arrays are set independently and either may be null.
	 */
	@Column(name = "contenu_chiffre")
	private byte[] contenuChiffre ;

	/**
	 * Incremented by JPA on each update; a stale version at flush raises an
	 * OptimisticLockException.
	 */
	@Column(name = "jpa_version")
	@Version
	private Integer jpaVersion;

	/**
	 * Primitive boolean, so it defaults to false and a null in the column cannot be loaded into
	 * it.
	 */
	private boolean archiver;
	
	//****************** Accesseurs ******************/

	public Integer getCleScorLot() {
		return cleScorLot;
	}

	public void setCleScorLot(Integer cleScorLot) {
		this.cleScorLot = cleScorLot;
	}

	public byte[] getContenu() {
		return contenu;
	}

	public void setContenu(byte[] contenu) {
		this.contenu = contenu;
	}

	public byte[] getContenuChiffre() {
		return contenuChiffre;
	}

	public void setContenuChiffre(byte[] contenuChiffre) {
		this.contenuChiffre = contenuChiffre;
	}

	public Integer getJpaVersion() {
		return jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public boolean isArchiver() {
		return archiver;
	}

	public void setArchiver(boolean archiver) {
		this.archiver = archiver;
	}
}
