/*
 * Maps table_1, a lookup keyed by code_presta that holds a label, a dt_fin_val value kept as text,
 * a flag, and four classifications, each mapped to its own enum through PGEnumUserType. There is
 * no @Version and no generated key. Concurrent updates are therefore not detected, and rows are
 * identified by the code the caller supplies.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "table_1")
public class Table1 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A natural string key, so a find by this code returns at most one row.
	 */
	@Id
	@Column(name = "code_presta")
	private String codePresta;

	/**
	 * Stored as a String, not a date type. Comparing it with a date means parsing it or relying on
	 * a format where text order equals date order, and the class enforces neither.
	 */
	@Column(name = "dt_fin_val")
	private String dtFinVal;

	/**
	 * Each of the four enum columns passes its enum class name to PGEnumUserType as a string. That
	 * string must be kept in step with the field type whenever either changes.
	 */
	@Column(name = "groupe_fonc_detail")
	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName", 
				  				 value="com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille")})
	private GroupeFonctionnelDetaille groupeFoncDetail;

	@Column(name = "groupe_fonc_gen")
	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName", 
				  				 value="com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral")})
	private GroupeFonctionnelGeneral groupeFoncGen;

	private String libelle;

	/**
	 * This is a boxed Boolean, so null is possible alongside true and false.
	 */
	@Column(name = "top_codage_affine")
	private Boolean topCodageAffine;

	@Column(name = "type_nomenclature")
	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName", 
				  				 value="com.welnovia.areafse.commons.enums.TypeNomenclature")})
	private TypeNomenclature typeNomenclature;

	@Column(name = "type_presta")
	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName", 
				  				 value="com.welnovia.areafse.commons.enums.TypePrestation")})
	private TypePrestation typePresta;

	public Table1() {
	}

	public String getCodePresta() {
		return this.codePresta;
	}

	public void setCodePresta(String codePresta) {
		this.codePresta = codePresta;
	}

	public String getDtFinVal() {
		return this.dtFinVal;
	}

	public void setDtFinVal(String dtFinVal) {
		this.dtFinVal = dtFinVal;
	}

	public GroupeFonctionnelDetaille getGroupeFoncDetail() {
		return groupeFoncDetail;
	}

	public void setGroupeFoncDetail(GroupeFonctionnelDetaille groupeFoncDetail) {
		this.groupeFoncDetail = groupeFoncDetail;
	}

	public GroupeFonctionnelGeneral getGroupeFoncGen() {
		return groupeFoncGen;
	}

	public void setGroupeFoncGen(GroupeFonctionnelGeneral groupeFoncGen) {
		this.groupeFoncGen = groupeFoncGen;
	}

	public String getLibelle() {
		return this.libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public Boolean getTopCodageAffine() {
		return this.topCodageAffine;
	}

	public void setTopCodageAffine(Boolean topCodageAffine) {
		this.topCodageAffine = topCodageAffine;
	}

	public TypeNomenclature getTypeNomenclature() {
		return typeNomenclature;
	}

	public void setTypeNomenclature(TypeNomenclature typeNomenclature) {
		this.typeNomenclature = typeNomenclature;
	}
	
	public TypePrestation getTypePresta() {
		return typePresta;
	}

	public void setTypePresta(TypePrestation typePresta) {
		this.typePresta = typePresta;
	}

}
