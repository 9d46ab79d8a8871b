/*
 * Carries one retrieved return file: its TypeFichierRetour, an int id, a sender address, a
 * subject, a file name and the raw content bytes. Java serialization writes a version int and then
 * the fields in declaration order, with idRetour as a primitive int and the others as objects;
 * readExternal mirrors that sequence exactly. For JiBX XML binding, marshal and unmarshal look up
 * the marshaller or unmarshaller by the runtime class name. The JiBX_access_store and
 * JiBX_access_load pairs reach the same six fields as the getters and setters.
 */
package com.welnovia.areafse.commons.dto.extract.autres;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

@SuppressWarnings("rawtypes")
public final class RecuperationRetourDto implements Externalizable, IUnmarshallable, IMarshallable {

  /**
   * Default Serial Version UID.
   */
  private static final long serialVersionUID = 1L;
  // Version de la classe
  private int __version = 1;
  private TypeFichierRetour typeRetour;
  /**
   * This is a primitive int, so it defaults to 0 and cannot be null, unlike the other fields,
   * which start as null.
   */
  private int idRetour;
  private String adrEmet;
  private String objet;
  private String nomFic;
  /**
   * The byte array is kept by reference: the setter, the getter and the JiBX accessors share the
   * caller's array, so writes into it after setting change this DTO's content.
   */
  private byte[] contenu;

  public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.autres.JiBX_RecuperationRetourFactory"
      + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
      + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory" + "|";

  /*
   * (non-Javadoc)
   * 
   * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
   */
  @Override
  public void readExternal(final ObjectInput pValue) throws IOException, ClassNotFoundException {
    // Discards the version int. The next reads alternate between readObject and readInt exactly as
    // writeExternal wrote them, so reordering either method or switching idRetour's read to
    // readObject would misalign the stream.
    pValue.readInt();

    this.typeRetour = (TypeFichierRetour) pValue.readObject();
    this.idRetour = pValue.readInt();
    this.adrEmet = (String) pValue.readObject();
    this.objet = (String) pValue.readObject();
    this.nomFic = (String) pValue.readObject();
    this.contenu = (byte[]) pValue.readObject();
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
    // idRetour goes out as four raw bytes via writeInt, not as an object, and readExternal must
    // read it back with readInt at this same position.
    pValue.writeInt(this.idRetour);
    pValue.writeObject(this.adrEmet);
    pValue.writeObject(this.objet);
    pValue.writeObject(this.nomFic);
    pValue.writeObject(this.contenu);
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
  public int getIdRetour() {
    return idRetour;
  }

  /**
   * setter.
   */
  public void setIdRetour(final int idRetour) {
    this.idRetour = idRetour;
  }

  /**
   * getter.
   */
  public String getAdrEmet() {
    return adrEmet;
  }

  /**
   * setter.
   */
  public void setAdrEmet(final String adrEmet) {
    this.adrEmet = adrEmet;
  }

  /**
   * getter.
   */
  public String getObjet() {
    return objet;
  }

  /**
   * setter.
   */
  public void setObjet(final String objet) {
    this.objet = objet;
  }

  /**
   * getter.
   */
  public String getNomFic() {
    return nomFic;
  }

  /**
   * setter.
   */
  public void setNomFic(final String nomFic) {
    this.nomFic = nomFic;
  }

  /**
   * getter.
   */
  public byte[] getContenu() {
    return contenu;
  }

  /**
   * setter.
   */
  public void setContenu(final byte[] contenu) {
    this.contenu = contenu;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // Arrays.toString prints every byte of contenu, so the result grows with the file size; a null
    // array prints as null.
    return "RecuperationRetourDto [__version=" + __version + ", typeRetour=" + typeRetour
        + ", idRetour=" + idRetour + ", adrEmet=" + adrEmet + ", objet=" + objet + ", nomFic="
        + nomFic + ", contenu=" + Arrays.toString(contenu) + "]";
  }

  // methodes JiBX
  // typeRetour
  public void JiBX_access_store_typeRetour_1_0(final TypeFichierRetour pValue) {
    this.typeRetour = pValue;
  }

  // idRetour
  public void JiBX_access_store_idRetour_1_0(final int pValue) {
    this.idRetour = pValue;
  }

  // adrEmet
  public void JiBX_access_store_adrEmet_1_0(final String pValue) {
    this.adrEmet = pValue;
  }

  // objet
  public void JiBX_access_store_objet_1_0(final String pValue) {
    this.objet = pValue;
  }

  // nomFic
  public void JiBX_access_store_nomFic_1_0(final String pValue) {
    this.nomFic = pValue;
  }

  // contenu
  public void JiBX_access_store_contenu_1_0(final byte[] pValue) {
    this.contenu = pValue;
  }

  public void unmarshal(final IUnmarshallingContext arg0) throws JiBXException {
    // Because the class is final, getClass().getName() always yields the same fully qualified name
    // that JiBX_className returns as a literal.
    arg0.getUnmarshaller(this.getClass().getName()).unmarshal(this, arg0);
  }

  public String JiBX_getName() {
    return (this.getClass().getName());
  }

  // typeRetour
  public TypeFichierRetour JiBX_access_load_typeRetour_1_0() {
    return this.typeRetour;
  }

  // idRetour
  public int JiBX_access_load_idRetour_1_0() {
    return this.idRetour;
  }

  // adrEmet
  public String JiBX_access_load_adrEmet_1_0() {
    return this.adrEmet;
  }

  // objet
  public String JiBX_access_load_objet_1_0() {
    return this.objet;
  }

  // nomFic
  public String JiBX_access_load_nomFic_1_0() {
    return this.nomFic;
  }

  // contenu
  public byte[] JiBX_access_load_contenu_1_0() {
    return this.contenu;
  }

  @Override
  public void marshal(final IMarshallingContext arg0) throws JiBXException {
    // Uses the same class-name lookup as unmarshal, so both directions resolve through one binding
    // name.
    arg0.getMarshaller(this.getClass().getName()).marshal(this, arg0);
  }

  public String JiBX_className() {
    return "com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto";
  }
}
