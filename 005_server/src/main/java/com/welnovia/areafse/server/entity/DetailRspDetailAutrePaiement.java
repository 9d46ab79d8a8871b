/*
 * Maps detail_rsp_detail_autre_paiement rows, the children of DetailRspAutrePaiement. Each row
 * holds a code, a label, a period and its start and end dates, a rank, nirOuvrantDroits and
 * dateNaissOuvrantDroits, and an integer payment amount. The parent link lives here as the owning
 * side, written to cle_detail_rsp_autre_paiement; the parent's list only reads it back. The dates
 * and the rank are plain strings, so their format and any ordering by them depend on what callers
 * store.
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
@Table(name="detail_rsp_detail_autre_paiement")
public class DetailRspDetailAutrePaiement implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Generated by the database on insert; the parent's list is ordered by this key.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="cle_detail_rsp_detail_autre_paiement")
	private Integer cleDetailRspDetailAutrePaiement;

	private String code;

	/**
	 * Start and end dates are stored as text; nothing here checks that the start comes before the
	 * end.
	 */
	@Column(name="date_debut_periode")
	private String dateDebutPeriode;

	@Column(name="date_fin_periode")
	private String dateFinPeriode;

	@Column(name="date_naiss_ouvrant_droits")
	private String dateNaissOuvrantDroits;

	/**
	 * Version counter managed by JPA for optimistic locking; a stale value makes the update fail.
	 */
	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;

	private String libelle;

	@Column(name="mt_paiement")
	private Integer mtPaiement;

	@Column(name="nir_ouvrant_droits")
	private String nirOuvrantDroits;

	private String periode;

	/**
	 * Kept as a String, so sorting by it compares text: "10" sorts before "9".
	 */
	private String rang;

	/**
	 * Setting this field is what writes the foreign key. Also add the instance to the parent's
	 * list if an already loaded parent must see it before a reload, because JPA does not update
	 * that list in memory.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_detail_rsp_autre_paiement")
	private DetailRspAutrePaiement detailRspAutrePaiement;


	public Integer getCleDetailRspDetailAutrePaiement() {
		return this.cleDetailRspDetailAutrePaiement;
	}

	public void setCleDetailRspDetailAutrePaiement(Integer cleDetailRspDetailAutrePaiement) {
		this.cleDetailRspDetailAutrePaiement = cleDetailRspDetailAutrePaiement;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDateDebutPeriode() {
		return this.dateDebutPeriode;
	}

	public void setDateDebutPeriode(String dateDebutPeriode) {
		this.dateDebutPeriode = dateDebutPeriode;
	}

	public String getDateFinPeriode() {
		return this.dateFinPeriode;
	}

	public void setDateFinPeriode(String dateFinPeriode) {
		this.dateFinPeriode = dateFinPeriode;
	}

	public String getDateNaissOuvrantDroits() {
		return this.dateNaissOuvrantDroits;
	}

	public void setDateNaissOuvrantDroits(String dateNaissOuvrantDroits) {
		this.dateNaissOuvrantDroits = dateNaissOuvrantDroits;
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

	public Integer getMtPaiement() {
		return this.mtPaiement;
	}

	public void setMtPaiement(Integer mtPaiement) {
		this.mtPaiement = mtPaiement;
	}

	public String getNirOuvrantDroits() {
		return this.nirOuvrantDroits;
	}

	public void setNirOuvrantDroits(String nirOuvrantDroits) {
		this.nirOuvrantDroits = nirOuvrantDroits;
	}

	public String getPeriode() {
		return this.periode;
	}

	public void setPeriode(String periode) {
		this.periode = periode;
	}

	public String getRang() {
		return this.rang;
	}

	public void setRang(String rang) {
		this.rang = rang;
	}

	public DetailRspAutrePaiement getDetailRspAutrePaiement() {
		return this.detailRspAutrePaiement;
	}

	public void setDetailRspAutrePaiement(DetailRspAutrePaiement detailRspAutrePaiement) {
		this.detailRspAutrePaiement = detailRspAutrePaiement;
	}

}
