/*
 * A JPA entity with no behaviour beyond plain getters and setters. It maps its scalar fields to
 * columns and stores its state enum through a custom Hibernate user type. It carries a version
 * column for optimistic locking. It links to detail entities through inverse one-to-many lists and
 * one-to-one references, and to DestRsp and Fse through lazy many-to-one joins. The foreign keys
 * of the detail entities live on their side, while the keys to DestRsp and Fse live in this row.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.EtatRsp;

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
import javax.persistence.OrderBy;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
public class Rsp implements Serializable {
	/**
	 * Fixed at 1, so serialized instances stay compatible across builds until this value is
	 * changed by hand.
	 */
	private static final long serialVersionUID = 1L;



	/**
	 * The database generates the key on insert, so it stays null on a new instance until persist;
	 * with IDENTITY, Hibernate runs the INSERT at persist time to read the key back.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="cle_rsp")
	private Integer cleRsp;
	
	@Column(name="compl_num_facture")
	private String complNumFacture;
	
	/**
	 * The date fields are kept as raw strings: nothing here parses or checks a format, and any
	 * sorting or comparison on them is textual.
	 */
	@Column(name="date_comptable")
	private String dateComptable;
	
	@Column(name="date_facture")
	private String dateFacture;
	
	@Column(name="date_lot")
	private String dateLot;
	
	@Column(name="date_naiss")
	private String dateNaiss;
	
	@Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", 
			parameters = {@Parameter(name  = "enumClassName", value 
						 = "com.welnovia.areafse.commons.enums.EtatRsp")})
	private EtatRsp etat;
	
	/**
	 * The provider increments this value on each update and checks it in the UPDATE's WHERE
	 * clause; an update from a stale copy fails with an optimistic lock exception, so callers
	 * should not set it on managed instances.
	 */
	@Column(name="jpa_version")
	@Version
	private Integer jpaVersion;
	
	@Column(name="lib_vir_1")
	private String libVir1;
	@Column(name="lib_vir_2")
	private String libVir2;
	
	@Column(name="lien_archiv")
	private String lienArchiv;
	/**
	 * Amounts use Long wrappers, so a missing value is null rather than zero; unboxing a null into
	 * a long throws NullPointerException.
	 */
	@Column(name="mt_vir")
	private Long mtVir;
	@Column(name="mt_amc")
	private Long mtAmc;
	
	@Column(name="mt_amo")
	private Long mtAmo;
	
	@Column(name="mt_autre_paiement")
	private Long mtAutrePaiement;
	
	@Column(name="mt_mfi")
	private Long mtMfi;
	
	@Column(name="mt_paye")
	private Long mtPaye;
	
	private String nir;
	
	@Column(name="nom_benef")
	private String nomBenef;
	
	@Column(name="num_facture")
	private String numFacture;
	
	@Column(name="num_oc")
	private String numOc;
	
	@Column(name="orga_payeur")
	private String orgaPayeur;
	
	@Column(name="premier_rejet")
	private String premierRejet;
	
	@Column(name="prenom_benef")
	private String prenomBenef;
	
	private String rang;
	
	@Column(name="ref_lot")
	private String refLot;
	
	private String risque;
	
	/**
	 * These Boolean flags can be null as a third state besides true and false; a test such as if
	 * (getTopRejet()) throws on null.
	 */
	@Column(name="top_differe")
	private Boolean topDiffere;
	
	@Column(name="top_paiement")
	private Boolean topPaiement;
	
	@Column(name="top_rejet")
	private Boolean topRejet;
	
	@Column(name="traitement_part_amc")
	private String traitementPartAmc;
	
	/**
	 * Nothing in this class sets the timestamp when etat changes, so callers must update both
	 * together to keep them consistent.
	 */
	@Column(name="ts_etat")
	private Timestamp tsEtat;
	
	@Column(name="type_retour")
	private String typeRetour;
	
	@Column(name="type_facture")
	private String typeFacture;
	
	@Column(name="nir_certif")
	private String nirCertif;
	
	@Column(name="nom_patro_assu")
	private String nomPatroAssu;
	
	@Column(name="nom_usage_assu")
	private String nomUsageAssu;
	
	@Column(name="prenom_assu")
	private String prenomAssu;
	
	//bi-directional many-to-one association to DetailRspActe
	@OneToMany(mappedBy="rsp")
	@OrderBy(value ="cleDetailRspActe")
	private List<DetailRspActe> listeDetailRspActe;

	//bi-directional many-to-one association to DetailRspAutrePaiement
	@OneToMany(mappedBy="rsp")
	@OrderBy(value ="cleDetailRspAutrePaiement")
	private List<DetailRspAutrePaiement> listeDetailRspAutrePaiement;

	//bi-directional many-to-one association to DetailRspCommentaire
	@OneToMany(mappedBy="rsp")
	@OrderBy(value ="cleDetailRspCommentaire")
	private List<DetailRspCommentaire> listeDetailRspCommentaire;

	//bi-directional many-to-one association to DetailRspMfi
	@OneToMany(mappedBy="rsp")
	@OrderBy(value ="cleDetailRspMfi")
	private List<DetailRspMfi> listeDetailRspMfi;

	//bi-directional one-to-one association to DetailRspPartAmc
	@OneToOne(mappedBy="rsp")
	private DetailRspPartAmc detailRspPartAmc;

	//bi-directional one-to-one association to DetailRspPartAmo
	@OneToOne(mappedBy="rsp")
	private DetailRspPartAmo detailRspPartAmo;

	//bi-directional many-to-one association to DetailRspRejet
	@OneToMany(mappedBy="rsp")
	@OrderBy(value ="cleDetailRspRejet")
	private List<DetailRspRejet> listeDetailRspRejet;

	//many-to-one association to DestRsp
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_dest_rsp")
	private DestRsp destRsp;
	
	//many-to-one association to Fse
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="cle_fse")
	private Fse fse;
	/**
	 * Returns null until the entity has been persisted and flushed, because the key comes from the
	 * database.
	 */
	public Integer getCleRsp() {
		return this.cleRsp;
	}

	public void setCleRsp(Integer cleRsp) {
		this.cleRsp = cleRsp;
	}
	public String getComplNumFacture() {
		return this.complNumFacture;
	}

	public void setComplNumFacture(String complNumFacture) {
		this.complNumFacture = complNumFacture;
	}

	public String getDateComptable() {
		return this.dateComptable;
	}

	public void setDateComptable(String dateComptable) {
		this.dateComptable = dateComptable;
	}
	public String getDateFacture() {
		return this.dateFacture;
	}

	public void setDateFacture(String dateFacture) {
		this.dateFacture = dateFacture;
	}
	public String getDateLot() {
		return this.dateLot;
	}

	public void setDateLot(String dateLot) {
		this.dateLot = dateLot;
	}
	public String getDateNaiss() {
		return this.dateNaiss;
	}

	public void setDateNaiss(String dateNaiss) {
		this.dateNaiss = dateNaiss;
	}
	public EtatRsp getEtat() {
		return this.etat;
	}

	/**
	 * Only the enum field is assigned; tsEtat is left as it was.
	 */
	public void setEtat(EtatRsp etat) {
		this.etat = etat;
	}
	public Integer getJpaVersion() {
		return this.jpaVersion;
	}

	/**
	 * The provider manages this field (see jpaVersion); setting it on a detached instance before
	 * merge changes which version the update is checked against.
	 */
	public void setJpaVersion(Integer jpaVersion) {
		this.jpaVersion = jpaVersion;
	}

    public String getLibVir1() {
        return this.libVir1;
    }

    public void setLibVir1(String libVir1) {
        this.libVir1 = libVir1;
    }
    
    public String getLibVir2() {
        return this.libVir2;
    }

    public void setLibVir2(String libVir2) {
        this.libVir2 = libVir2;
    }
    public Long getMtVir() {
		return this.mtVir;
	}

	public void setMtVir(Long mtVir) {
		this.mtVir = mtVir;
	}
   public String getLienArchiv() {
		return this.lienArchiv;
	}

	public void setLienArchiv(String lienArchiv) {
		this.lienArchiv = lienArchiv;
	}
	public Long getMtAmc() {
		return this.mtAmc;
	}

	public void setMtAmc(Long mtAmc) {
		this.mtAmc = mtAmc;
	}
	public Long getMtAmo() {
		return this.mtAmo;
	}

	public void setMtAmo(Long mtAmo) {
		this.mtAmo = mtAmo;
	}
	public Long getMtAutrePaiement() {
		return this.mtAutrePaiement;
	}

	public void setMtAutrePaiement(Long mtAutrePaiement) {
		this.mtAutrePaiement = mtAutrePaiement;
	}
	public Long getMtMfi() {
		return this.mtMfi;
	}

	public void setMtMfi(Long mtMfi) {
		this.mtMfi = mtMfi;
	}
	public Long getMtPaye() {
		return this.mtPaye;
	}

	public void setMtPaye(Long mtPaye) {
		this.mtPaye = mtPaye;
	}
	public String getNir() {
		return this.nir;
	}

	public void setNir(String nir) {
		this.nir = nir;
	}
	public String getNomBenef() {
		return this.nomBenef;
	}

	public void setNomBenef(String nomBenef) {
		this.nomBenef = nomBenef;
	}
	public String getNumFacture() {
		return this.numFacture;
	}

	public void setNumFacture(String numFacture) {
		this.numFacture = numFacture;
	}
	public String getNumOc() {
		return this.numOc;
	}

	public void setNumOc(String numOc) {
		this.numOc = numOc;
	}
	public String getOrgaPayeur() {
		return this.orgaPayeur;
	}

	public void setOrgaPayeur(String orgaPayeur) {
		this.orgaPayeur = orgaPayeur;
	}
	public String getPremierRejet() {
		return this.premierRejet;
	}

	public void setPremierRejet(String premierRejet) {
		this.premierRejet = premierRejet;
	}
	public String getPrenomBenef() {
		return this.prenomBenef;
	}

	public void setPrenomBenef(String prenomBenef) {
		this.prenomBenef = prenomBenef;
	}
	public String getRang() {
		return this.rang;
	}

	public void setRang(String rang) {
		this.rang = rang;
	}
	public String getRefLot() {
		return this.refLot;
	}

	public void setRefLot(String refLot) {
		this.refLot = refLot;
	}

	public String getRisque() {
		return this.risque;
	}

	public void setRisque(String risque) {
		this.risque = risque;
	}
	public Boolean getTopDiffere() {
		return this.topDiffere;
	}

	public void setTopDiffere(Boolean topDiffere) {
		this.topDiffere = topDiffere;
	}
	public Boolean getTopPaiement() {
		return this.topPaiement;
	}

	public void setTopPaiement(Boolean topPaiement) {
		this.topPaiement = topPaiement;
	}
	public Boolean getTopRejet() {
		return this.topRejet;
	}

	public void setTopRejet(Boolean topRejet) {
		this.topRejet = topRejet;
	}
	public String getTraitementPartAmc() {
		return this.traitementPartAmc;
	}

	public void setTraitementPartAmc(String traitementPartAmc) {
		this.traitementPartAmc = traitementPartAmc;
	}
	public Timestamp getTsEtat() {
		return this.tsEtat;
	}

	public void setTsEtat(Timestamp tsEtat) {
		this.tsEtat = tsEtat;
	}
	public String getTypeRetour() {
		return this.typeRetour;
	}

	public void setTypeRetour(String typeRetour) {
		this.typeRetour = typeRetour;
	}
	/**
	 * The list is the inverse side (mappedBy rsp) and is lazy by JPA default; it loads ordered
	 * ascending by cleDetailRspActe on first access. Reading it after the session has closed can
	 * raise a lazy initialization error, and on a new instance it is null because the field has no
	 * initial value.
	 */
	public List<DetailRspActe> getListeDetailRspActe() {
		return this.listeDetailRspActe;
	}

	/**
	 * Replacing or editing this list writes nothing to the database, since the rsp field of
	 * DetailRspActe owns the join column and no cascade is declared; each child must have its own
	 * rsp set and be saved. The other detail list setters below follow the same rule.
	 */
	public void setListeDetailRspActe(List<DetailRspActe> listeDetailRspActe) {
		this.listeDetailRspActe = listeDetailRspActe;
	}

	public List<DetailRspAutrePaiement> getListeDetailRspAutrePaiement() {
		return this.listeDetailRspAutrePaiement;
	}

	public void setListeDetailRspAutrePaiement(List<DetailRspAutrePaiement> listeDetailRspAutrePaiement) {
		this.listeDetailRspAutrePaiement = listeDetailRspAutrePaiement;
	}

	public List<DetailRspCommentaire> getListeDetailRspCommentaire() {
		return this.listeDetailRspCommentaire;
	}

	public void setListeDetailRspCommentaire(List<DetailRspCommentaire> listeDetailRspCommentaire) {
		this.listeDetailRspCommentaire = listeDetailRspCommentaire;
	}

	public List<DetailRspMfi> getListeDetailRspMfi() {
		return this.listeDetailRspMfi;
	}

	public void setListeDetailRspMfi(List<DetailRspMfi> listeDetailRspMfi) {
		this.listeDetailRspMfi = listeDetailRspMfi;
	}

	/**
	 * This is the inverse side of a one-to-one, so DetailRspPartAmc holds the key. JPA's default
	 * fetch for one-to-one is eager, so it is loaded along with this entity and is null when no
	 * row refers to it.
	 */
	public DetailRspPartAmc getDetailRspPartAmc() {
		return this.detailRspPartAmc;
	}

	public void setDetailRspPartAmc(DetailRspPartAmc detailRspPartAmc) {
		this.detailRspPartAmc = detailRspPartAmc;
	}

	public DetailRspPartAmo getDetailRspPartAmo() {
		return this.detailRspPartAmo;
	}

	public void setDetailRspPartAmo(DetailRspPartAmo detailRspPartAmo) {
		this.detailRspPartAmo = detailRspPartAmo;
	}

	public List<DetailRspRejet> getListeDetailRspRejet() {
		return this.listeDetailRspRejet;
	}

	public void setListeDetailRspRejet(List<DetailRspRejet> listeDetailRspRejet) {
		this.listeDetailRspRejet = listeDetailRspRejet;
	}

	/**
	 * This side owns column cle_dest_rsp, so the value set here is what gets written. Because the
	 * join is lazy, the result may be an uninitialised proxy until one of its fields is read
	 * inside a session.
	 */
	public DestRsp getDestRsp() {
		return this.destRsp;
	}

	public void setDestRsp(DestRsp destRsp) {
		this.destRsp = destRsp;
	}
	
	public Fse getFse() {
		return this.fse;
	}

	/**
	 * This writes the cle_fse join column on the next flush; like destRsp, it is loaded lazily
	 * when read.
	 */
	public void setFse(Fse fse) {
		this.fse = fse;
	}
	
	
	/**
	 * The typeFacture field and the later name fields were added after the association accessors,
	 * but they map plain columns the same way as the earlier scalar fields.
	 */
	public String getTypeFacture() {
		return this.typeFacture;
	}

	public void setTypeFacture(String typeFacture) {
		this.typeFacture = typeFacture;
	}
	
	public String getNirCertif() {
		return this.nirCertif;
	}

	public void setNirCertif(String nirCertif) {
		this.nirCertif = nirCertif;
	}
	
	public String getNomPatroAssu() {
		return this.nomPatroAssu;
	}

	public void setNomPatroAssu(String nomPatroAssu) {
		this.nomPatroAssu = nomPatroAssu;
	}
	
	public String getNomUsageAssu() {
		return this.nomUsageAssu;
	}

	public void setNomUsageAssu(String nomUsageAssu) {
		this.nomUsageAssu = nomUsageAssu;
	}
	
	public String getPrenomAssu() {
		return this.prenomAssu;
	}

	public void setPrenomAssu(String prenomAssu) {
		this.prenomAssu = prenomAssu;
	}
	


}
