/*
 * Wraps a generation date and a list of AutreRetourDto entries as one extraction result. For Java
 * serialization it writes a version int, the date and then the whole list as a single object, so
 * the entries travel with it. For JiBX XML binding, marshal and unmarshal fetch the marshaller or
 * unmarshaller registered under this class's fully qualified name and hand it this instance. The
 * JiBX_access methods read and replace the same two fields used by the getters and setters.
 */
package com.welnovia.areafse.commons.dto.extract.autres;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Suppresses the warnings raised by the raw List used in readExternal and in the JiBX list
 * accessors.
 */
@SuppressWarnings("rawtypes")
public class ExtractionAutresRetoursDto implements Externalizable, IUnmarshallable, IMarshallable {

  /**
   * Default Serial Version UID.
   */
  private static final long serialVersionUID = 1L;

  // Version de la classe
  private int __version = 1;
  private Date dateGeneration;
  /**
   * Starts as an empty LinkedList, so a new instance has no entries rather than null.
   * setListeAutreRetour and readExternal replace the reference, and the getter hands back the live
   * list, so changes made through it alter this DTO.
   */
  private List<AutreRetourDto> listeAutreRetour = new LinkedList<AutreRetourDto>();

  public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.autres.JiBX_ExtractAutresRetoursFactory"
      + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
      + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory" + "|";

  /*
   * (non-Javadoc)
   * 
   * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
   */
  @Override
  public void readExternal(final ObjectInput pValue) throws IOException, ClassNotFoundException {
    pValue.readInt();
    this.dateGeneration = (Date) pValue.readObject();
    // The list comes back with whatever implementation was written, and the unchecked cast does
    // not verify that its elements are AutreRetourDto.
    this.listeAutreRetour = (List) pValue.readObject();
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
   */
  @Override
  public void writeExternal(final ObjectOutput pValue) throws IOException {
    pValue.writeInt(__version);
    pValue.writeObject(this.dateGeneration);
    pValue.writeObject(this.listeAutreRetour);
  }

  /**
   * getter.
   */
  public Date getDateGeneration() {
    return dateGeneration;
  }

  /**
   * setter.
   */
  public void setDateGeneration(final Date dateGeneration) {
    this.dateGeneration = dateGeneration;
  }

  /**
   * getter.
   */
  public List<AutreRetourDto> getListeAutreRetour() {
    return listeAutreRetour;
  }

  /**
   * setter.
   */
  public void setListeAutreRetour(final List<AutreRetourDto> listeAutreRetour) {
    this.listeAutreRetour = listeAutreRetour;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return "ExtractionAutresRetoursDto [__version=" + __version + ", dateGeneration="
        + dateGeneration + ", listeAutreRetour=" + listeAutreRetour + "]";
  }

  // methodes JiBX

  // Date
  public void JiBX_access_store_dateGeneration_1_0(final Date pValue) {
    this.dateGeneration = pValue;
  }

  public List JiBX_access_load_listeAutreRetour_1_0() {
    return this.listeAutreRetour;
  }

  public void JiBX_access_store_listeAutreRetour_1_0(final List pValue) {
    this.listeAutreRetour = pValue;
  }

  public void unmarshal(final IUnmarshallingContext arg0) throws JiBXException {
    // The lookup key is this class's literal name, the same string that JiBX_getName and
    // JiBX_className return.
    arg0.getUnmarshaller("com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto")
        .unmarshal(this, arg0);
  }

  public String JiBX_getName() {
    return "com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto";
  }

  // Date
  public Date JiBX_access_load_dateGeneration_1_0() {
    return this.dateGeneration;

  }

  @Override
  public void marshal(final IMarshallingContext arg0) throws JiBXException {
    arg0.getMarshaller("com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto")
        .marshal(this, arg0);
  }

  public String JiBX_className() {
    return "com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto";
  }
}
