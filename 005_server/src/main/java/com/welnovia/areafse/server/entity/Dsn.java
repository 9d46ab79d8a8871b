/*
 * Maps one row of the Dsn table to a mutable JPA entity with a database-generated key, an
 * optimistic-lock version and an EtatDsn state stored through PGEnumUserType. The mapping
 * annotations sit on the fields, so the provider reads and writes the fields directly; callers
 * fill the entity through the setters and hand it to the persistence context. Fields without
 * @Column take the provider's default column names.
 */
package com.welnovia.areafse.server.entity;

import com.welnovia.areafse.commons.enums.EtatDsn;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Version;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
public class Dsn implements Serializable {

  /**
   * Null on a new instance and filled by the database's identity column when the insert runs, so
   * code that needs the key must read it after persist has been flushed.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "cle_dsn")
  private Integer cleDsn;
  
  private String action;
  
  @Column(name = "adr_dest")
  private String adrDest;
  
  @Column(name = "adr_emet")
  private String adrEmet;
  
  private byte[] contenu;
  
  private String diagnostic;
  
  /**
   * The enum class is named by string for PGEnumUserType, so renaming or moving EtatDsn must be
   * mirrored in this parameter; the compiler will not catch a mismatch.
   */
  @Type(type="com.welnovia.areafse.server.util.PGEnumUserType",
      parameters = { @Parameter( name = "enumClassName", value = "com.welnovia.areafse.commons.enums.EtatDsn") })
  private EtatDsn etat;
  
  /**
   * The provider compares this value on each update and increments it afterwards; an update from a
   * copy whose version is behind the row fails instead of overwriting it. Setting it by hand
   * changes which version that check expects.
   */
  @Column(name = "jpa_version")
  @Version
  private Integer jpaVersion;
  
  @Column(name = "num_emet_fic_aller")
  private String numEmetFicAller;
  
  @Column(name = "original_envid")
  private String originalEnvid;

  private String status;
  
  private String subject;
  
  @Column(name = "ts_arrival")
  private Timestamp tsArrival;
  
  @Column(name = "ts_envoi")
  private Timestamp tsEnvoi;
  
  @Column(name = "ts_etat")
  private Timestamp tsEtat;
  
  @Column(name = "ts_reception")
  private Timestamp tsReception;
  
  /**
   * A bare Integer rather than a relation, so JPA neither loads the linked row nor checks that it
   * exists.
   */
  @Column(name = "cle_msg_aller")
  private Integer cleMsgAller;
  
  
  private static final long serialVersionUID = 1L;

  public Dsn() {
    super();
  }

  public Integer getCleDsn() {
    return cleDsn;
  }

  public void setCleDsn(Integer cleDsn) {
    this.cleDsn = cleDsn;
  }

  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public String getAdrDest() {
    return adrDest;
  }

  public void setAdrDest(String adrDest) {
    this.adrDest = adrDest;
  }

  public String getAdrEmet() {
    return adrEmet;
  }

  public void setAdrEmet(String adrEmet) {
    this.adrEmet = adrEmet;
  }

  public byte[] getContenu() {
    return contenu;
  }

  public void setContenu(byte[] contenu) {
    this.contenu = contenu;
  }

  public String getDiagnostic() {
    return diagnostic;
  }

  public void setDiagnostic(String diagnostic) {
    this.diagnostic = diagnostic;
  }

  public EtatDsn getEtat() {
    return etat;
  }

  public void setEtat(EtatDsn etat) {
    this.etat = etat;
  }

  public Integer getJpaVersion() {
    return jpaVersion;
  }

  public void setJpaVersion(Integer jpaVersion) {
    this.jpaVersion = jpaVersion;
  }

  public String getNumEmetFicAller() {
    return numEmetFicAller;
  }

  public void setNumEmetFicAller(String numEmetFicAller) {
    this.numEmetFicAller = numEmetFicAller;
  }

  public String getOriginalEnvid() {
    return originalEnvid;
  }

  public void setOriginalEnvid(String originalEnvid) {
    this.originalEnvid = originalEnvid;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public Timestamp getTsArrival() {
    return tsArrival;
  }

  public void setTsArrival(Timestamp tsArrival) {
    this.tsArrival = tsArrival;
  }

  public Timestamp getTsEnvoi() {
    return tsEnvoi;
  }

  public void setTsEnvoi(Timestamp tsEnvoi) {
    this.tsEnvoi = tsEnvoi;
  }

  public Timestamp getTsEtat() {
    return tsEtat;
  }

  public void setTsEtat(Timestamp tsEtat) {
    this.tsEtat = tsEtat;
  }

  public Timestamp getTsReception() {
    return tsReception;
  }

  public void setTsReception(Timestamp tsReception) {
    this.tsReception = tsReception;
  }

  public Integer getCleMsgAller() {
    return cleMsgAller;
  }

  public void setCleMsgAller(Integer cleMsgAller) {
    this.cleMsgAller = cleMsgAller;
  }
  
  
  
}
