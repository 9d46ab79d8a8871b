/*
 * A formatted DRE whose type is always DRE_ANNULATION, whichever constructor builds it.
 */
package com.welnovia.areafse.commons.dto.formatage.fse;

import com.welnovia.areafse.commons.enums.TypeFse;

/**
 * DRE d'annulation formatée.
 */
public class DreAnnulationDto extends DreDto {
  private static final long serialVersionUID = 1L;

  /**
   * Constructeur sans argument requis par Externalizable.
   */
  public DreAnnulationDto() {
      // Chains to the four-argument constructor with three null strings and situation number 0, so
      // the type is still set.
      this(null, null, null, (byte) 0);
  }

  /**
   * Passes its four values unchanged to DreDto.
   */
  public DreAnnulationDto(String zIdFact, String zNumFacture, String zDateFact, byte zNumLogSituation) {
      super(TypeFse.DRE_ANNULATION, zIdFact, zNumFacture, zDateFact, zNumLogSituation);
  }
}
