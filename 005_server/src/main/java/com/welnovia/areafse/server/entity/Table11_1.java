/*
 * Maps table_11_1, a lookup from a regime string key to a nullable risque_at flag. There is no
 * version column, so it has no optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "table_11_1")
public class Table11_1 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private String regime;
	
	@Column(name = "risque_at")
	private Boolean risqueAt;

	public Table11_1() {
		super();
	}

	public String getRegime() {
		return regime;
	}

	public void setRegime(String regime) {
		this.regime = regime;
	}

	public Boolean getRisqueAt() {
		return risqueAt;
	}

	public void setRisqueAt(Boolean risqueAt) {
		this.risqueAt = risqueAt;
	}

	
}
