/*
 * Maps each row of detail_rsp_acte to an entity holding a code, an execution date kept as text and
 * two integer amounts, each row tied to an Rsp through the cle_rsp foreign key. JPA fills the
 * identity key on insert and the version column on each update. The getters and setters only read
 * and write fields.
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
@Table(name = "detail_rsp_acte")
public class DetailRspActe implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database generates this key on insert, so it stays null on a new instance until the
	 * entity is persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="cle_detail_rsp_acte")
	private Integer cleDetailRspActe;

	@Column(name="code_acte")
	private String codeActe;

	/**
	 * Kept as a String, so no date format is checked or parsed here.
	 */
	@Column(name="date_exec")
	private String dateExec;

	/**
	 * Optimistic-lock counter managed by JPA: an update whose version no longer matches the row
	 * fails, so callers should not set it by hand.
	 */
	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;

	@Column(name="mt_remb_amc")
	private Integer mtRembAmc;

	@Column(name="mt_remb_amo")
	private Integer mtRembAmo;

	/**
	 * Owning side of the link, so setting this field is what writes cle_rsp; it loads lazily, so
	 * getRsp may return an unloaded proxy that needs an open persistence context when first read.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_rsp")
	private Rsp rsp;

	public Integer getCleDetailRspActe() {
		return this.cleDetailRspActe;
	}

	public void setCleDetailRspActe(Integer cleDetailRspActe) {
		this.cleDetailRspActe = cleDetailRspActe;
	}

	public String getCodeActe() {
		return this.codeActe;
	}

	public void setCodeActe(String codeActe) {
		this.codeActe = codeActe;
	}

	public String getDateExec() {
		return this.dateExec;
	}

	public void setDateExec(String dateExec) {
		this.dateExec = dateExec;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public Integer getMtRembAmc() {
		return this.mtRembAmc;
	}

	public void setMtRembAmc(Integer mtRembAmc) {
		this.mtRembAmc = mtRembAmc;
	}

	public Integer getMtRembAmo() {
		return this.mtRembAmo;
	}

	public void setMtRembAmo(Integer mtRembAmo) {
		this.mtRembAmo = mtRembAmo;
	}

	public Rsp getRsp() {
		return this.rsp;
	}

	public void setRsp(Rsp rsp) {
		this.rsp = rsp;
	}

}
