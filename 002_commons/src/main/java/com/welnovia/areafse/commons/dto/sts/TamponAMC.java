/*
 * Wraps one string, serialized as a version int followed by the string through writeObject, so a
 * null value round-trips as null.
 */
package com.welnovia.areafse.commons.dto.sts;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TamponAMC implements Externalizable {

  private static final long serialVersionUID = 1;

  private int __version = 1;

  /**
   * Protected even though the class is final, so in practice only this class and its package can
   * reach it directly.
   */
  protected String tampon;

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    int version = in.readInt();
    tampon = (String) in.readObject();
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeInt(__version);
    out.writeObject(tampon);
  }

  public String getTampon() {
    return this.tampon;
  }

  public void setTampon(String tampon) {
    this.tampon = tampon;
  }

  @Override
  public String toString() {
    return "TamponAMC [__version=" + __version + ", tampon=" + tampon + "]";
  }

}
