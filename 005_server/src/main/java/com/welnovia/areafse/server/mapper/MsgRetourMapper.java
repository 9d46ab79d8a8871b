/*
 * Turns a received return message DTO into a new CesiMsgRetour entity in state NOUVEAU, with an
 * empty list ready to collect its return files.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.teletransmission.retour.MsgRetourDto;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.server.entity.CesiMsgRetour;

import java.sql.Timestamp;
import java.util.LinkedList;

public final class MsgRetourMapper
{

  public static CesiMsgRetour toEntity(MsgRetourDto msgRetourDto)
  {
    CesiMsgRetour cesiMsgRetour = new CesiMsgRetour();
    // Both dates are converted to SQL timestamps through their getTime() milliseconds. A null
    // dateEnvoi or dateReception throws NullPointerException.
    cesiMsgRetour.setTsEnvoi(new Timestamp(msgRetourDto.getDateEnvoi().getTime()));
    cesiMsgRetour.setTsReception(new Timestamp(msgRetourDto.getDateReception().getTime()));
    cesiMsgRetour.setAdrEmet(msgRetourDto.getAdrEmet());
    cesiMsgRetour.setAdrDest(msgRetourDto.getAdrDest());
    cesiMsgRetour.setSubject(msgRetourDto.getSubject());
    cesiMsgRetour.setMsgId(msgRetourDto.getMsgId());
    cesiMsgRetour.setInReplyTo(msgRetourDto.getInReplyTo());
    cesiMsgRetour.setContentDesc(msgRetourDto.getContentDesc());
    cesiMsgRetour.setEtat(EtatMsgRetour.NOUVEAU);
    cesiMsgRetour.setTsEtat(new Timestamp(System.currentTimeMillis()));
    // The file list starts empty and mutable, so return files can be appended to it later.
    cesiMsgRetour.setListeCesiFichierRetour(new LinkedList<>());

    return cesiMsgRetour;
  }
}
