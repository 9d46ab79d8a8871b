/*
 * Abstract holder of a formula label string, serialized as a version int followed by the label.
 * Subclasses call these methods first and then append their own version int.
 */
package com.welnovia.areafse.commons.dto.sts;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public abstract class LibelleFormuleAMC implements Externalizable {

  private static final long serialVersionUID = 1;

  private int __version = 1;

  protected String libFormule;

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    int version = in.readInt();
    // readObject gives back null when a null label was written, matching writeExternal.
    libFormule = (String) in.readObject();
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeInt(__version);
    out.writeObject(libFormule);
  }

  public String getLibFormule() {
    return this.libFormule;
  }

  public void setLibFormule(String libFormule) {
    this.libFormule = libFormule;
  }

  @Override
  public String toString() {
    return "LibelleFormuleAMC [__version=" + __version + ", libFormule=" + libFormule + "]";
  }

}
