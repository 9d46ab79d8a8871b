/*
 * Maps detail_rsp_rejet rows linked many-to-one to an Rsp through cle_rsp. Each row holds a code
 * and a label plus numLigne, rangRejet, niveau, partConcerne, naturePresta, numExec, dateExec and
 * infoCompl. Every value except the key and version is a String, so numbers such as numLigne and
 * rangRejet are stored as text exactly as given. The key is database-generated and the version
 * column is kept by JPA for optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name="detail_rsp_rejet")
public class DetailRspRejet implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="cle_detail_rsp_rejet")
	private Integer cleDetailRspRejet;

	private String code;

	@Column(name="date_exec")
	private String dateExec;

	@Column(name="info_compl")
	private String infoCompl;

	/**
	 * Incremented by JPA on each update; a stale value makes the update fail.
	 */
	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;

	private String libelle;

	@Column(name="nature_presta")
	private String naturePresta;

	private String niveau;

	@Column(name="num_exec")
	private String numExec;

	/**
	 * Text, not a number: sorting by numLigne compares characters, so "10" comes before "2".
	 */
	@Column(name="num_ligne")
	private String numLigne;

	@Column(name="part_concerne")
	private String partConcerne;

	@Column(name="rang_rejet")
	private String rangRejet;

	/**
	 * Owning side: setting it writes cle_rsp. It loads lazily, so it may need an open persistence
	 * context when read.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_rsp")
	private Rsp rsp;

	public Integer getCleDetailRspRejet() {
		return this.cleDetailRspRejet;
	}

	public void setCleDetailRspRejet(Integer cleDetailRspRejet) {
		this.cleDetailRspRejet = cleDetailRspRejet;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDateExec() {
		return this.dateExec;
	}

	public void setDateExec(String dateExec) {
		this.dateExec = dateExec;
	}

	public String getInfoCompl() {
		return this.infoCompl;
	}

	public void setInfoCompl(String infoCompl) {
		this.infoCompl = infoCompl;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public String getLibelle() {
		return this.libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getNaturePresta() {
		return this.naturePresta;
	}

	public void setNaturePresta(String naturePresta) {
		this.naturePresta = naturePresta;
	}

	public String getNiveau() {
		return this.niveau;
	}

	public void setNiveau(String niveau) {
		this.niveau = niveau;
	}

	public String getNumExec() {
		return this.numExec;
	}

	public void setNumExec(String numExec) {
		this.numExec = numExec;
	}

	public String getNumLigne() {
		return this.numLigne;
	}

	public void setNumLigne(String numLigne) {
		this.numLigne = numLigne;
	}

	public String getPartConcerne() {
		return this.partConcerne;
	}

	public void setPartConcerne(String partConcerne) {
		this.partConcerne = partConcerne;
	}

	public String getRangRejet() {
		return this.rangRejet;
	}

	public void setRangRejet(String rangRejet) {
		this.rangRejet = rangRejet;
	}

	public Rsp getRsp() {
		return this.rsp;
	}

	public void setRsp(Rsp rsp) {
		this.rsp = rsp;
	}

}
