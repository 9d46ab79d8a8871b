/*
 * Turns an AolConvention entity into its DTO, taking the AMC number from the entity's identifier
 * object and the label from the entity itself.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.areaonline.AolConventionDto;
import com.welnovia.areafse.server.entity.AolConvention;

public final class AolConventionMapper
{

  public static AolConventionDto toDto(AolConvention aolConvention)
  {
    AolConventionDto aolConventionDto = new AolConventionDto();
    aolConventionDto.setNumAmc(aolConvention.getId().getNumAmc());
    aolConventionDto.setLibAmc(aolConvention.getLibAmc());

    return aolConventionDto;
  }
}
