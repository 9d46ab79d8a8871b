/*
 * Maps one row of the session table, keyed by num_emet, holding a session identifier, a
 * last-access timestamp and a version column.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "session")
public class Session implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Hand-assigned string key, so each num_emet has at most one row. A second row with the same
	 * value cannot be inserted.
	 */
	@Id
	@Column(name = "num_emet")
	private String numEmet;

	@Column(name = "dernier_acces")
	private Timestamp dernierAcces;

	@Column(name = "id_session")
	private String idSession;

	/**
	 * This version detects concurrent updates to the same session row, and the later, stale write
	 * fails.
	 */
	@Column(name = "jpa_version")
	@Version
	private Integer jpaVersion;

	public Session() {
		super();
	}

	public String getNumEmet() {
		return numEmet;
	}

	public void setNumEmet(String numEmet) {
		this.numEmet = numEmet;
	}

	public Timestamp getDernierAcces() {
		return dernierAcces;
	}

	public void setDernierAcces(Timestamp dernierAcces) {
		this.dernierAcces = dernierAcces;
	}

	public String getIdSession() {
		return idSession;
	}

	public void setIdSession(String idSession) {
		this.idSession = idSession;
	}

	public Integer getJpaVersion() {
		return jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

}
