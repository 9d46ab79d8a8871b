/*
 * Describes one return file entry: its TypeFichierRetour, a label, a processing date and an
 * optional Integer id. Java serialization writes a version int and then the four fields as
 * objects, and readExternal reads them back in that same order. The JiBX_access_store and
 * JiBX_access_load pairs give the JiBX XML runtime direct field access alongside the ordinary
 * getters and setters. Both paths read and write the same four fields, so a value set through one
 * is seen by the other.
 */
package com.welnovia.areafse.commons.dto.extract.autres;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

public final class AutreRetourDto implements Externalizable {

  /**
   * Default Serial Version UID.
   */
  private static final long serialVersionUID = 1L;
  // Version de la classe
  private int __version = 1;
  /**
   * All four fields start as null. idRetour is an Integer rather than an int, so an absent id
   * stays null through serialization instead of becoming zero.
   */
  private TypeFichierRetour typeRetour;
  private String libelle;
  private Date dateTraitement;
  private Integer idRetour;

  /**
   * Pipe-separated list, opened and closed by '|', of the JiBX binding factory class names
   * associated with this class.
   */
  public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.autres.JiBX_ExtractAutresRetoursFactory"
      + "|com.welnovia.areafse.commons.dto.extract.autres.JiBX_ExtractAutresRetours_AutreRetourFactory"
      + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
      + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory" + "|";

  /*
   * (non-Javadoc)
   * 
   * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
   */
  @Override
  public void readExternal(final ObjectInput pValue) throws IOException, ClassNotFoundException {
    // Skips the version int. The casts that follow throw ClassCastException if the stream does not
    // hold the fields in the order writeExternal wrote them.
    pValue.readInt();
    this.typeRetour = (TypeFichierRetour) pValue.readObject();
    this.libelle = (String) pValue.readObject();
    this.dateTraitement = (Date) pValue.readObject();
    this.idRetour = (Integer) pValue.readObject();
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
   */
  @Override
  public void writeExternal(final ObjectOutput pValue) throws IOException {
    pValue.writeInt(__version);
    pValue.writeObject(this.typeRetour);
    pValue.writeObject(this.libelle);
    pValue.writeObject(this.dateTraitement);
    pValue.writeObject(this.idRetour);
  }

  /**
   * getter.
   */
  public TypeFichierRetour getTypeRetour() {
    return typeRetour;
  }

  /**
   * setter.
   */
  public void setTypeRetour(final TypeFichierRetour typeRetour) {
    this.typeRetour = typeRetour;
  }

  /**
   * getter.
   */
  public String getLibelle() {
    return libelle;
  }

  /**
   * setter.
   */
  public void setLibelle(final String libelle) {
    this.libelle = libelle;
  }

  /**
   * getter.
   */
  public Date getDateTraitement() {
    return dateTraitement;
  }

  /**
   * setter.
   */
  public void setDateTraitement(final Date dateTraitement) {
    // Stores the caller's Date reference as it is, so later changes to that Date object are
    // visible through this DTO.
    this.dateTraitement = dateTraitement;
  }

  /**
   * getter.
   */
  public Integer getIdRetour() {
    return idRetour;
  }

  /**
   * setter.
   */
  public void setIdRetour(final Integer idRetour) {
    this.idRetour = idRetour;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return "AutreRetourDto [__version=" + __version + ", typeRetour=" + typeRetour + ", libelle="
        + libelle + ", dateTraitement=" + dateTraitement + ", idRetour=" + idRetour + "]";
  }

  // Methodes JiBX
  // typeRetour
  public void JiBX_access_store_typeRetour_1_0(final TypeFichierRetour pValue) {
    this.typeRetour = pValue;
  }

  // libelle
  public void JiBX_access_store_libelle_1_0(final String pValue) {
    this.libelle = pValue;
  }

  // date
  public void JiBX_access_store_dateTraitement_1_0(final Date pValue) {
    this.dateTraitement = pValue;
  }

  // idRetour
  public void JiBX_access_store_idRetour_1_0(final Integer pValue) {
    this.idRetour = pValue;
  }

  // typeRetour
  public TypeFichierRetour JiBX_access_load_typeRetour_1_0() {
    return this.typeRetour;
  }

  // libelle
  public String JiBX_access_load_libelle_1_0() {
    return this.libelle;
  }

  // date 
  public Date JiBX_access_load_dateTraitement_1_0() {
    return this.dateTraitement;
  }

  // idRetour
  public Integer JiBX_access_load_idRetour_1_0() {
    return this.idRetour;
  }

}
