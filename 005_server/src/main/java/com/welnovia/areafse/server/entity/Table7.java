/*
 * Maps rows of table_7 to a JPA entity keyed by the two-part Table7_PK. The other columns are ten
 * Boolean flags and one string, reached only through plain accessors with no logic. No constructor
 * is declared, so Java supplies the public no-argument one that the persistence provider needs.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="table_7")
public class Table7 implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Embedded key; Table7_PK has the same two columns as Table4_PK but is a separate class, so
	 * keys of the two entities never compare equal.
	 */
	@EmbeddedId
	private Table7_PK id;
	
	/**
	 * Each flag is a Boolean wrapper that is null when the column is NULL, so unboxing it in a
	 * condition without a check throws NullPointerException.
	 */
	@Column(name="cumul_da_ed")
	private Boolean cumulDaEd;

	@Column(name="cumul_dm_de")
	private Boolean cumulDmDe;
	
	@Column(name="depass_autorise")
	private Boolean depassAutorise;
	
	@Column(name="depass_exigence")
	private Boolean depassExigence;
	
	@Column(name="depass_maitrise")
	private Boolean depassMaitrise;
	
	@Column(name="depl_non_presc")
	private Boolean deplNonPresc;
	
	@Column(name="entente_directe")
	private Boolean ententeDirecte;
	
	private Boolean gratuit;
	
	/**
	 * Held as one string; this class does not split or validate it.
	 */
	@Column(name="liste_spec")
	private String listeSpec;
	
	@Column(name="non_remboursable")
	private Boolean nonRemboursable;
	
	@Column(name="pec_smg")
	private Boolean pecSmg;

	/**
	 * Returns the key reference held by the entity, which is null on a new instance until setId is
	 * called.
	 */
	public Table7_PK getId() {
		return id;
	}

	public void setId(Table7_PK id) {
		this.id = id;
	}

	public Boolean getCumulDaEd() {
		return cumulDaEd;
	}

	public void setCumulDaEd(Boolean cumulDaEd) {
		this.cumulDaEd = cumulDaEd;
	}

	public Boolean getCumulDmDe() {
		return cumulDmDe;
	}

	public void setCumulDmDe(Boolean cumulDmDe) {
		this.cumulDmDe = cumulDmDe;
	}

	public Boolean getDepassAutorise() {
		return depassAutorise;
	}

	public void setDepassAutorise(Boolean depassAutorise) {
		this.depassAutorise = depassAutorise;
	}

	public Boolean getDepassExigence() {
		return depassExigence;
	}

	public void setDepassExigence(Boolean depassExigence) {
		this.depassExigence = depassExigence;
	}

	public Boolean getDepassMaitrise() {
		return depassMaitrise;
	}

	public void setDepassMaitrise(Boolean depassMaitrise) {
		this.depassMaitrise = depassMaitrise;
	}

	public Boolean getDeplNonPresc() {
		return deplNonPresc;
	}

	public void setDeplNonPresc(Boolean deplNonPresc) {
		this.deplNonPresc = deplNonPresc;
	}

	public Boolean getEntenteDirecte() {
		return ententeDirecte;
	}

	public void setEntenteDirecte(Boolean ententeDirecte) {
		this.ententeDirecte = ententeDirecte;
	}

	public Boolean getGratuit() {
		return gratuit;
	}

	public void setGratuit(Boolean gratuit) {
		this.gratuit = gratuit;
	}

	public String getListeSpec() {
		return listeSpec;
	}

	public void setListeSpec(String listeSpec) {
		this.listeSpec = listeSpec;
	}

	public Boolean getNonRemboursable() {
		return nonRemboursable;
	}

	public void setNonRemboursable(Boolean nonRemboursable) {
		this.nonRemboursable = nonRemboursable;
	}

	public Boolean getPecSmg() {
		return pecSmg;
	}

	public void setPecSmg(Boolean pecSmg) {
		this.pecSmg = pecSmg;
	}
}
