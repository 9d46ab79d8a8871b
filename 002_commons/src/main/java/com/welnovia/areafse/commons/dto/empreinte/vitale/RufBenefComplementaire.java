/*
 * Holds one optional string and moves it through Java serialization as a class version int
 * followed by the string object; the copy constructor gives the copy its own String instance.
 */
package com.welnovia.areafse.commons.dto.empreinte.vitale;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RufBenefComplementaire implements Externalizable {

  /**
   * Default Serial Version UID.
   */
  private static final long serialVersionUID = 1L;

  // Version de la classe
  private int __version = 1;

  private String rufBenefCompl = null;

  /**
   * Constructeur par d?faut.
   */
  public RufBenefComplementaire() {
  }

  /**
   * Constructeur par copie.
   *
   * @param rufBenefComplementaire une source
   */
  public RufBenefComplementaire(final RufBenefComplementaire rufBenefComplementaire) {
    // The source must not be null, or this dereference throws NullPointerException; a null field
    // stays null, and any other value becomes a new String with the same characters.
    this.rufBenefCompl = (rufBenefComplementaire.rufBenefCompl == null ? null
        : new String(rufBenefComplementaire.rufBenefCompl));

  }

  /**
   * getter.
   */
  public String getRufBenefCompl() {
    return rufBenefCompl;
  }

  /**
   * setter.
   */
  public void setRufBenefCompl(final String rufBenefCompl) {
    this.rufBenefCompl = rufBenefCompl;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return "RufBenefComplementaire [__version=" + __version + ", rufBenefCompl=" + rufBenefCompl
        + "]";
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
   */
  @Override
  public void readExternal(final ObjectInput pValue) throws IOException, ClassNotFoundException {
    // The version int that writeExternal writes first is read and discarded here, which leaves the
    // stream positioned on the string object that follows.
    pValue.readInt();

    this.rufBenefCompl = (String) pValue.readObject();

  }

  /*
   * (non-Javadoc)
   * 
   * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
   */
  @Override
  public void writeExternal(final ObjectOutput pValue) throws IOException {
    pValue.writeInt(__version);
    pValue.writeObject(this.rufBenefCompl);
  }

}
