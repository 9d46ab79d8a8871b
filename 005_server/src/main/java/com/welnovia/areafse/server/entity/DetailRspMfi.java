/*
 * Maps detail_rsp_mfi rows to an entity linked many-to-one to an Rsp through cle_rsp. Each row
 * holds a debt reference, a nature and a date, an operation nature, and the two integer amounts
 * mtMfi and mtSolde. The key is generated by the database and the version column is kept by JPA
 * for optimistic locking. The other methods only read and write fields.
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
@Table(name = "detail_rsp_mfi")
public class DetailRspMfi implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="cle_detail_rsp_mfi")
	private Integer cleDetailRspMfi;

	/**
	 * The debt date is kept as text, so no format is checked or parsed here.
	 */
	@Column(name="date_dette")
	private String dateDette;

	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;

	/**
	 * Amounts are Integer, so an unset amount is null rather than 0, and callers must check before
	 * unboxing.
	 */
	@Column(name="mt_mfi")
	private Integer mtMfi;

	/**
	 * Stored as given; nothing here derives this value from mtMfi or checks one against the other.
	 */
	@Column(name="mt_solde")
	private Integer mtSolde;

	@Column(name="nature_dette")
	private String natureDette;

	@Column(name="nature_operation")
	private String natureOperation;

	@Column(name="ref_dette")
	private String refDette;

	/**
	 * Lazily loaded owning side of the cle_rsp link; reading it outside an open persistence
	 * context may fail.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_rsp")
	private Rsp rsp;

	public Integer getCleDetailRspMfi() {
		return this.cleDetailRspMfi;
	}

	public void setCleDetailRspMfi(Integer cleDetailRspMfi) {
		this.cleDetailRspMfi = cleDetailRspMfi;
	}

	public String getDateDette() {
		return this.dateDette;
	}

	public void setDateDette(String dateDette) {
		this.dateDette = dateDette;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public Integer getMtMfi() {
		return this.mtMfi;
	}

	public void setMtMfi(Integer mtMfi) {
		this.mtMfi = mtMfi;
	}

	public Integer getMtSolde() {
		return this.mtSolde;
	}

	public void setMtSolde(Integer mtSolde) {
		this.mtSolde = mtSolde;
	}

	public String getNatureDette() {
		return this.natureDette;
	}

	public void setNatureDette(String natureDette) {
		this.natureDette = natureDette;
	}

	public String getNatureOperation() {
		return this.natureOperation;
	}

	public void setNatureOperation(String natureOperation) {
		this.natureOperation = natureOperation;
	}

	public String getRefDette() {
		return this.refDette;
	}

	public void setRefDette(String refDette) {
		this.refDette = refDette;
	}

	public Rsp getRsp() {
		return this.rsp;
	}

	public void setRsp(Rsp rsp) {
		this.rsp = rsp;
	}

}
