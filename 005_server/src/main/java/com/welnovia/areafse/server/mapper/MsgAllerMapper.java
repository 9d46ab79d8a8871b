package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.server.entity.CesiMsgAller;
import com.welnovia.areafse.server.entity.CesiRapportContenu;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MsgAllerMapper
{
  private static Logger logger = LoggerFactory.getLogger(MsgAllerMapper.class.getName());

  /**
   * Mapper d'un CesiMsgAller en MsgAllerPourEnvoiDto
   * 
   * @param cesiMsgAller
   *          message aller à mapper
   * @param cesiRapportContenu
   *          contenu du rapport à envoyer à la CESI dans le message
   * @return le message aller mappé
   */
  public static MsgAllerPourEnvoiDto toDto(CesiMsgAller cesiMsgAller, CesiRapportContenu cesiRapportContenu)
  {
    MsgAllerPourEnvoiDto msgAllerPourEnvoiDto = new MsgAllerPourEnvoiDto();

    msgAllerPourEnvoiDto.setCleMsgAller(cesiMsgAller.getCleCesiMsgAller());
    msgAllerPourEnvoiDto.setAdrEmet(cesiMsgAller.getAdrEmet());
    msgAllerPourEnvoiDto.setAdrDest(cesiMsgAller.getAdrDest());
    msgAllerPourEnvoiDto.setSubject(cesiMsgAller.getSubject());
    msgAllerPourEnvoiDto.setContentDesc(cesiMsgAller.getContentDesc());
    msgAllerPourEnvoiDto.setCompression(true);
    msgAllerPourEnvoiDto.setChiffrement(true);
    msgAllerPourEnvoiDto.setTopOct(false);
    msgAllerPourEnvoiDto.setTopCnda(false);
    msgAllerPourEnvoiDto.setContenu(cesiRapportContenu.getContenu());

    return msgAllerPourEnvoiDto;
  }
}
