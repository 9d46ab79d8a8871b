/*
 * Maps outgoing mail messages in two steps. toEntity turns a formatting DTO into a new MsgAller
 * entity in FICHIER state. toDto then rebuilds a send DTO from the stored entity plus its
 * FichierContenu payload. Header fields and the four flags (compression, encryption, OCT, CNDA)
 * are copied one to one. The key and the file content appear only on the send side.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.formatage.fichier.MsgAllerPourFormatageDto;
import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.enums.EtatMsgAller;
import com.welnovia.areafse.server.entity.FichierContenu;
import com.welnovia.areafse.server.entity.MsgAller;

import java.sql.Timestamp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MsgAllerMapper2 {

    private static Logger logger = LoggerFactory.getLogger(MsgAllerMapper2.class.getName());

    /**
     * Renvoie le msgaller spécifié mappé sur une entité MsgAller.
     * 
     * @param dto
     * @return entité MsgAller
     * @see com.welnovia.areafse.commons.dto.formatage.fichier.MsgAllerPourFormatageDto
     */
    public static MsgAller toEntity(MsgAllerPourFormatageDto dto) {
        // The new entity has no key and no content; the file body is kept apart as a
        // FichierContenu, which toDto needs alongside the entity.
        MsgAller entity;
        entity = new MsgAller();
        entity.setAdrEmet(dto.getAdrEmet());
        entity.setAdrDest(dto.getAdrDest());
        entity.setSubject(dto.getSubject());
        entity.setContentDesc(dto.getContentDesc());
        entity.setCompression(dto.isCompression());
        entity.setChiffrement(dto.isChiffrement());
        entity.setOct(dto.isTopOct());
        entity.setCnda(dto.isTopCnda());
        entity.setEtat(EtatMsgAller.FICHIER);
        entity.setTsEtat(new Timestamp(System.currentTimeMillis()));
        return entity;
    }

    /**
     * The entity should already be saved, since its key cleMsgAller is copied, and fichierContenu
     * must be non-null. The flag names shift between sides, for example getOct to setTopOct.
     */
    public static MsgAllerPourEnvoiDto toDto(MsgAller msgAller, FichierContenu fichierContenu) {
        MsgAllerPourEnvoiDto dto;
        dto = new MsgAllerPourEnvoiDto();
        dto.setCleMsgAller(msgAller.getCleMsgAller());
        dto.setAdrEmet(msgAller.getAdrEmet());
        dto.setAdrDest(msgAller.getAdrDest());
        dto.setSubject(msgAller.getSubject());
        dto.setContentDesc(msgAller.getContentDesc());
        dto.setCompression(msgAller.getCompression());
        dto.setChiffrement(msgAller.getChiffrement());
        dto.setTopOct(msgAller.getOct());
        dto.setTopCnda(msgAller.getCnda());
        dto.setContenu(fichierContenu.getContenu());
        return dto;
    }

    public MsgAllerMapper2() {
        // constructeur vide : les méthodes sont statiques
    }

}
