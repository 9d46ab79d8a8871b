/*
 * Maps a row of table_11_4 whose identity is the regime and caisse pair in Table11_4_PK; its only
 * other value is the top_envoi flag, a boxed Boolean that can read back null.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "table_11_4")
public class Table11_4 implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private Table11_4_PK id;

	@Column(name = "top_envoi")
	private Boolean topEnvoi;

	public Table11_4_PK getId() {
		return id;
	}

	public void setId(Table11_4_PK id) {
		this.id = id;
	}

	public Boolean getTopEnvoi() {
		return topEnvoi;
	}

	public void setTopEnvoi(Boolean topEnvoi) {
		this.topEnvoi = topEnvoi;
	}

}
