/*
 * Maps detail_rsp_part_amo rows, each holding a payment state and the requested and paid integer
 * amounts, linked one-to-one to an Rsp through cle_rsp. It has the same shape as DetailRspPartAmc
 * minus the adherent id and destination number, with the same generated key and JPA version
 * column.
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
@Table(name = "detail_rsp_part_amo")
public class DetailRspPartAmo implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="cle_detail_rsp_part_amo")
	private Integer cleDetailRspPartAmo;

	@Column(name="etat_paiement")
	private String etatPaiement;

	/**
	 * Managed by JPA: each update increments it, and the update fails if another transaction
	 * changed the row first.
	 */
	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;

	@Column(name="mt_demande")
	private Integer mtDemande;

	@Column(name="mt_paye")
	private Integer mtPaye;

	/**
	 * Owning side of the one-to-one, so setting it writes cle_rsp. Loading is lazy, so reading it
	 * may need an open persistence context.
	 */
	@OneToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_rsp")
	private Rsp rsp;


	public Integer getCleDetailRspPartAmo() {
		return this.cleDetailRspPartAmo;
	}

	public void setCleDetailRspPartAmo(Integer cleDetailRspPartAmo) {
		this.cleDetailRspPartAmo = cleDetailRspPartAmo;
	}

	public String getEtatPaiement() {
		return this.etatPaiement;
	}

	public void setEtatPaiement(String etatPaiement) {
		this.etatPaiement = etatPaiement;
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

	public Rsp getRsp() {
		return this.rsp;
	}

	public void setRsp(Rsp rsp) {
		this.rsp = rsp;
	}

}
