/*
 * Maps a row of table_12 keyed by the codePresta and ordre pair in Table12_PK, holding a list
 * string under liste_code_presta_assoc and a TypeNomenclature enum; the class only stores and
 * exposes these values.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.TypeNomenclature;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Définition des associations illicites entre codes actes secondaires et prestation principale
 */
@Entity
@Table(name = "table_12")
public class Table12 implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private Table12_PK id;

	/**
	 * Stored as one String column; this class does not split it into separate codes.
	 */
	@Column(name = "liste_code_presta_assoc")
	private String listeCodePrestaAssoc;

	/**
	 * Read and written through the PGEnumUserType custom type, which receives the TypeNomenclature
	 * class name as its enumClassName parameter and converts between the column and the enum.
	 */
	@Column(name = "type_nomenclature")
	@Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = {
			@Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.TypeNomenclature") })
	private TypeNomenclature typeNomenclature;

	public Table12_PK getId() {
		return id;
	}

	public void setId(Table12_PK id) {
		this.id = id;
	}

	public String getListeCodePrestaAssoc() {
		return listeCodePrestaAssoc;
	}

	public void setListeCodePrestaAssoc(String listeCodePrestaAssoc) {
		this.listeCodePrestaAssoc = listeCodePrestaAssoc;
	}

	public TypeNomenclature getTypeNomenclature() {
		return typeNomenclature;
	}

	public void setTypeNomenclature(TypeNomenclature typeNomenclature) {
		this.typeNomenclature = typeNomenclature;
	}

}
