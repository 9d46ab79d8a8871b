/*
 * Maps table msg_retour, one row per message. Each row holds addresses, a subject, a compression
 * flag, the msgId and inReplyTo strings, three timestamps, and two enums stored through
 * PGEnumUserType: a content description and a state. A row can own several FichierRetour rows
 * through an inverse collection. It refers to a MsgAller row only by holding that row's key as a
 * plain number, not through a JPA association.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.ContentDescription;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "msg_retour")
public class MsgRetour implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Key generated by the database on insert; null before persisting.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "cle_msg_retour")
  private Integer cleMsgRetour;

  @Column(name = "adr_dest")
  private String adrDest;

  @Column(name = "adr_emet")
  private String adrEmet;

  private Boolean compression;

  @Column(name = "content_desc")
  @Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters =
    @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.ContentDescription"))
  private ContentDescription contentDesc;

  @Type(type = "com.welnovia.areafse.server.util.PGEnumUserType", parameters =
    @Parameter(name = "enumClassName", value = "com.welnovia.areafse.commons.enums.EtatMsgRetour"))
  private EtatMsgRetour etat;

  /**
   * inReplyTo and msgId are plain strings; nothing here links them to other rows or checks their
   * form.
   */
  @Column(name = "in_reply_to")
  private String inReplyTo;

  /**
   * Version column: Hibernate compares and raises it on each update, rejecting a write made from a
   * stale copy.
   */
  @Column(name = "jpa_version")
  @Version
  private Integer jpaVersion;

  @Column(name = "msg_id")
  private String msgId;

  private String subject;

  /**
   * Three separate timestamps are kept, and this entity sets none of them automatically, so each
   * holds whatever the caller stores.
   */
  @Column(name = "ts_envoi")
  private Timestamp tsEnvoi;

  @Column(name = "ts_etat")
  private Timestamp tsEtat;

  @Column(name = "ts_reception")
  private Timestamp tsReception;


  /**
   * Inverse side: FichierRetour has a field msgRetour that owns the foreign key, so rows are
   * linked by setting that field; this list loads lazily and only mirrors it.
   */
  @OneToMany(mappedBy = "msgRetour")
  private List<FichierRetour> listeFichierRetour;

  /**
   * Only the raw key of the related MsgAller is stored, so loading that message takes a separate
   * lookup; the mapping itself neither checks that the key exists nor cascades anything through
   * it.
   */
  @Column(name = "cle_msg_aller")
  private Integer cleMsgAller;

  public Integer getCleMsgRetour() {
    return this.cleMsgRetour;
  }

  public void setCleMsgRetour(Integer cleMsgRetour) {
    this.cleMsgRetour = cleMsgRetour;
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

  public EtatMsgRetour getEtat() {
    return this.etat;
  }

  public void setEtat(EtatMsgRetour etat) {
    this.etat = etat;
  }

  public String getInReplyTo() {
    return this.inReplyTo;
  }

  public void setInReplyTo(String inReplyTo) {
    this.inReplyTo = inReplyTo;
  }

  public Integer getJpaVersion() {
    return this.jpaVersion;
  }

  public void setJpaVersion(Integer jpaVersion) {
    this.jpaVersion = jpaVersion;
  }

  public String getMsgId() {
    return this.msgId;
  }

  public void setMsgId(String msgId) {
    this.msgId = msgId;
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

  public Timestamp getTsReception() {
    return this.tsReception;
  }

  public void setTsReception(Timestamp tsReception) {
    this.tsReception = tsReception;
  }

  public List<FichierRetour> getListeFichierRetour() {
    return this.listeFichierRetour;
  }

  public void setListeFichierRetour(List<FichierRetour> listeFichierRetour) {
    this.listeFichierRetour = listeFichierRetour;
  }

  public Integer getCleMsgAller() {
    return this.cleMsgAller;
  }

  public void setCleMsgAller(Integer cleMsgAller) {
    this.cleMsgAller = cleMsgAller;
  }

}
