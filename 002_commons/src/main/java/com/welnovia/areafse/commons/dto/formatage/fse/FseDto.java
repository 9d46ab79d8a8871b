/*
 * An abstract FSE base that only forwards a type and four values to AbstractFseDto, as DreDto does
 * for DREs.
 */
package com.welnovia.areafse.commons.dto.formatage.fse;

import com.welnovia.areafse.commons.enums.TypeFse;

/**
 * Flux FSE (feuille de soins électronique) formaté.
 */
public abstract class FseDto extends AbstractFseDto {
  private static final long serialVersionUID = 1L;

  /**
   * The subclass chooses zTypeFse; the other four values pass through unchanged.
   */
  protected FseDto(TypeFse zTypeFse, String zIdFact, String zNumFacture, String zDateFact, byte zNumLogSituation) {
      super(zTypeFse, zIdFact, zNumFacture, zDateFact, zNumLogSituation);
  }
}
