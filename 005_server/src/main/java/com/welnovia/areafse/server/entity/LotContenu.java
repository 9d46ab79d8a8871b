/*
 * Holds the raw content bytes of a lot in table lot_contenu, one row per key, with a version
 * column for optimistic locking.
 */
package com.welnovia.areafse.server.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "lot_contenu")
public class LotContenu implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The key is not generated, so it must be set before persisting; it uses the same column name as
   * Lot's key, but no association links the two.
   */
  @Id
  @Column(name = "cle_lot")
  private Integer cleLot;

  private byte[] contenu;

  // Optimistic locking
  @Column(name = "jpa_version")
  @Version
  private Integer jpaVersion;



  public Integer getCleLot() {
    return this.cleLot;
  }

  public void setCleLot(Integer cleLot) {
    this.cleLot = cleLot;
  }

  public byte[] getContenu() {
    return this.contenu;
  }

  public void setContenu(byte[] contenu) {
    this.contenu = contenu;
  }

  public Integer getJpaVersion() {
    return this.jpaVersion;
  }

  public void setJpaVersion(Integer jpaVersion) {
    this.jpaVersion = jpaVersion;
  }

}
