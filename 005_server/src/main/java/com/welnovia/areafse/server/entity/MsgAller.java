/*
 * Maps table msg_aller, one row per message. Each row holds sender and recipient addresses, a
 * subject, four Boolean options, and two enums stored through PGEnumUserType: a content
 * description and a state. It also holds send and state-change timestamps and an optional link to
 * one Fichier. Rows get their key from the database, and a version column protects them against
 * lost concurrent updates.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.enums.EtatMsgAller;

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

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "msg_aller")
public class MsgAller implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * IDENTITY key: null until the row is inserted at persist time.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "cle_msg_aller")
  private Integer cleMsgAller;

  @Column(name = "adr_dest")
  private String adrDest;

  @Column(name = "adr_emet")
  private String adrEmet;

  /**
   * The option flags are Boolean wrappers, so each can be true, false or NULL; a null must be
   * handled before unboxing to boolean.
   */
  private Boolean chiffrement;

  private Boolean compression;

  @Column(name = "content_desc")
  @Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters =
    @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.ContentDescription"))
  private ContentDescription contentDesc;

  private Boolean cnda;

  @Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters =
    @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.EtatMsgAller"))
  private EtatMsgAller etat;

  /**
   * Raised by Hibernate on each update of this row; an update carrying an older value fails
   * instead of overwriting a newer one.
   */
  @Column(name = "jpa_version")
  @Version
  private Integer jpaVersion;

  private Boolean oct;

  private String subject;

  @Column(name = "ts_envoi")
  private Timestamp tsEnvoi;

  @Column(name = "ts_etat")
  private Timestamp tsEtat;

  /**
   * Owning side of the link through the foreign key cle_fichier; because it is lazy, getFichier
   * may return an uninitialised proxy that needs an open session before its fields can be read.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "cle_fichier")
  private Fichier fichier;


  public Integer getCleMsgAller() {
    return this.cleMsgAller;
  }

  public void setCleMsgAller(Integer cleMsgAller) {
    this.cleMsgAller = cleMsgAller;
  }

  public String getAdrDest() {
    return this.adrDest;
  }

  public void setAdrDest(String adrDest) {
    this.adrDest = adrDest;
  }

  public String getAdrEmet() {
    return this.adrEmet;
  }

  public void setAdrEmet(String adrEmet) {
    this.adrEmet = adrEmet;
  }

  public Boolean getChiffrement() {
    return this.chiffrement;
  }

  public void setChiffrement(Boolean chiffrement) {
    this.chiffrement = chiffrement;
  }

  public Boolean getCompression() {
    return this.compression;
  }

  public void setCompression(Boolean compression) {
    this.compression = compression;
  }

  public ContentDescription getContentDesc() {
    return this.contentDesc;
  }

  public void setContentDesc(ContentDescription contentDesc) {
    this.contentDesc = contentDesc;
  }

  public Boolean getCnda() {
    return this.cnda;
  }

  public void setCnda(Boolean cnda) {
    this.cnda = cnda;
  }

  public EtatMsgAller getEtat() {
    return this.etat;
  }

  public void setEtat(EtatMsgAller etat) {
    this.etat = etat;
  }

  public Integer getJpaVersion() {
    return this.jpaVersion;
  }

  public void setJpaVersion(Integer jpaVersion) {
    this.jpaVersion = jpaVersion;
  }

  public Boolean getOct() {
    return this.oct;
  }

  public void setOct(Boolean oct) {
    this.oct = oct;
  }

  public String getSubject() {
    return this.subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public Timestamp getTsEnvoi() {
    return this.tsEnvoi;
  }

  public void setTsEnvoi(Timestamp tsEnvoi) {
    this.tsEnvoi = tsEnvoi;
  }

  public Timestamp getTsEtat() {
    return this.tsEtat;
  }

  public void setTsEtat(Timestamp tsEtat) {
    this.tsEtat = tsEtat;
  }

  public Fichier getFichier() {
    return this.fichier;
  }

  public void setFichier(Fichier fichier) {
    this.fichier = fichier;
  }

}
