/*
 * Carries a service code plus start and end date strings for one period, all kept as plain strings
 * with no validation. writeExternal and readExternal move them through Java serialization as a
 * version int followed by the three strings in a fixed order. The copy constructor gives each
 * field its own String instance.
 */
package com.welnovia.areafse.commons.dto.empreinte.vitale;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ServiceAMOFamille implements Externalizable {
  /**
   * Default Serial Version UID.
   */
  private static final long serialVersionUID = 1L;

  // Version de la classe
  private int __version = 1;

  /**
   * The dates are held as strings, so no format is enforced here, and the setters accept any
   * value, including null.
   */
  private String codeSrv = null; // Code du SERVICE
  private String dateDebut = null; // Date du début de la période
  private String dateFin = null; // Date fin de la période

  /**
   * Constructeur par défaut.
   */
  public ServiceAMOFamille() {
  }

  /**
   * Constructeur par copie.
   *
   * @param serviceAMOFamille une source
   */
  public ServiceAMOFamille(final ServiceAMOFamille serviceAMOFamille) {
    // Each field is copied on its own: null stays null, and any other value becomes a new String
    // with the same characters. A null source argument throws NullPointerException.
    this.codeSrv = (serviceAMOFamille.codeSrv == null ? null : new String(
        serviceAMOFamille.codeSrv));
    this.dateDebut = (serviceAMOFamille.dateDebut == null ? null : new String(
        serviceAMOFamille.dateDebut));
    this.dateFin = (serviceAMOFamille.dateFin == null ? null : new String(
        serviceAMOFamille.dateFin));
  }

  /**
   * getter.
   */
  public String getCodeSrv() {
    return codeSrv;
  }

  /**
   * setter.
   */
  public void setCodeSrv(final String codeSrv) {
    this.codeSrv = codeSrv;
  }

  /**
   * getter.
   */
  public String getDateDebut() {
    return dateDebut;
  }

  /**
   * setter.
   */
  public void setDateDebut(final String dateDebut) {
    this.dateDebut = dateDebut;
  }

  /**
   * getter.
   */
  public String getDateFin() {
    return dateFin;
  }

  /**
   * setter.
   */
  public void setDateFin(final String dateFin) {
    this.dateFin = dateFin;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return "ServiceAMOFamille [__version=" + __version + ", codeSrv=" + codeSrv + ", dateDebut="
        + dateDebut + ", dateFin=" + dateFin + "]";
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
   */
  @Override
  public void readExternal(final ObjectInput pValue) throws IOException, ClassNotFoundException {
    // Reads the version int and discards it. The three reads that follow must keep the codeSrv,
    // dateDebut, dateFin order used by writeExternal, since swapping two of them would silently
    // exchange their values.
    pValue.readInt();


    this.codeSrv = (String) pValue.readObject();
    this.dateDebut = (String) pValue.readObject();
    this.dateFin = (String) pValue.readObject();

  }

  /*
   * (non-Javadoc)
   * 
   * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
   */
  @Override
  public void writeExternal(final ObjectOutput pValue) throws IOException {
    pValue.writeInt(__version);
    pValue.writeObject(this.codeSrv);
    pValue.writeObject(this.dateDebut);
    pValue.writeObject(this.dateFin);
  }

}
