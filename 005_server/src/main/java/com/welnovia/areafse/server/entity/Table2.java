/*
 * Maps table_2 rows whose whole content is the codeSpec and codePresta pair in Table2_PK, so the
 * presence of a row is the only data it carries.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "table_2")
public class Table2 implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private Table2_PK id;

	public Table2_PK getId() {
		return id;
	}

	public void setId(Table2_PK id) {
		this.id = id;
	}

}
