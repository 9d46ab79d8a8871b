/*
 * JPA entity for ARL records. The table name comes from the entity name because there is no
 * @Table. Each record links lazily to a FichierArl through cle_fichier_retour and to a Lot through
 * cle_lot. Its state is an EtatArl value converted by a Hibernate custom type, alongside a
 * timestamp and String fields. Dates are kept as raw Strings, so nothing here parses or validates
 * them.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.EtatArl;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The persistent class for the arl database table.
 * 
 */
@Entity
public class Arl implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key in column cle_arl, assigned by the database identity column at insert.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="cle_arl")
	private Integer cleArl;

	@Column(name="code_traitement")
	private String codeTraitement;

	/**
	 * Kept as text, so any ordering or comparison on it is lexical rather than by date.
	 */
	@Column(name="date_arl")
	private String dateArl;

	@Column(name="date_lot")
	private String dateLot;

	@Column(name="dest_lot")
	private String destLot;

	@Column(name="emet_lot")
	private String emetLot;

	/**
	 * Converted to and from the column by the named Hibernate user type, which receives the enum
	 * class through the enumClassName parameter. Changing that class name breaks the mapping of
	 * every row.
	 */
	@Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters = @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.EtatArl")) 
	private EtatArl etat;

	/**
	 * Optimistic-locking version. The provider increments it on update and rejects an update from
	 * an out-of-date copy.
	 */
	@Version
	@Column(name="jpa_version")
	private Integer jpaVersion;

	@Column(name="libelle_traitement")
	private String libelleTraitement;

	@Column(name="ref_arl")
	private String refArl;

	@Column(name="ref_lot")
	private String refLot;

	/**
	 * Column ts_etat, stored next to etat. This class does not update it when setEtat is called,
	 * so callers must set both.
	 */
	@Column(name="ts_etat")
	private Timestamp tsEtat;

	@Column(name="type_code_traitement")
	private String typeCodeTraitement;

	@Column(name="type_emet_lot")
	private String typeEmetLot;

	//many-to-one association to FichierArl
    @ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_fichier_retour")
	private FichierArl fichierArl;

	//many-to-one association to Lot
    @ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_lot")
	private Lot lot;

	public Integer getCleArl() {
		return this.cleArl;
	}

	public void setCleArl(Integer cleArl) {
		this.cleArl = cleArl;
	}

	public String getCodeTraitement() {
		return this.codeTraitement;
	}

	public void setCodeTraitement(String codeTraitement) {
		this.codeTraitement = codeTraitement;
	}

	public String getDateArl() {
		return this.dateArl;
	}

	public void setDateArl(String dateArl) {
		this.dateArl = dateArl;
	}

	public String getDateLot() {
		return this.dateLot;
	}

	public void setDateLot(String dateLot) {
		this.dateLot = dateLot;
	}

	public String getDestLot() {
		return this.destLot;
	}

	public void setDestLot(String destLot) {
		this.destLot = destLot;
	}

	public String getEmetLot() {
		return this.emetLot;
	}

	public void setEmetLot(String emetLot) {
		this.emetLot = emetLot;
	}

	public EtatArl getEtat() {
		return this.etat;
	}

	public void setEtat(EtatArl etat) {
		this.etat = etat;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public String getLibelleTraitement() {
		return this.libelleTraitement;
	}

	public void setLibelleTraitement(String libelleTraitement) {
		this.libelleTraitement = libelleTraitement;
	}

	public String getRefArl() {
		return this.refArl;
	}

	public void setRefArl(String refArl) {
		this.refArl = refArl;
	}

	public String getRefLot() {
		return this.refLot;
	}

	public void setRefLot(String refLot) {
		this.refLot = refLot;
	}

	public Timestamp getTsEtat() {
		return this.tsEtat;
	}

	public void setTsEtat(Timestamp tsEtat) {
		this.tsEtat = tsEtat;
	}

	public String getTypeCodeTraitement() {
		return this.typeCodeTraitement;
	}

	public void setTypeCodeTraitement(String typeCodeTraitement) {
		this.typeCodeTraitement = typeCodeTraitement;
	}

	public String getTypeEmetLot() {
		return this.typeEmetLot;
	}

	public void setTypeEmetLot(String typeEmetLot) {
		this.typeEmetLot = typeEmetLot;
	}

	/**
	 * The association is lazy, so this may return an uninitialized proxy. Reading its fields after
	 * the persistence session has closed raises a lazy initialization error.
	 */
	public FichierArl getFichierArl() {
		return this.fichierArl;
	}

	/**
	 * The referenced entity's key is written to cle_fichier_retour at flush, so the entity should
	 * already be persisted.
	 */
	public void setFichierArl(FichierArl fichierArl) {
		this.fichierArl = fichierArl;
	}
	
	/**
	 * Lazy like fichierArl. The Lot is only loaded when one of its properties is accessed inside
	 * an open session.
	 */
	public Lot getLot() {
		return this.lot;
	}

	/**
	 * Sets the owning side of the link. The foreign key cle_lot is taken from this Lot when the
	 * entity is flushed.
	 */
	public void setLot(Lot lot) {
		this.lot = lot;
	}

}
