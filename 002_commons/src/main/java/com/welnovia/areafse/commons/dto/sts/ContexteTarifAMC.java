/*
 * Carries two tariff-context flags and serializes them by hand as a version int, then topCMU, then
 * topMedReferent. readExternal consumes them in that same order.
 */
package com.welnovia.areafse.commons.dto.sts;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ContexteTarifAMC implements Externalizable {

  private static final long serialVersionUID = 1;

  private int __version = 1;

  private boolean topCMU;

  /**
   * Boxed so it can hold null as a third state besides true and false; writeObject and readObject
   * carry that null through serialization.
   */
  private Boolean topMedReferent;

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    int version = in.readInt();
    topCMU = in.readBoolean();
    topMedReferent = (Boolean) in.readObject();
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // The version int goes first because readExternal reads it before the flags; writing it
    // anywhere else would shift every later read.
    out.writeInt(__version);
    out.writeBoolean(topCMU);
    out.writeObject(topMedReferent);
  }

  public boolean isTopCMU() {
    return topCMU;
  }

  public void setTopCMU(boolean topCMU) {
    this.topCMU = topCMU;
  }

  public Boolean getTopMedReferent() {
    return topMedReferent;
  }

  public void setTopMedReferent(Boolean topMedReferent) {
    this.topMedReferent = topMedReferent;
  }

  @Override
  public String toString() {
    return "ContexteTarifAMC [__version=" + __version + ", topCMU=" + topCMU + ", topMedReferent=" + topMedReferent + "]";
  }

}
