/*
 * Maps detail_rsp_part_amc rows, each holding a payment state, an adherent id, a destination
 * number, and the requested and paid integer amounts. Unlike the many-to-one detail rows, it is
 * declared one-to-one with its Rsp through cle_rsp. The key is database-generated and the version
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "detail_rsp_part_amc")
public class DetailRspPartAmc implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Database-generated on insert, so it stays null until the entity is flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="cle_detail_rsp_part_amc")
	private Integer cleDetailRspPartAmc;

	@Column(name="etat_paiement")
	private String etatPaiement;

	@Column(name="id_adherent")
	private String idAdherent;

	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;

	/**
	 * mtDemande and mtPaye are separate nullable columns, each stored as given, for example 1000
	 * and 600; nothing here compares them.
	 */
	@Column(name="mt_demande")
	private Integer mtDemande;

	@Column(name="mt_paye")
	private Integer mtPaye;

	@Column(name="num_amc_dest")
	private String numAmcDest;

	/**
	 * This side owns the cle_rsp foreign key, so setting this field writes the link. It is
	 * declared lazy, so reading it may need an open persistence context.
	 */
	@OneToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_rsp")
	private Rsp rsp;

	public Integer getCleDetailRspPartAmc() {
		return this.cleDetailRspPartAmc;
	}

	public void setCleDetailRspPartAmc(Integer cleDetailRspPartAmc) {
		this.cleDetailRspPartAmc = cleDetailRspPartAmc;
	}

	public String getEtatPaiement() {
		return this.etatPaiement;
	}

	public void setEtatPaiement(String etatPaiement) {
		this.etatPaiement = etatPaiement;
	}

	public String getIdAdherent() {
		return this.idAdherent;
	}

	public void setIdAdherent(String idAdherent) {
		this.idAdherent = idAdherent;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public Integer getMtDemande() {
		return this.mtDemande;
	}

	public void setMtDemande(Integer mtDemande) {
		this.mtDemande = mtDemande;
	}

	public Integer getMtPaye() {
		return this.mtPaye;
	}

	public void setMtPaye(Integer mtPaye) {
		this.mtPaye = mtPaye;
	}

	public String getNumAmcDest() {
		return this.numAmcDest;
	}

	public void setNumAmcDest(String numAmcDest) {
		this.numAmcDest = numAmcDest;
	}

	public Rsp getRsp() {
		return this.rsp;
	}

	public void setRsp(Rsp rsp) {
		this.rsp = rsp;
	}

}
