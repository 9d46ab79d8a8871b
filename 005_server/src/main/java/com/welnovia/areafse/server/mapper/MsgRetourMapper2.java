/*
 * Turns an incoming mail message DTO into a new MsgRetour entity. Its send and receive dates
 * become SQL timestamps, and it starts in state NOUVEAU with an empty list of returned files.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.teletransmission.retour.MsgRetourDto;
import com.welnovia.areafse.commons.enums.EtatMsgRetour;
import com.welnovia.areafse.server.entity.MsgRetour;

import java.sql.Timestamp;
import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MsgRetourMapper2 {

    private static Logger logger = LoggerFactory.getLogger(MsgRetourMapper2.class.getName());

    /**
     * Renvoie l'entité MsgRetour mappée sur le MsgRetourDto spécifié.
     * 
     * @param msgRetourDto
     * @return l'entité MsgRetour
     */
    public static MsgRetour toEntity(MsgRetourDto msgRetourDto) {
        // dateEnvoi and dateReception must both be non-null, because getTime is called on each.
        // tsEtat records the mapping time, not the receipt time. The file list starts empty and
        // mutable.
        MsgRetour msgRetour;
        msgRetour = new MsgRetour();
        msgRetour.setTsEnvoi(new Timestamp(msgRetourDto.getDateEnvoi().getTime()));
        msgRetour.setTsReception(new Timestamp(msgRetourDto.getDateReception().getTime()));
        msgRetour.setAdrEmet(msgRetourDto.getAdrEmet());
        msgRetour.setAdrDest(msgRetourDto.getAdrDest());
        msgRetour.setSubject(msgRetourDto.getSubject());
        msgRetour.setMsgId(msgRetourDto.getMsgId());
        msgRetour.setInReplyTo(msgRetourDto.getInReplyTo());
        msgRetour.setContentDesc(msgRetourDto.getContentDesc());
        msgRetour.setCompression(msgRetourDto.isCompression());
        // état en base
        msgRetour.setEtat(EtatMsgRetour.NOUVEAU);
        msgRetour.setTsEtat(new Timestamp(System.currentTimeMillis()));
        msgRetour.setListeFichierRetour(new LinkedList<>());
        return msgRetour;
    }

    public MsgRetourMapper2() {
        // constructeur vide : les méthodes sont statiques
    }

}
