/*
 * Maps a row of table_11_3 keyed directly by the Integer ordre, holding an fse_at flag and a
 * regime string; unlike Table11_2, regime is a plain column here and not part of the key.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "table_11_3")
public class Table11_3 implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private Integer ordre;

	@Column(name = "fse_at")
	private Boolean fseAt;

	private String regime;

	public Integer getOrdre() {
		return ordre;
	}

	public void setOrdre(Integer ordre) {
		this.ordre = ordre;
	}

	public Boolean getFseAt() {
		return fseAt;
	}

	public void setFseAt(Boolean fseAt) {
		this.fseAt = fseAt;
	}

	public String getRegime() {
		return regime;
	}

	public void setRegime(String regime) {
		this.regime = regime;
	}

}
