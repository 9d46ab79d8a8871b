/*
 * Maps one row of erreur_smtp: a diagnostic text and a tsAnomalie timestamp, linked to a message
 * only through the cleMsgAller value, under a generated key and an optimistic-lock version.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "erreur_smtp")
public class ErreurSmtp implements Serializable {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "cle_erreur_smtp")
  private Integer cleErreurSmtp;
  
  private String diagnostic;
  
  @Column(name = "jpa_version")
  @Version
  private Integer jpaVersion;

  /**
   * java.sql.Timestamp is mutable and getTsAnomalie returns this same object, so changing it in
   * place alters the entity.
   */
  @Column(name = "ts_anomalie")
  private Timestamp tsAnomalie;
  
  /**
   * A bare Integer rather than a JPA relation, so the linked row is neither loaded nor checked to
   * exist, and deleting that row leaves this value untouched.
   */
  @Column(name = "cle_msg_aller")
  private Integer cleMsgAller;
  
  private static final long serialVersionUID = 1L;

  public ErreurSmtp() {
    super();
  }

  public Integer getCleErreurSmtp() {
    return cleErreurSmtp;
  }

  public void setCleErreurSmtp(Integer cleErreurSmtp) {
    this.cleErreurSmtp = cleErreurSmtp;
  }

  public String getDiagnostic() {
    return diagnostic;
  }

  public void setDiagnostic(String diagnostic) {
    this.diagnostic = diagnostic;
  }

  public Integer getJpaVersion() {
    return jpaVersion;
  }

  public void setJpaVersion(Integer jpaVersion) {
    this.jpaVersion = jpaVersion;
  }

  public Timestamp getTsAnomalie() {
    return tsAnomalie;
  }

  public void setTsAnomalie(Timestamp tsAnomalie) {
    this.tsAnomalie = tsAnomalie;
  }

  public Integer getCleMsgAller() {
    return cleMsgAller;
  }

  public void setCleMsgAller(Integer cleMsgAller) {
    this.cleMsgAller = cleMsgAller;
  }
  
  
}
