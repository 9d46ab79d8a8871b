/*
 * Maps one row of scor_pj_contenu: a raw byte array keyed by cle_scor_pj, plus an archive flag and
 * a version column. The key has no @GeneratedValue, so the caller must set it before persisting.
 * No JPA relation to ScorPj is declared.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "scor_pj_contenu")
public class ScorPjContenu implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "cle_scor_pj")
	private Integer cleScorPj;

	/**
	 * Basic mapping with the default eager fetch, so the whole array loads together with the
	 * entity.
	 */
	private byte[] contenu;

	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;

	private boolean archiver;

	public ScorPjContenu() {
	}

	public Integer getCleScorPj() {
		return cleScorPj;
	}

	public void setCleScorPj(Integer cleScorPj) {
		this.cleScorPj = cleScorPj;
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

	public boolean isArchiver() {
		return archiver;
	}

	public void setArchiver(boolean archiver) {
		this.archiver = archiver;
	}

}
