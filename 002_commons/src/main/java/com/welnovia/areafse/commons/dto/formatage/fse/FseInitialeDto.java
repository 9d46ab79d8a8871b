/*
 * A formatted FSE whose type is always FSE_INITIALE, whichever constructor builds it.
 */
package com.welnovia.areafse.commons.dto.formatage.fse;

import com.welnovia.areafse.commons.enums.TypeFse;

/**
 * FSE initiale formatée.
 */
public class FseInitialeDto extends FseDto {
  private static final long serialVersionUID = 1L;

  /**
   * Constructeur sans argument requis par Externalizable.
   */
  public FseInitialeDto() {
      // Chains to the four-argument constructor with three null strings and situation number 0, so
      // the type is still set.
      this(null, null, null, (byte) 0);
  }

  /**
   * Passes its four values unchanged to FseDto.
   */
  public FseInitialeDto(String zIdFact, String zNumFacture, String zDateFact, byte zNumLogSituation) {
      super(TypeFse.FSE_INITIALE, zIdFact, zNumFacture, zDateFact, zNumLogSituation);
  }
}
