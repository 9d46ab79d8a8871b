/*
 * Maps one row of facture_contenu: a contenu byte array under a caller-assigned cle_facture key,
 * plus an optimistic-lock version.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "facture_contenu")
public class FactureContenu implements Serializable {
  
  @Id
  @Column(name = "cle_facture")
  private Integer cleFacture;
  
  private byte[] contenu;
  
  @Column(name = "jpa_version")
  @Version
  private Integer jpaVersion;
  
  public FactureContenu() {
    super();
  }

  public Integer getCleFacture() {
    return cleFacture;
  }

  public void setCleFacture(Integer cleFacture) {
    this.cleFacture = cleFacture;
  }

  public byte[] getContenu() {
    return contenu;
  }

  public void setContenu(byte[] contenu) {
    this.contenu = contenu;
  }

  public Integer getJpaVersion() {
    return jpaVersion;
  }

  public void setJpaVersion(Integer jpaVersion) {
    this.jpaVersion = jpaVersion;
  }
  
  
  
  private static final long serialVersionUID = 1L;

}
