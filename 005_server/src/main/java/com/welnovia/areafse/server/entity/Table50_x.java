/*
 * Maps rows of table_50_x to a JPA entity with a single integer key generated by the database and
 * three string columns, which the accessors read and write without checks.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="table_50_x")
public class Table50_x implements Serializable 
{
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation: the database assigns cle on insert, so on a new instance it stays null
	 * until the persistence provider inserts the row.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Integer cle;
	
	@Column(name="code_situation")
	private String codeSituation;
	
	private String libelle;
	
	@Column(name="liste_regime")
	private String listeRegime;
	
	/**
	 * No-argument constructor for the persistence provider; every field starts null.
	 */
	public Table50_x()
	{		
	}
	
	public Integer getCle()
	{
		return cle;
	}
	
	public void setCle(Integer cle)
	{
		this.cle = cle;
	}
	
	public String getCodeSituation() {
		return codeSituation;
	}
	
	public void setCodeSituation(String codeSituation) {
		this.codeSituation = codeSituation;
	}
	
	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getListeRegime() {
		return listeRegime;
	}

	public void setListeRegime(String listeRegime) {
		this.listeRegime = listeRegime;
	}
}
