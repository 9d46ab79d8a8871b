/*
 * Maps the ps_referentiel table to a JPA entity identified by the composite PsReferentiel_PK, so
 * lookups by key rely on that class's equals and hashCode. versionPs is a plain column, and
 * jpa_version drives optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "ps_referentiel")
public class PsReferentiel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@EmbeddedId
	private PsReferentiel_PK id;

	@Column(name="version_ps")
	private String versionPs;

	@Version
	@Column(name = "jpa_version")
	private Integer jpaVersion;
	
	public PsReferentiel()  {
	}

	public PsReferentiel_PK getId() {
		return id;
	}

	/**
	 * The key has no generator, so both of its fields must be filled in before the entity is
	 * persisted.
	 */
	public void setId(PsReferentiel_PK id) {
		this.id = id;
	}

	public String getVersionPs() {
		return versionPs;
	}

	public void setVersionPs(String versionPs) {
		this.versionPs = versionPs;
	}

	public Integer getJpaVersion() {
		return jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}
	
}
