/*
 * Converts forced table 1 entries between the Table1Forcage entity and Table1ForcageDto. Both
 * directions cover the same eleven fields. toDto builds a new DTO, while updateFromDto overwrites
 * an existing entity in place and touches nothing outside these fields.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;
import com.welnovia.areafse.server.entity.Table1Forcage;

public final class Table1ForcageMapper
{

  public static Table1ForcageDto toDto(Table1Forcage forcageTable1)
  {
    Table1ForcageDto forcageDto = new Table1ForcageDto();
    forcageDto.setIdFact(forcageTable1.getIdFact());
    forcageDto.setCodePresta(forcageTable1.getCodePresta());
    forcageDto.setDtFinVal(forcageTable1.getDtFinVal());
    forcageDto.setGroupeFoncDetail(forcageTable1.getGroupeFoncDetail());
    forcageDto.setGroupeFoncGen(forcageTable1.getGroupeFoncGen());
    forcageDto.setLibelle(forcageTable1.getLibelle());
    forcageDto.setTopCodageAffine(forcageTable1.getTopCodageAffine());
    forcageDto.setTypeNomenclature(forcageTable1.getTypeNomenclature());
    forcageDto.setTypePresta(forcageTable1.getTypePresta());
    // The entity's theoretical rates, trTheorique and trTheoriqueCrpcen, are exposed as taux and
    // tauxCrpcen. updateFromDto maps them back the same way.
    forcageDto.setTaux(forcageTable1.getTrTheorique());
    forcageDto.setTauxCrpcen(forcageTable1.getTrTheoriqueCrpcen());

    return forcageDto;
  }

  public static void updateFromDto(Table1Forcage forcageTable1, Table1ForcageDto forcageTable1Dto)
  {
    forcageTable1.setIdFact(forcageTable1Dto.getIdFact());
    forcageTable1.setCodePresta(forcageTable1Dto.getCodePresta());
    forcageTable1.setDtFinVal(forcageTable1Dto.getDtFinVal());
    forcageTable1.setGroupeFoncDetail(forcageTable1Dto.getGroupeFoncDetail());
    forcageTable1.setGroupeFoncGen(forcageTable1Dto.getGroupeFoncGen());
    forcageTable1.setLibelle(forcageTable1Dto.getLibelle());
    // On the DTO side the flag is read through isTopCodageAffine, a boolean-style getter. The
    // entity side uses getTopCodageAffine in toDto.
    forcageTable1.setTopCodageAffine(forcageTable1Dto.isTopCodageAffine());
    forcageTable1.setTypeNomenclature(forcageTable1Dto.getTypeNomenclature());
    forcageTable1.setTypePresta(forcageTable1Dto.getTypePresta());
    forcageTable1.setTrTheorique(forcageTable1Dto.getTaux());
    forcageTable1.setTrTheoriqueCrpcen(forcageTable1Dto.getTauxCrpcen());
  }
}
