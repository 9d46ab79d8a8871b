/*
 * A JPA entity mapped to table scor_arl_diag_dossier that owns the cle_scor_arl join back to
 * ScorArl, so the ScorArl list is filled from it. It also holds a lazy join to ScorDossier and
 * keeps its own plain columns with a version for optimistic locking.
 */
package com.welnovia.areafse.server.entity;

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
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name="scor_arl_diag_dossier")
public class ScorArlDiagDossier implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key comes from the database on insert and is null until then.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="cle_scor_arl_diag_dossier")
	private Integer cleScorArlDiagDossier;
	
	//bi-directional many-to-one association to ScorArl
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_scor_arl")
	private ScorArl scorArl;

	//bi-directional many-to-one association to ScorDossier
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_scor_dossier")
	private ScorDossier scorDossier;

	/**
	 * The dossier id and timestamp are stored in their own columns and are not derived from the
	 * scorDossier join.
	 */
	@Column(name="id_dossier")
	private String idDossier;
	
	@Column(name="ts_dossier")
	private Timestamp tsDossier;

	@Column(name="num_facture")
	private String numFacture;
	
	/**
	 * This can be null as well as true or false; unboxing null throws NullPointerException.
	 */
	@Column(name="top_rejet")
	private Boolean topRejet;
	
	@Column(name="cause_rejet")
	private String causeRejet;
	
	private String libelle;
	
	/**
	 * The provider maintains this value for optimistic locking, so it should not be set on managed
	 * instances.
	 */
	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;

	public Integer getCleScorArlDiagDossier() {
		return cleScorArlDiagDossier;
	}

	public void setCleScorArlDiagDossier(Integer cleScorArlDiagDossier) {
		this.cleScorArlDiagDossier = cleScorArlDiagDossier;
	}
	
	public ScorArl getScorArl() {
		return scorArl;
	}

	/**
	 * This sets the owning side of the link, which is what gets written to cle_scor_arl; an
	 * already loaded ScorArl list does not change in memory until it is reloaded or updated by
	 * hand.
	 */
	public void setScorArl(ScorArl scorArl) {
		this.scorArl = scorArl;
	}
	
	public ScorDossier getScorDossier() {
		return scorDossier;
	}

	/**
	 * This writes cle_scor_dossier on flush; because the join is lazy, the getter may return a
	 * proxy.
	 */
	public void setScorDossier(ScorDossier scorDossier) {
		this.scorDossier = scorDossier;
	}

	public String getIdDossier() {
		return idDossier;
	}

	public void setIdDossier(String idDossier) {
		this.idDossier = idDossier;
	}
	
	public Timestamp getTsDossier() {
		return tsDossier;
	}

	public void setTsDossier(Timestamp tsDossier) {
		this.tsDossier = tsDossier;
	}
	
	public String getNumFacture() {
		return this.numFacture;
	}

	public void setNumFacture(String numFacture) {
		this.numFacture = numFacture;
	}

    public Boolean getTopRejet() {
        return topRejet;
    }

    public void setTopRejet(Boolean topRejet) {
        this.topRejet = topRejet;
    }


	public String getCauseRejet() {
		return causeRejet;
	}

	public void setCauseRejet(String causeRejet) {
		this.causeRejet = causeRejet;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
	
	public Integer getJpaVersion() {
		return jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

}
