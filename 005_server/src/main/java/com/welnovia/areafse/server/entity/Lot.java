/*
 * Maps every kind of lot to one shared table: the abstract Lot holds all the columns, and each
 * concrete subclass, such as LotDre or LotFse, differs only by the string in disc_lot. Hibernate
 * writes that string on insert and reads it on load to pick the Java class. Besides scalar columns
 * for sender, recipient, state and timestamps, a lot links to Arl, Fichier and Fse rows through
 * three collections, all loaded lazily. A version column guards against lost concurrent updates.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.EtatLot;
import com.welnovia.areafse.commons.enums.TypeEmetteur;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "disc_lot", discriminatorType = DiscriminatorType.STRING)
public abstract class Lot implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The database assigns the key (IDENTITY), so Hibernate inserts at persist time to read it back,
   * and cleLot is null until then.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "cle_lot")
  private Integer cleLot;

  @Column(name = "adr_dest")
  private String adrDest;

  private String agrement;

  private String crf;

  /**
   * The lot date is plain text; nothing here parses or checks its format, unlike the Timestamp
   * fields.
   */
  @Column(name = "date_lot")
  private String dateLot;

  @Column(name = "dest_lot")
  private String destLot;

  @Column(name = "emet_lot")
  private String emetLot;

  @Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters =
    @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.EtatLot"))
  private EtatLot etat;

  @Column(name = "id_fact")
  private String idFact;

  @Column(name = "id_signataire")
  private String idSignataire;

  // Optimistic locking
  @Column(name = "jpa_version")
  @Version
  private Integer jpaVersion;

  /**
   * Integer rather than int, so an unset count is stored as NULL, not 0.
   */
  @Column(name = "nb_fact")
  private Integer nbFact;

  @Column(name = "nom_ps")
  private String nomPs;

  @Column(name = "num_emet_fic")
  private String numEmetFic;

  @Column(name = "ref_lot")
  private String refLot;

  @Column(name = "ts_dernier_envoi")
  private Timestamp tsDernierEnvoi;

  @Column(name = "ts_creation")
  private Timestamp tsCreation;

  @Column(name = "ts_etat")
  private Timestamp tsEtat;

  /**
   * Unlike typeEmetLot, which is plain text, this type is an enum mapped through PGEnumUserType
   * with TypeEmetteur.
   */
  @Column(name = "type_emet_fic")
  @Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters =
    @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.TypeEmetteur"))
  private TypeEmetteur typeEmetFic;

  @Column(name = "type_emet_lot")
  private String typeEmetLot;

  @Column(name = "type_flux")
  private String typeFlux;

  @Column(name = "version_cdc")
  private String versionCdc;


  /**
   * Inverse side: Arl holds a field named lot that owns the foreign key, so adding to or removing
   * from this list alone writes nothing; the link is set on each Arl.
   */
  @OneToMany(mappedBy = "lot")
  private List<Arl> listeArl;

  /**
   * Lot owns this link: on flush, Hibernate brings the join table fichier_lot, which pairs cle_lot
   * with cle_fichier, in line with this list.
   */
  @ManyToMany
  @JoinTable(name = "fichier_lot", joinColumns = @JoinColumn(name = "cle_lot"), inverseJoinColumns = @JoinColumn(name = "cle_fichier"))
  private List<Fichier> listeFichier;

  /**
   * Inverse of Fse.listeLot, which owns the join, so changes made here are not written; reading it
   * needs an open session, because it loads on first access.
   */
  @ManyToMany(mappedBy = "listeLot", fetch = FetchType.LAZY)
  private List<Fse> listeFse;



  public Integer getCleLot() {
    return this.cleLot;
  }

  public void setCleLot(Integer cleLot) {
    this.cleLot = cleLot;
  }

  public String getAdrDest() {
    return this.adrDest;
  }

  public void setAdrDest(String adrDest) {
    this.adrDest = adrDest;
  }

  public String getAgrement() {
    return this.agrement;
  }

  public void setAgrement(String agrement) {
    this.agrement = agrement;
  }

  public String getCrf() {
    return this.crf;
  }

  public void setCrf(String crf) {
    this.crf = crf;
  }

  public String getDateLot() {
    return this.dateLot;
  }

  public void setDateLot(String dateLot) {
    this.dateLot = dateLot;
  }

  public String getDestLot() {
    return this.destLot;
  }

  public void setDestLot(String destLot) {
    this.destLot = destLot;
  }

  public String getEmetLot() {
    return this.emetLot;
  }

  public void setEmetLot(String emetLot) {
    this.emetLot = emetLot;
  }

  public EtatLot getEtat() {
    return this.etat;
  }

  /**
   * Only sets the state; tsEtat is left unchanged here.
   */
  public void setEtat(EtatLot etat) {
    this.etat = etat;
  }

  public String getIdFact() {
    return this.idFact;
  }

  public void setIdFact(String idFact) {
    this.idFact = idFact;
  }

  public String getIdSignataire() {
    return this.idSignataire;
  }

  public void setIdSignataire(String idSignataire) {
    this.idSignataire = idSignataire;
  }

  /**
   * Managed by Hibernate, which raises it on each update and checks it in that same update; a
   * stale value makes the update fail.
   */
  public Integer getJpaVersion() {
    return this.jpaVersion;
  }

  public void setJpaVersion(Integer jpaVersion) {
    this.jpaVersion = jpaVersion;
  }

  public Integer getNbFact() {
    return this.nbFact;
  }

  public void setNbFact(Integer nbFact) {
    this.nbFact = nbFact;
  }

  public String getNomPs() {
    return this.nomPs;
  }

  public void setNomPs(String nomPs) {
    this.nomPs = nomPs;
  }

  public String getNumEmetFic() {
    return this.numEmetFic;
  }

  public void setNumEmetFic(String numEmetFic) {
    this.numEmetFic = numEmetFic;
  }

  public String getRefLot() {
    return this.refLot;
  }

  public void setRefLot(String refLot) {
    this.refLot = refLot;
  }

  public Timestamp getTsDernierEnvoi() {
    return this.tsDernierEnvoi;
  }

  public void setTsDernierEnvoi(Timestamp tsDernierEnvoi) {
    this.tsDernierEnvoi = tsDernierEnvoi;
  }

  public Timestamp getTsCreation() {
    return this.tsCreation;
  }

  public void setTsCreation(Timestamp tsCreation) {
    this.tsCreation = tsCreation;
  }

  public Timestamp getTsEtat() {
    return this.tsEtat;
  }

  public void setTsEtat(Timestamp tsEtat) {
    this.tsEtat = tsEtat;
  }

  public TypeEmetteur getTypeEmetFic() {
    return this.typeEmetFic;
  }

  public void setTypeEmetFic(TypeEmetteur typeEmetFic) {
    this.typeEmetFic = typeEmetFic;
  }

  public String getTypeEmetLot() {
    return this.typeEmetLot;
  }

  public void setTypeEmetLot(String typeEmetLot) {
    this.typeEmetLot = typeEmetLot;
  }

  public String getTypeFlux() {
    return this.typeFlux;
  }

  public void setTypeFlux(String typeFlux) {
    this.typeFlux = typeFlux;
  }

  public String getVersionCdc() {
    return this.versionCdc;
  }

  public void setVersionCdc(String versionCdc) {
    this.versionCdc = versionCdc;
  }

  /**
   * Returns the entity's own list, not a copy, so changes made through it alter the mapped
   * collection, though the Arl side decides what is stored.
   */
  public List<Arl> getListeArl() {
    return this.listeArl;
  }

  public void setListeArl(List<Arl> listeArl) {
    this.listeArl = listeArl;
  }

  public List<Fichier> getListeFichier() {
    return this.listeFichier;
  }

  public void setListeFichier(List<Fichier> listeFichier) {
    this.listeFichier = listeFichier;
  }

  public List<Fse> getListeFse() {
    return this.listeFse;
  }

  public void setListeFse(List<Fse> listeFse) {
    this.listeFse = listeFse;
  }

}
