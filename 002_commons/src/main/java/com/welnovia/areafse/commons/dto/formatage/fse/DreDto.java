/*
 * An abstract DRE base for the initial and cancellation DREs, which only forwards a type and four
 * values to AbstractFseDto.
 */
package com.welnovia.areafse.commons.dto.formatage.fse;

import com.welnovia.areafse.commons.enums.TypeFse;

/**
 * Flux DRE (demande de remboursement électronique) formaté.
 */
public abstract class DreDto extends AbstractFseDto {
  private static final long serialVersionUID = 1L;

  /**
   * The subclass chooses zTypeFse; the other four values pass through unchanged.
   */
  protected DreDto(TypeFse zTypeFse, String zIdFact, String zNumFacture, String zDateFact, byte zNumLogSituation) {
      super(zTypeFse, zIdFact, zNumFacture, zDateFact, zNumLogSituation);
  }
}
