/*
 * Maps one row of the table_4 database table to a JPA entity whose identity is the two-part key
 * held in id. Every other column is a nullable wrapper field that the plain accessors below read
 * and write with no checks, conversion or derived values. Rows therefore pass between the
 * persistence provider and callers through this object exactly as they are stored.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="table_4")
public class Table4 implements Serializable
{
	/**
	 * Serialization version kept at 1, since the class is Serializable together with its key
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Embedded composite key: code_presta and ordre together identify the row, so two entities
	 * with equal Table4_PK values stand for the same row.
	 */
	@EmbeddedId
	private Table4_PK id;
	
	/**
	 * Integer wrapper rather than int, so a NULL column loads as null; callers must check for null
	 * before unboxing.
	 */
	@Column(name="coeff_max")
	private Integer coeffMax;

	@Column(name="coeff_min")
	private Integer coeffMin;

	/**
	 * Each compat_* flag is a Boolean wrapper that can be true, false or null, so code that tests
	 * it in a condition must handle null first.
	 */
	@Column(name="compat_at")
	private Boolean compatAt;

	@Column(name="compat_ferie")
	private Boolean compatFerie;

	@Column(name="compat_id")
	private Boolean compatId;

	@Column(name="compat_maladie")
	private Boolean compatMaladie;

	@Column(name="compat_maternite")
	private Boolean compatMaternite;

	@Column(name="compat_nuit")
	private Boolean compatNuit;

	@Column(name="compat_smg")
	private Boolean compatSmg;

	@Column(name="compat_urgence")
	private Boolean compatUrgence;

	/**
	 * Validity dates are held as raw strings; this class neither parses nor checks their format,
	 * so callers must do any ordering or range test.
	 */
	@Column(name="dt_debut_val")
	private String dtDebutVal;

	@Column(name="dt_fin_val")
	private String dtFinVal;

	/**
	 * The whole column is kept as one string; this class does not split or validate it.
	 */
	@Column(name="liste_code_spec")
	private String listeCodeSpec;

	@Column(name="necess_coeff")
	private Boolean necessCoeff;

	@Column(name="necess_presc")
	private Boolean necessPresc;

	@Column(name="tr_theorique")
	private Integer trTheorique;

	@Column(name="tr_theorique_crpcen")
	private Integer trTheoriqueCrpcen;

	/**
	 * No-argument constructor that the persistence provider uses before it fills the fields; every
	 * field, including id, starts null.
	 */
	public Table4()
	{
	}

	/**
	 * Returns the key object itself, not a copy, so changing it through its setters changes this
	 * entity's identity.
	 */
	public Table4_PK getId() {
		return this.id;
	}

	public void setId(Table4_PK id) {
		this.id = id;
	}

	public Integer getCoeffMax()
	{
		return coeffMax;
	}

	public void setCoeffMax(Integer coeffMax)	{
		this.coeffMax = coeffMax;
	}

	public Integer getCoeffMin() {
		return coeffMin;
	}

	public void setCoeffMin(Integer coeffMin) {
		this.coeffMin = coeffMin;
	}

	public Boolean getCompatAt() {
		return compatAt;
	}

	public void setCompatAt(Boolean compatAt) {
		this.compatAt = compatAt;
	}

	public Boolean getCompatFerie() {
		return compatFerie;
	}

	public void setCompatFerie(Boolean compatFerie) {
		this.compatFerie = compatFerie;
	}

	public Boolean getCompatId() {
		return compatId;
	}

	public void setCompatId(Boolean compatId) {
		this.compatId = compatId;
	}

	public Boolean getCompatMaladie() {
		return compatMaladie;
	}

	public void setCompatMaladie(Boolean compatMaladie) {
		this.compatMaladie = compatMaladie;
	}

	public Boolean getCompatMaternite() {
		return compatMaternite;
	}

	public void setCompatMaternite(Boolean compatMaternite) {
		this.compatMaternite = compatMaternite;
	}

	public Boolean getCompatNuit() {
		return compatNuit;
	}

	public void setCompatNuit(Boolean compatNuit) {
		this.compatNuit = compatNuit;
	}

	public Boolean getCompatSmg() {
		return compatSmg;
	}

	public void setCompatSmg(Boolean compatSmg) {
		this.compatSmg = compatSmg;
	}

	public Boolean getCompatUrgence() {
		return compatUrgence;
	}

	public void setCompatUrgence(Boolean compatUrgence) {
		this.compatUrgence = compatUrgence;
	}

	/**
	 * Returns the stored text unchanged, or null when the column is NULL.
	 */
	public String getDtDebutVal() {
		return dtDebutVal;
	}

	public void setDtDebutVal(String dtDebutVal) {
		this.dtDebutVal = dtDebutVal;
	}

	public String getDtFinVal() {
		return dtFinVal;
	}

	public void setDtFinVal(String dtFinVal) {
		this.dtFinVal = dtFinVal;
	}

	public String getListeCodeSpec() {
		return listeCodeSpec;
	}

	public void setListeCodeSpec(String listeCodeSpec) {
		this.listeCodeSpec = listeCodeSpec;
	}

	public Boolean getNecessCoeff() {
		return necessCoeff;
	}

	public void setNecessCoeff(Boolean necessCoeff) {
		this.necessCoeff = necessCoeff;
	}

	public Boolean getNecessPresc() {
		return necessPresc;
	}

	public void setNecessPresc(Boolean necessPresc) {
		this.necessPresc = necessPresc;
	}

	public Integer getTrTheorique() {
		return trTheorique;
	}

	public void setTrTheorique(Integer trTheorique) {
		this.trTheorique = trTheorique;
	}

	public Integer getTrTheoriqueCrpcen() {
		return trTheoriqueCrpcen;
	}

	public void setTrTheoriqueCrpcen(Integer trTheoriqueCrpcen) {
		this.trTheoriqueCrpcen = trTheoriqueCrpcen;
	}
}
