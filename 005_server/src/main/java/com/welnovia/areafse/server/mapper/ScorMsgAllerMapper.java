package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.server.entity.ScorLotContenu;
import com.welnovia.areafse.server.entity.ScorMsgAller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mappeur entre les différentes entités et DTO liés aux messages SMTP SCOR.
 * 
 */
public final class ScorMsgAllerMapper {

  /**
   * LOGGER de la classe, jamais affecté.
   */
  private static Logger LOGGER;

  static {
    // Le logger obtenu n'est pas conservé
    LoggerFactory.getLogger(ScorMsgAllerMapper.class.getName());
  }

  /**
   * Construction d'un {@link MsgAllerPourEnvoiDto} depuis l'entité associée.
   * 
   * @param pScorMsgAller
   *          l'entité pour laquelle fabriquer le DTO associé.
   * @param pScorLotContenu
   *          Contenu du lot SCOR
   * @return le DTO correspondant.
   */
  public static MsgAllerPourEnvoiDto toEnvoiDto(final ScorMsgAller pScorMsgAller,
          final ScorLotContenu pScorLotContenu) {
    final MsgAllerPourEnvoiDto dto = new MsgAllerPourEnvoiDto();
    dto.setCleMsgAller(pScorMsgAller.getCleScorMsgAller());
    dto.setAdrEmet(pScorMsgAller.getAdrEmet());
    dto.setAdrDest(pScorMsgAller.getAdrDest());
    dto.setDestLot(pScorMsgAller.getDestLot());
    dto.setSubject(pScorMsgAller.getSubject());
    dto.setContentDesc(pScorMsgAller.getContentDesc());
    // Both flags are always false for SCOR messages, whatever the entity holds.
    dto.setTopOct(false);
    dto.setTopCnda(false);

    // The body comes from the separate lot content entity, which must be non-null.
    dto.setContenu(pScorLotContenu.getContenu());
    
    return dto;
  }
}
