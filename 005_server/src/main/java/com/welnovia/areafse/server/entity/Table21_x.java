/*
 * Maps table_21_x rows made up only of the indice_table and code_presta key in Table21_x_PK, so
 * each entity records only that the pairing exists.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "table_21_x")
public class Table21_x implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private Table21_x_PK id;

	public Table21_x_PK getId() {
		return id;
	}

	public void setId(Table21_x_PK id) {
		this.id = id;
	}

}
