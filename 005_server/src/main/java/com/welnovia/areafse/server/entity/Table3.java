/*
 * Maps a row of table_3 keyed by code_presta, holding age_min and age_max integers and nine
 * Boolean flags; the class only stores and exposes these values through getters and setters.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "table_3")
public class Table3 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The code_presta string is the sole identity, so at most one row exists per code.
	 */
	@Id
	@Column(name = "code_presta")
	private String codePresta;

	/**
	 * Boxed Integer, so a NULL age_max reads back as null; the entity does not check it against
	 * age_min.
	 */
	@Column(name = "age_max")
	private Integer ageMax;

	/**
	 * Like age_max, this may be null, and callers that compare ages must handle that before
	 * unboxing.
	 */
	@Column(name = "age_min")
	private Integer ageMin;

	private Boolean ascendant;

	private Boolean assure;

	private Boolean autre;

	private Boolean concubin;

	private Boolean conjoint;

	/**
	 * The three conjoint variants map to explicit snake_case columns and are independent of the
	 * plain conjoint flag; nothing here keeps them consistent.
	 */
	@Column(name = "conjoint_divorce")
	private Boolean conjointDivorce;

	@Column(name = "conjoint_separe")
	private Boolean conjointSepare;

	@Column(name = "conjoint_veuf")
	private Boolean conjointVeuf;

	private Boolean enfant;

	public String getCodePresta() {
		return codePresta;
	}

	public void setCodePresta(String codePresta) {
		this.codePresta = codePresta;
	}

	public Integer getAgeMax() {
		return ageMax;
	}

	public void setAgeMax(Integer ageMax) {
		this.ageMax = ageMax;
	}

	public Integer getAgeMin() {
		return ageMin;
	}

	public void setAgeMin(Integer ageMin) {
		this.ageMin = ageMin;
	}

	public Boolean getAscendant() {
		return ascendant;
	}

	public void setAscendant(Boolean ascendant) {
		this.ascendant = ascendant;
	}

	public Boolean getAssure() {
		return assure;
	}

	public void setAssure(Boolean assure) {
		this.assure = assure;
	}

	public Boolean getAutre() {
		return autre;
	}

	public void setAutre(Boolean autre) {
		this.autre = autre;
	}

	public Boolean getConcubin() {
		return concubin;
	}

	public void setConcubin(Boolean concubin) {
		this.concubin = concubin;
	}

	public Boolean getConjoint() {
		return conjoint;
	}

	public void setConjoint(Boolean conjoint) {
		this.conjoint = conjoint;
	}

	public Boolean getConjointDivorce() {
		return conjointDivorce;
	}

	public void setConjointDivorce(Boolean conjointDivorce) {
		this.conjointDivorce = conjointDivorce;
	}

	public Boolean getConjointSepare() {
		return conjointSepare;
	}

	public void setConjointSepare(Boolean conjointSepare) {
		this.conjointSepare = conjointSepare;
	}

	public Boolean getConjointVeuf() {
		return conjointVeuf;
	}

	public void setConjointVeuf(Boolean conjointVeuf) {
		this.conjointVeuf = conjointVeuf;
	}

	public Boolean getEnfant() {
		return enfant;
	}

	public void setEnfant(Boolean enfant) {
		this.enfant = enfant;
	}

}
