package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.teletransmission.retour.MsgRetourDto;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.server.entity.ScorMsgRetour;

import java.sql.Timestamp;
import java.util.LinkedList;

/**
 * Mappeur entre les différentes entités et DTO liés aux messages SCOR de retour.
 */
public final class ScorMsgRetourMapper {

  /**
   * Construction d'un {@link ScorMsgRetour} à partir de son {@link MsgRetourDto}.
   * <p>
   * Les champs tels que {@link ScorMsgRetour#tsEnvoi}, {@link ScorMsgRetour#tsReception} entre autres sont renseignés,
   * ainsi que {@link ScorMsgRetour#tsEtat} qui reçoit l'instant courant.
   * <p>
   * En revanche la clé {@link ScorMsgRetour#cleScorMsgRetour} n'est pas renseignée.
   *
   * @param pMsgRetourDto
   *          DTO à partir duquel faire le mapping.
   * @return la nouvelle entité à persister.
   */
  public static ScorMsgRetour toEntity(final MsgRetourDto pMsgRetourDto) {
    final ScorMsgRetour msgRetour = new ScorMsgRetour();
    // Unlike the quarantine mapping, both dates are required here. A null date throws
    // NullPointerException.
    msgRetour.setTsEnvoi(new Timestamp(pMsgRetourDto.getDateEnvoi().getTime()));
    msgRetour.setTsReception(new Timestamp(pMsgRetourDto.getDateReception().getTime()));
    msgRetour.setAdrEmet(pMsgRetourDto.getAdrEmet());
    msgRetour.setAdrDest(pMsgRetourDto.getAdrDest());
    msgRetour.setSubject(pMsgRetourDto.getSubject());
    msgRetour.setMsgId(pMsgRetourDto.getMsgId());
    msgRetour.setInReplyTo(pMsgRetourDto.getInReplyTo());
    msgRetour.setContentDesc(pMsgRetourDto.getContentDesc());
    // New messages always start in state NOUVEAU, and tsEtat takes the current time.
    msgRetour.setEtat(EtatMsgRetour.NOUVEAU);
    msgRetour.setTsEtat(new Timestamp(System.currentTimeMillis()));
    // The list starts empty and mutable so that return files can be attached to it later.
    msgRetour.setListeScorFichierRetour(new LinkedList<>());
    return msgRetour;
  }
}
