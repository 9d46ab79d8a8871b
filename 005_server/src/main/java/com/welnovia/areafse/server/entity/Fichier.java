/*
 * Declares the abstract base for file entities that all share one table, where the disc_fichier
 * string column tells which concrete subclass each row loads as. It carries the common columns, a
 * generated key, an optimistic-lock version and two enums stored through PGEnumUserType. It also
 * exposes two inverse-side collections: the MsgAller rows whose fichier field points here and the
 * Lot rows whose listeFichier includes this file.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.EtatFichier;
import com.welnovia.areafse.commons.enums.TypeEmetteur;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * With SINGLE_TABLE, each subclass's own fields become columns of this same table, so those
 * columns must accept null for rows of other subclasses; being abstract, only subclasses are
 * instantiated.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "disc_fichier", discriminatorType = DiscriminatorType.STRING)
public abstract class Fichier implements Serializable {

  /**
   * Null on a new instance until the identity insert assigns it.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "cle_fichier")
  private Integer cleFichier;
  
  private String appli;
  
  @Column(name = "date_fic")
  private String dateFic;
  
  /**
   * EtatFichier and TypeEmetteur are named by string for PGEnumUserType, so renaming or moving
   * either enum must be mirrored in these parameters.
   */
  @Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
      parameters = { @Parameter( name = "enumClassName", value = "com.welnovia.areafse.commons.enums.EtatFichier") })
  private EtatFichier etat;
  
  /**
   * Checked and incremented by the provider on each update, so a save from a stale copy fails
   * instead of overwriting.
   */
  @Column(name = "jpa_version")
  @Version
  private Integer jpaVersion;
  
  @Column(name = "nom_fic")
  private String nomFic;
  
  @Column(name = "num_dest")
  private String numDest;
  
  @Column(name = "num_emet")
  private String numEmet;
  
  @Column(name = "ts_etat")
  private Timestamp tsEtat;
  
  @Column(name = "type_dest")
  private String typeDest;
  
  @Column(name = "type_emet")
  @Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
      parameters = { @Parameter( name = "enumClassName", value = "com.welnovia.areafse.commons.enums.TypeEmetteur") })
  private TypeEmetteur typeEmet;
  
  @Column(name = "zone_msg")
  private String zoneMsg;
  
  /**
   * Inverse side: the link is written from MsgAller.fichier, so adding to this list alone stores
   * nothing. Collections load lazily by default, so reading this one outside an open session can
   * fail.
   */
  @OneToMany(mappedBy = "fichier")
  private List<MsgAller> listeMsgAller;
  
  /**
   * Also inverse: join rows come from Lot.listeFichier, so a link must be added on the Lot side to
   * be saved. Neither collection declares a cascade.
   */
  @ManyToMany(mappedBy = "listeFichier")
  private List<Lot> listeLot;
  
  private static final long serialVersionUID = 1L;

  public Fichier() {
    super();
  }

  public Integer getCleFichier() {
    return cleFichier;
  }

  public void setCleFichier(Integer cleFichier) {
    this.cleFichier = cleFichier;
  }

  public String getAppli() {
    return appli;
  }

  public void setAppli(String appli) {
    this.appli = appli;
  }

  public String getDateFic() {
    return dateFic;
  }

  public void setDateFic(String dateFic) {
    this.dateFic = dateFic;
  }

  public EtatFichier getEtat() {
    return etat;
  }

  public void setEtat(EtatFichier etat) {
    this.etat = etat;
  }

  public Integer getJpaVersion() {
    return jpaVersion;
  }

  public void setJpaVersion(Integer jpaVersion) {
    this.jpaVersion = jpaVersion;
  }

  public String getNomFic() {
    return nomFic;
  }

  public void setNomFic(String nomFic) {
    this.nomFic = nomFic;
  }

  public String getNumDest() {
    return numDest;
  }

  public void setNumDest(String numDest) {
    this.numDest = numDest;
  }

  public String getNumEmet() {
    return numEmet;
  }

  public void setNumEmet(String numEmet) {
    this.numEmet = numEmet;
  }

  public Timestamp getTsEtat() {
    return tsEtat;
  }

  public void setTsEtat(Timestamp tsEtat) {
    this.tsEtat = tsEtat;
  }

  public String getTypeDest() {
    return typeDest;
  }

  public void setTypeDest(String typeDest) {
    this.typeDest = typeDest;
  }

  public TypeEmetteur getTypeEmet() {
    return typeEmet;
  }

  public void setTypeEmet(TypeEmetteur typeEmet) {
    this.typeEmet = typeEmet;
  }

  public String getZoneMsg() {
    return zoneMsg;
  }

  public void setZoneMsg(String zoneMsg) {
    this.zoneMsg = zoneMsg;
  }

  public List<MsgAller> getListeMsgAller() {
    return listeMsgAller;
  }

  public void setListeMsgAller(List<MsgAller> listeMsgAller) {
    this.listeMsgAller = listeMsgAller;
  }

  public List<Lot> getListeLot() {
    return listeLot;
  }

  public void setListeLot(List<Lot> listeLot) {
    this.listeLot = listeLot;
  }

  
}
