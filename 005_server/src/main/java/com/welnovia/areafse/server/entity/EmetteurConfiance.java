/*
 * Maps one row of emetteur_confiance, holding adrEmetConf and numEmetPs under a database-generated
 * key and an optimistic-lock version.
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
@Table(name = "emetteur_confiance")
public class EmetteurConfiance implements Serializable {

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private Integer cle;
  
  @Column(name = "adr_emet_conf")
  private String adrEmetConf;
  
  /**
   * Checked and incremented by the provider on each update, so a stale copy fails to save rather
   * than overwriting a newer row.
   */
  @Column(name = "jpa_version")
  @Version
  private Integer jpaVersion;
  
  @Column(name = "num_emet_ps")
  private String numEmetPs;
  
  private static final long serialVersionUID = 1L;

  public EmetteurConfiance() {
    super();
  }

  public Integer getCle() {
    return cle;
  }

  public void setCle(Integer cle) {
    this.cle = cle;
  }

  public String getAdrEmetConf() {
    return adrEmetConf;
  }

  public void setAdrEmetConf(String adrEmetConf) {
    this.adrEmetConf = adrEmetConf;
  }

  public Integer getJpaVersion() {
    return jpaVersion;
  }

  public void setJpaVersion(Integer jpaVersion) {
    this.jpaVersion = jpaVersion;
  }

  public String getNumEmetPs() {
    return numEmetPs;
  }

  public void setNumEmetPs(String numEmetPs) {
    this.numEmetPs = numEmetPs;
  }
  
  

}
