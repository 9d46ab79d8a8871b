/*
 * Builds a new Arl entity from an ArlDto, copying the lot and processing fields one to one.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.teletransmission.retour.ArlDto;
import com.welnovia.areafse.commons.enums.EtatArl;
import com.welnovia.areafse.server.entity.Arl;

import java.sql.Timestamp;

public final class ArlMapper
{
  public static Arl toEntity(ArlDto arlDto)
  {
    Arl arl = new Arl();
    // A null arlDto throws NullPointerException here, before any field is set.
    arl.setRefArl(arlDto.getRefARL());
    arl.setDateArl(arlDto.getDateARL());
    arl.setTypeEmetLot(arlDto.getTypeEmetLot());
    arl.setEmetLot(arlDto.getEmetLot());
    arl.setDestLot(arlDto.getDestLot());
    arl.setRefLot(arlDto.getRefLot());
    arl.setDateLot(arlDto.getDateLot());
    arl.setTypeCodeTraitement(arlDto.getTypeCodeTraitement());
    arl.setCodeTraitement(arlDto.getCodeTraitement());
    arl.setLibelleTraitement(arlDto.getLibTraitement());
    // Every Arl built here starts as NOUVEAU, stamped with the current server time, whatever state
    // the DTO may describe.
    arl.setEtat(EtatArl.NOUVEAU);
    arl.setTsEtat(new Timestamp(System.currentTimeMillis()));
    
    return arl;
  }
}
