/*
 * A JPA entity mapped to table scor_arl, holding plain columns plus state stored through a custom
 * enum user type and an optimistic lock version. It owns its one-to-one join to ScorFichierArl and
 * its lazy many-to-one join to ScorLot. It is the inverse side of a lazy list of
 * ScorArlDiagDossier rows, whose scorArl field holds the key. All methods are plain accessors.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.EtatArl;

import java.io.Serializable;
import java.sql.Timestamp;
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name="scor_arl")
public class ScorArl implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="cle_scor_arl")
	private Integer cleScorArl;
	
	/**
	 * This side owns the one-to-one through column cle_scor_fichier_retour, whose name differs
	 * from the field name. JPA's default eager fetch for one-to-one loads it with every ScorArl.
	 */
	@OneToOne
	@JoinColumn(name="cle_scor_fichier_retour")
	private ScorFichierArl scorFichierArl;	
	
	//bi-directional many-to-one association to ScorLot
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_scor_lot")
	private ScorLot scorLot;
	
	private String identifiant;
	
	@Column(name="ts_creation")
	private Timestamp tsCreation;
	
	@Column(name="top_test")
	private Boolean topTest;

	/**
	 * These are stored as separate columns next to the scorLot join on cle_scor_lot, and nothing
	 * in this class keeps them in step with the linked ScorLot.
	 */
	@Column(name="id_scor_lot")
	private String idScorLot;
	
	@Column(name="ts_scor_lot")
	private Timestamp tsScorLot;
	
	@Column(name="ref_lot")
	private String refLot;
	
	@Column(name="ts_lot")
	private Timestamp tsLot;
	
	@Column(name="type_lot")
	private String typeLot;
	
	@Column(name="top_rejet")
	private Boolean topRejet;
	
	@Column(name="cause_rejet")
	private String causeRejet;


	private String libelle;
	
	/**
	 * The column name defaults to etat; the enum class name is a string the compiler never checks,
	 * so renaming EtatArl needs this updated.
	 */
	@Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", 
			parameters = {@Parameter(name  = "enumClassName", value 
						 = "com.welnovia.areafse.commons.enums.EtatArl")})
	private EtatArl etat;
	
	@Column(name="ts_etat")
	private Timestamp tsEtat;
	
	/**
	 * The provider increments this on each update and rejects an update made from a stale version.
	 */
	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;
	
	//bi-directional many-to-one association to ScorArlDiagDossier
	@OneToMany(mappedBy="scorArl", fetch=FetchType.LAZY)
	private List<ScorArlDiagDossier> listeScorArlDiagDossier;

	public Integer getCleScorArl() {
		return cleScorArl;
	}

	public void setCleScorArl(Integer cleScorArl) {
		this.cleScorArl = cleScorArl;
	}
	
	public ScorFichierArl getScorFichierArl() {
		return this.scorFichierArl;
	}

	public void setScorFichierArl(ScorFichierArl scorFichierArl) {
		this.scorFichierArl = scorFichierArl;
	}
	
	public ScorLot getScorLot() {
		return scorLot;
	}

	public void setScorLot(ScorLot scorLot) {
		this.scorLot = scorLot;
	}

	public String getIdentifiant() {
		return identifiant;
	}

	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}

	public Timestamp getTsCreation() {
		return tsCreation;
	}

	public void setTsCreation(Timestamp tsCreation) {
		this.tsCreation = tsCreation;
	}

	public Boolean getTopTest() {
		return topTest;
	}

	public void setTopTest(Boolean topTest) {
		this.topTest = topTest;
	}

	
	public String getIdScorLot() {
		return idScorLot;
	}

	public void setIdScorLot(String idScorLot) {
		this.idScorLot = idScorLot;
	}
	
	public Timestamp getTsScorLot() {
		return this.tsScorLot;
	}

	/**
	 * The argument, named tsArl, is stored in tsScorLot, the value that getTsScorLot returns.
	 */
	public void setTsScorLot(Timestamp tsArl) {
		this.tsScorLot = tsArl;
	}

	public String getRefLot() {
		return refLot;
	}

	public void setRefLot(String refLot) {
		this.refLot = refLot;
	}

	public Timestamp getTsLot() {
		return tsLot;
	}

	public void setTsLot(Timestamp tsLot) {
		this.tsLot = tsLot;
	}

	public String getTypeLot() {
		return typeLot;
	}

	public void setTypeLot(String typeLot) {
		this.typeLot = typeLot;
	}

    public Boolean getTopRejet() {
        return this.topRejet;
    }

    public void setTopRejet(Boolean topRejet) {
        this.topRejet = topRejet;
    }

    public String getCauseRejet() {
        return this.causeRejet;
    }

    public void setCauseRejet(String causeRejet) {
        this.causeRejet = causeRejet;
    }

	public String getLibelle() {
		return this.libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public EtatArl getEtat() {
		return etat;
	}

	/**
	 * Only the enum is changed; tsEtat must be set separately to keep the two consistent.
	 */
	public void setEtat(EtatArl etat) {
		this.etat = etat;
	}
	
	public Timestamp getTsEtat() {
		return tsEtat;
	}

	public void setTsEtat(Timestamp tsEtat) {
		this.tsEtat = tsEtat;
	}

	public Integer getJpaVersion() {
		return jpaVersion;
	}

	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

	public List<ScorArlDiagDossier> getListeScorArlDiagDossier() {
		return this.listeScorArlDiagDossier;
	}

	public void setListeScorArlDiagDossier(List<ScorArlDiagDossier> listeScorArlDiagDossier) {
		this.listeScorArlDiagDossier = listeScorArlDiagDossier;
	}
	
	
}
