/*
 * Exposes a Table50_x entry as a key and label pair, with the entity key carried as cleLibelle.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.referentiel.Table50xDto;
import com.welnovia.areafse.server.entity.Table50_x;

public final class Table50xMapper
{

  public static Table50xDto toDto(Table50_x table50_x)
  {
    Table50xDto table50_x_dto = new Table50xDto();
    table50_x_dto.setCleLibelle(table50_x.getCle());
    table50_x_dto.setLibelle(table50_x.getLibelle());

    return table50_x_dto;
  }
}
