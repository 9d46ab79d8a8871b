/*
 * Maps a row of table_1_forcage keyed by a database-generated integer cle, holding a codePresta
 * with its libelle, dtFinVal, four enum classifications, a top_codage_affine flag, idFact and two
 * tr_theorique integers. The entity only stores and exposes values. Its four enum columns share
 * the PGEnumUserType conversion, and each one names its own enum class.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille;
import com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral;
import com.welnovia.areafse.commons.enums.TypeNomenclature;
import com.welnovia.areafse.commons.enums.TypePrestation;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "table_1_forcage")
public class Table1Forcage implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * With GenerationType.IDENTITY the database assigns cle on insert, so a new instance has a
	 * null cle until the insert runs.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer cle;

	@Column(name = "code_presta")
	private String codePresta;

	/**
	 * Held as a String rather than a date type, so loading or storing the column involves no
	 * parsing or format check.
	 */
	@Column(name = "dt_fin_val")
	private String dtFinVal;

	/**
	 * Converted by PGEnumUserType using the GroupeFonctionnelDetaille class name passed as
	 * enumClassName; the three other enum columns below follow the same pattern, each with its own
	 * enum class.
	 */
	@Column(name = "groupe_fonc_detail")
	@Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = {
			@Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.GroupeFonctionnelDetaille") })
	private GroupeFonctionnelDetaille groupeFoncDetail;

	@Column(name = "groupe_fonc_gen")
	@Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = {
			@Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.GroupeFonctionnelGeneral") })
	private GroupeFonctionnelGeneral groupeFoncGen;

	private String libelle;

	/**
	 * Boxed Boolean, so a NULL column reads back as null rather than false.
	 */
	@Column(name = "top_codage_affine")
	private Boolean topCodageAffine;

	@Column(name = "type_nomenclature")
	@Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = {
			@Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.TypeNomenclature") })
	private TypeNomenclature typeNomenclature;

	@Column(name = "type_presta")
	@Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = {
			@Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.TypePrestation") })
	private TypePrestation typePresta;

	/**
	 * Stored as a plain String in id_fact; the entity applies no format rule to it.
	 */
	@Column(name = "id_fact")
	private String idFact;

	/**
	 * Boxed Integer: a NULL tr_theorique yields null, and unboxing it directly would throw.
	 */
	@Column(name = "tr_theorique")
	private Integer trTheorique;

	/**
	 * This column is separate from tr_theorique; the two values are independent, and nothing here
	 * derives one from the other.
	 */
	@Column(name = "tr_theorique_crpcen")
	private Integer trTheoriqueCrpcen;

	public String getCodePresta() {
		return codePresta;
	}

	public void setCodePresta(String codePresta) {
		this.codePresta = codePresta;
	}

	public String getDtFinVal() {
		return dtFinVal;
	}

	public void setDtFinVal(String dtFinVal) {
		this.dtFinVal = dtFinVal;
	}

	public GroupeFonctionnelDetaille getGroupeFoncDetail() {
		return groupeFoncDetail;
	}

	public void setGroupeFoncDetail(
			GroupeFonctionnelDetaille groupeFoncDetail) {
		this.groupeFoncDetail = groupeFoncDetail;
	}

	public GroupeFonctionnelGeneral getGroupeFoncGen() {
		return groupeFoncGen;
	}

	public void setGroupeFoncGen(GroupeFonctionnelGeneral groupeFoncGen) {
		this.groupeFoncGen = groupeFoncGen;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public Boolean getTopCodageAffine() {
		return topCodageAffine;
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

	public String getIdFact() {
		return idFact;
	}

	public void setIdFact(String idFact) {
		this.idFact = idFact;
	}

	public Integer getCle() {
		return cle;
	}

	public void setCle(Integer cle) {
		this.cle = cle;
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
