/*
 * Maps a row of table_11_2 as a JPA entity keyed by the embedded regime and ordre pair of
 * Table11_2_PK, with caisse, centre and an fse_at flag exposed through plain getters and setters.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "table_11_2")
public class Table11_2 implements Serializable{

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private Table11_2_PK id;

	private String caisse;

	private String centre;

	/**
	 * Boxed Boolean, so a NULL in fse_at reads back as null, and unboxing it without a check would
	 * throw.
	 */
	@Column(name = "fse_at")
	private Boolean fseAt;

	public Table11_2_PK getId() {
		return id;
	}

	public void setId(Table11_2_PK id) {
		this.id = id;
	}

	public String getCaisse() {
		return caisse;
	}

	public void setCaisse(String caisse) {
		this.caisse = caisse;
	}

	public String getCentre() {
		return centre;
	}

	public void setCentre(String centre) {
		this.centre = centre;
	}

	public Boolean getFseAt() {
		return fseAt;
	}

	public void setFseAt(Boolean fseAt) {
		this.fseAt = fseAt;
	}

}
