/*
 * Maps rows of detail_rsp_autre_paiement, each holding a code and an integer payment amount,
 * linked many-to-one to an Rsp and holding an ordered list of DetailRspDetailAutrePaiement child
 * rows. The child list is the inverse side: the foreign key is written from each child's
 * detailRspAutrePaiement field, so a link exists in the database only once that child field is
 * set. The key is database-generated and the version column is kept by JPA.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "detail_rsp_autre_paiement")
public class DetailRspAutrePaiement implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="cle_detail_rsp_autre_paiement")
	private Integer cleDetailRspAutrePaiement;

	private String code;

	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;

	@Column(name="mt_paiement")
	private Integer mtPaiement;

	/**
	 * Lazy owning side of the Rsp link; reading it may need an open persistence context.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_rsp")
	private Rsp rsp;

	/**
	 * Inverse side with no cascade: adding to this list alone persists nothing, since children are
	 * saved and linked on their own. The list loads in ascending order of the children's generated
	 * keys.
	 */
	@OneToMany(mappedBy="detailRspAutrePaiement")
	@OrderBy("cleDetailRspDetailAutrePaiement")
	private List<DetailRspDetailAutrePaiement> listeDetailRspDetailAutrePaiement;

	public Integer getCleDetailRspAutrePaiement() {
		return this.cleDetailRspAutrePaiement;
	}

	public void setCleDetailRspAutrePaiement(Integer cleDetailRspAutrePaiement) {
		this.cleDetailRspAutrePaiement = cleDetailRspAutrePaiement;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public Integer getMtPaiement() {
		return this.mtPaiement;
	}

	public void setMtPaiement(Integer mtPaiement) {
		this.mtPaiement = mtPaiement;
	}

	public Rsp getRsp() {
		return this.rsp;
	}

	public void setRsp(Rsp rsp) {
		this.rsp = rsp;
	}

	public List<DetailRspDetailAutrePaiement> getListeDetailRspDetailAutrePaiement() {
		return listeDetailRspDetailAutrePaiement;
	}

	public void setListeDetailRspDetailAutrePaiement(List<DetailRspDetailAutrePaiement> listeDetailRspDetailAutrePaiement) {
		this.listeDetailRspDetailAutrePaiement = listeDetailRspDetailAutrePaiement;
	}

}
