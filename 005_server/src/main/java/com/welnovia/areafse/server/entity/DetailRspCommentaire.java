/*
 * Maps detail_rsp_commentaire rows, each a code and a free-text comment linked many-to-one to an
 * Rsp through cle_rsp, with a database-generated key and a JPA version column for optimistic
 * locking.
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
@Table(name="detail_rsp_commentaire")
public class DetailRspCommentaire implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="cle_detail_rsp_commentaire")
	private Integer cleDetailRspCommentaire;

	private String code;

	private String commentaire;

	/**
	 * Incremented by JPA on each update; a stale value makes the update fail.
	 */
	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;

	/**
	 * Owning side of the link: setting this field is what writes cle_rsp. It loads lazily, so
	 * reading it may need an open persistence context.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_rsp")
	private Rsp rsp;


	public Integer getCleDetailRspCommentaire() {
		return this.cleDetailRspCommentaire;
	}

	public void setCleDetailRspCommentaire(Integer cleDetailRspCommentaire) {
		this.cleDetailRspCommentaire = cleDetailRspCommentaire;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCommentaire() {
		return this.commentaire;
	}

	public void setCommentaire(String commentaire) {
		this.commentaire = commentaire;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public Rsp getRsp() {
		return this.rsp;
	}

	public void setRsp(Rsp rsp) {
		this.rsp = rsp;
	}

}
