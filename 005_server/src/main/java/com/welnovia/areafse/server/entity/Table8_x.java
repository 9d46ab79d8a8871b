/*
 * Maps rows of table_8_x to a JPA entity whose identity is the three-part Table8_x_PK
 * (indice_table, code_situation, ordre). Its other columns are nullable Boolean, Integer and
 * String wrappers. Every accessor only returns or stores its field, so any meaning given to these
 * values comes from calling code.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="table_8_x")
public class Table8_x implements Serializable 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Embedded three-column key; all three parts must be set before the key is compared or hashed,
	 * because Table8_x_PK reads them without null checks.
	 */
	@EmbeddedId
	private Table8_x_PK id;

	private Boolean accident;
	
	/**
	 * A plain string column, not a mapped relationship, so loading this entity never loads another
	 * row through it.
	 */
	@Column(name="code_situation_ref")
	private String codeSituationRef;
	
	/**
	 * Validity dates are kept as raw strings, neither parsed nor checked here.
	 */
	@Column(name="dt_debut_val")
	private String dtDebutVal;

	@Column(name="dt_fin_val")
	private String dtFinVal;

	private String etm;

	/**
	 * Integer wrappers, so NULL columns load as null; unbox them only after a null check.
	 */
	@Column(name="indice_presta_21x")
	private Integer indicePresta21x;

	@Column(name="indice_spec_20x")
	private Integer indiceSpec20x;

	@Column(name="indice_spec_presc_20x")
	private Integer indiceSpecPresc20x;

	/**
	 * Each liste_* column is held as a single string that this class does not split.
	 */
	@Column(name="liste_code_presta")
	private String listeCodePresta;
	
	@Column(name="liste_code_spec")
	private String listeCodeSpec;

	@Column(name="liste_code_spec_presc")
	private String listeCodeSpecPresc;
	
	@Column(name="presc_sncf")
	private Boolean prescSncf;

	private Integer taux;

	/**
	 * No-argument constructor for the persistence provider; every field, id included, starts null.
	 */
	public Table8_x()
	{
		
	}
	
	public Table8_x_PK getId() {
		return this.id;
	}

	public void setId(Table8_x_PK id) {
		this.id = id;
	}

	public Boolean getAccident() {
		return this.accident;
	}

	public void setAccident(Boolean accident) {
		this.accident = accident;
	}
	
	public String getCodeSituationRef() {
		return codeSituationRef;
	}

	public void setCodeSituationRef(String codeSituationRef) {
		this.codeSituationRef = codeSituationRef;
	}

	public String getDtDebutVal() {
		return this.dtDebutVal;
	}

	public void setDtDebutVal(String dtDebutVal) {
		this.dtDebutVal = dtDebutVal;
	}

	public String getDtFinVal() {
		return this.dtFinVal;
	}

	public void setDtFinVal(String dtFinVal) {
		this.dtFinVal = dtFinVal;
	}

	public String getEtm() {
		return this.etm;
	}

	public void setEtm(String etm) {
		this.etm = etm;
	}
	
	public Integer getIndicePresta21x() {
		return this.indicePresta21x;
	}

	public void setIndicePresta21x(Integer indicePresta21x) {
		this.indicePresta21x = indicePresta21x;
	}

	public Integer getIndiceSpec20x() {
		return this.indiceSpec20x;
	}

	public void setIndiceSpec20x(Integer indiceSpec20x) {
		this.indiceSpec20x = indiceSpec20x;
	}

	public Integer getIndiceSpecPresc20x() {
		return this.indiceSpecPresc20x;
	}

	public void setIndiceSpecPresc20x(Integer indiceSpecPresc20x) {
		this.indiceSpecPresc20x = indiceSpecPresc20x;
	}

	public String getListeCodePresta() {
		return this.listeCodePresta;
	}

	public void setListeCodePresta(String listeCodePresta) {
		this.listeCodePresta = listeCodePresta;
	}

	public String getListeCodeSpec() {
		return listeCodeSpec;
	}

	public void setListeCodeSpec(String listeCodeSpec) {
		this.listeCodeSpec = listeCodeSpec;
	}

	public String getListeCodeSpecPresc() {
		return this.listeCodeSpecPresc;
	}

	public void setListeCodeSpecPresc(String listeCodeSpecPresc) {
		this.listeCodeSpecPresc = listeCodeSpecPresc;
	}

	public Boolean getPrescSncf() {
		return this.prescSncf;
	}

	public void setPrescSncf(Boolean prescSncf) {
		this.prescSncf = prescSncf;
	}

	/**
	 * Returns null when the column is NULL, so unboxing the result to int needs a check first.
	 */
	public Integer getTaux() {
		return this.taux;
	}

	public void setTaux(Integer taux) {
		this.taux = taux;
	}

}
