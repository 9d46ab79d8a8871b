/*
 * Maps table orga_dest: a flat row of string codes (caisseGestion, centreGestion, centreInfo,
 * grandRegime, idFact, orgaDest) plus a label, with a database-generated key and a version column.
 * No associations are mapped, so any link to other entities is made by comparing these strings.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "orga_dest")
public class OrgaDest implements Serializable {
  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Integer cle;

  @Column(name = "caisse_gestion")
  private String caisseGestion;

  @Column(name = "centre_gestion")
  private String centreGestion;

  @Column(name = "centre_info")
  private String centreInfo;

  @Column(name = "grand_regime")
  private String grandRegime;

  /**
   * Uses the same column name, id_fact, as Lot, but no association joins the two.
   */
  @Column(name = "id_fact")
  private String idFact;

  // Optimistic locking
  @Column(name = "jpa_version")
  @Version
  private Integer jpaVersion;

  private String libelle;

  /**
   * The field shares its name with the table but is an ordinary string column, orga_dest.
   */
  @Column(name = "orga_dest")
  private String orgaDest;



  public Integer getCle() {
    return this.cle;
  }

  public void setCle(Integer cle) {
    this.cle = cle;
  }

  public String getCaisseGestion() {
    return this.caisseGestion;
  }

  public void setCaisseGestion(String caisseGestion) {
    this.caisseGestion = caisseGestion;
  }

  public String getCentreGestion() {
    return this.centreGestion;
  }

  public void setCentreGestion(String centreGestion) {
    this.centreGestion = centreGestion;
  }

  public String getCentreInfo() {
    return this.centreInfo;
  }

  public void setCentreInfo(String centreInfo) {
    this.centreInfo = centreInfo;
  }

  public String getGrandRegime() {
    return this.grandRegime;
  }

  public void setGrandRegime(String grandRegime) {
    this.grandRegime = grandRegime;
  }

  public String getIdFact() {
    return this.idFact;
  }

  public void setIdFact(String idFact) {
    this.idFact = idFact;
  }

  public Integer getJpaVersion() {
    return this.jpaVersion;
  }

  public void setJpaVersion(Integer jpaVersion) {
    this.jpaVersion = jpaVersion;
  }

  public String getLibelle() {
    return this.libelle;
  }

  public void setLibelle(String libelle) {
    this.libelle = libelle;
  }

  public String getOrgaDest() {
    return this.orgaDest;
  }

  public void setOrgaDest(String orgaDest) {
    this.orgaDest = orgaDest;
  }

}
