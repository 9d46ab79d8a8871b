/*
 * Holds a single PMSS integer, serialized as a version int then the value, with verifierStructure
 * enforcing its allowed range.
 */
package com.welnovia.areafse.commons.dto.sts;

import com.welnovia.areafse.commons.exception.StructureIncorrecteException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ParamCalculSTS implements Externalizable {

  private static final Logger logger = LoggerFactory.getLogger(ParamCalculSTS.class.getName());

  private static final long serialVersionUID = 1;

  private int __version = 1;

  /**
   * Defaults to 0, which verifierStructure rejects, so a fresh instance fails validation until a
   * positive value is set.
   */
  private int PMSS;

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    int version = in.readInt();
    // Read after the version int, matching the order writeExternal uses.
    PMSS = in.readInt();
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeInt(__version);
    out.writeInt(PMSS);
  }

  public int getPMSS() {
    return this.PMSS;
  }

  public void setPMSS(int pMSS) {
    this.PMSS = pMSS;
  }

  /**
   * Accepts the half-open range ]0;99999999]: 1 and 99999999 pass, while 0, negatives and
   * 100000000 log a warning and throw StructureIncorrecteException.
   */
  public void verifierStructure() throws StructureIncorrecteException {
    if (this.PMSS > 0 && this.PMSS <= 99999999) {
      return;
    }
    logger.warn("PMSS doit être compris dans ]0;99999999]");
    throw new StructureIncorrecteException("PMSS doit être compris dans ]0;99999999]");
  }

  @Override
  public String toString() {
    return "ParamCalculSTS [__version=" + __version + ", PMSS=" + PMSS + "]";
  }

  // Accessors used by the JiBX binding
  public void JiBX_access_store_PMSS_1_0(int pMSS) {
    this.PMSS = pMSS;
  }

  public int JiBX_access_load_PMSS_1_0() {
    return this.PMSS;
  }

}
