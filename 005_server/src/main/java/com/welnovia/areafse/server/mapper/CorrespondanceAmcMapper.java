package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto;
import com.welnovia.areafse.server.entity.AmcCorrespondance;

public final class CorrespondanceAmcMapper
{

  /**
   * Mapper de AmcCorrespondance en CorrespondanceAmcDto
   * 
   * @param correspondanceAmc
   *          AmcCorrespondance à convertir
   * @return CorrespondanceAmcDto convertie
   */
  public static CorrespondanceAmcDto toDto(AmcCorrespondance correspondanceAmc)
  {
    CorrespondanceAmcDto correspondanceAmcDto = new CorrespondanceAmcDto();

    correspondanceAmcDto.setMutnum(correspondanceAmc.getMutnum());
    correspondanceAmcDto.setCodeAmo(correspondanceAmc.getCodeAmo());
    correspondanceAmcDto.setNumAmc(correspondanceAmc.getNumAmc());
    correspondanceAmcDto.setLibAmc(correspondanceAmc.getLibAmc());

    return correspondanceAmcDto;
  }

  /**
   * Met à jour une AmcCorrespondance à partir d'une CorrespondanceAmcDto.
   * 
   * @param correspondanceAmc
   *          à modifier
   * @param correspondanceAmcDto
   *          source des données pour la modification
   */
  private static void updateFromDto(AmcCorrespondance correspondanceAmc, CorrespondanceAmcDto correspondanceAmcDto)
  {
    correspondanceAmc.setMutnum(correspondanceAmcDto.getMutnum());
    correspondanceAmc.setCodeAmo(correspondanceAmcDto.getCodeAmo());
    correspondanceAmc.setNumAmc(correspondanceAmcDto.getNumAmc());
    correspondanceAmc.setLibAmc(correspondanceAmcDto.getLibAmc());
  }
}
