/*
 * Maps one row of suivi_tp, tied one-to-one to a Facture through cle_facture. It holds one
 * EtatFactureSuiviTP state, two EtatPartSuiviTP states (etat_amo and etat_amc), three Long totals,
 * the top_regul flag and a state timestamp. Values are only stored, and no total is computed from
 * the others here, so callers must keep the cumul columns consistent with the states.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.EtatFactureSuiviTP;
import com.welnovia.areafse.commons.enums.EtatPartSuiviTP;

import java.io.Serializable;
import java.sql.Timestamp;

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

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "suivi_tp")
public class SuiviTp implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "cle_suivi_tp")
	private Integer cleSuiviTp;

	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName", 
				  				 value="com.welnovia.areafse.commons.enums.EtatFactureSuiviTP")})
	@Column(name="etat_fact")
	private EtatFactureSuiviTP etatFact;

	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName", 
				  				 value="com.welnovia.areafse.commons.enums.EtatPartSuiviTP")})
	@Column(name="etat_amo")
	private EtatPartSuiviTP etatAmo;


	/**
	 * Same enum type as etatAmo, mapped the same way; the two fields differ only in their column.
	 * Passing a value to the wrong one of the two setters would not be caught by the compiler.
	 */
	@Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
		  parameters={@Parameter(name="enumClassName", 
				  				 value="com.welnovia.areafse.commons.enums.EtatPartSuiviTP")})
	@Column(name="etat_amc")
	private EtatPartSuiviTP etatAmc;

	/**
	 * Each total is a boxed Long, so it can be null as well as zero. Callers that add to it must
	 * handle null first.
	 */
	@Column(name = "cumul_amo")
	private Long cumulAmo;

	@Column(name = "cumul_amc")
	private Long cumulAmc;

	@Column(name = "cumul_mfi")
	private Long cumulMfi;

	@Column(name = "jpa_version")
	@Version
	private Integer jpaVersion;

	@Column(name = "ts_etat")
	private Timestamp tsEtat;

	/**
	 * The Boolean wrapper allows three values: true, false, and null when the column is empty.
	 */
	@Column(name = "top_regul")
	private Boolean topRegul;

	/**
	 * Lazy one-to-one, owned on this side by the cle_facture join column. getFacture may return a
	 * proxy that needs an open session.
	 */
	@OneToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_facture")
	private Facture facture;

	public SuiviTp() {
	}

	public Integer getCleSuiviTp() {
		return this.cleSuiviTp;
	}

	public void setCleSuiviTp(Integer cleSuiviTp) {
		this.cleSuiviTp = cleSuiviTp;
	}

	public EtatFactureSuiviTP getEtatFact() {
		return etatFact;
	}

	public void setEtatFact(EtatFactureSuiviTP etatFact) {
		this.etatFact = etatFact;
	}

	public EtatPartSuiviTP getEtatAmo() {
		return etatAmo;
	}

	public void setEtatAmo(EtatPartSuiviTP etatAmo) {
		this.etatAmo = etatAmo;
	}

	public EtatPartSuiviTP getEtatAmc() {
		return etatAmc;
	}

	public void setEtatAmc(EtatPartSuiviTP etatAmc) {
		this.etatAmc = etatAmc;
	}

	public Long getCumulAmo() {
		return this.cumulAmo;
	}

	public void setCumulAmo(Long cumulAmo) {
		this.cumulAmo = cumulAmo;
	}

	public Long getCumulAmc() {
		return this.cumulAmc;
	}

	public void setCumulAmc(Long cumulAmc) {
		this.cumulAmc = cumulAmc;
	}

	public Long getCumulMfi() {
		return this.cumulMfi;
	}

	public void setCumulMfi(Long cumulMfi) {
		this.cumulMfi = cumulMfi;
	}

	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public Timestamp getTsEtat() {
		return this.tsEtat;
	}

	public void setTsEtat(Timestamp tsEtat) {
		this.tsEtat = tsEtat;
	}

	public Boolean getTopRegul() {
		return this.topRegul;
	}

	public void setTopRegul(Boolean topRegul) {
		this.topRegul = topRegul;
	}

	public Facture getFacture() {
		return this.facture;
	}

	public void setFacture(Facture facture) {
		this.facture = facture;
	}

}
