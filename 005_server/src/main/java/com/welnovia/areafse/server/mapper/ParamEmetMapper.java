/*
 * Copies sender parameters between the ParamEmet entity and ParamEmetDto: mail identity, SMTP and
 * POP3 server settings with their logins and passwords, compression and encryption flags,
 * operating mode and OCT settings. updateParamEmet overwrites an existing entity, and toDto builds
 * a new DTO. The two are field-for-field mirrors, so a field added to one method needs adding to
 * the other.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.referentiel.ParamEmetDto;
import com.welnovia.areafse.server.entity.ParamEmet;

public final class ParamEmetMapper {

    /**
     * Every field is written, nulls included, so a partial DTO clears whatever it leaves out. Some
     * names differ between sides: isSmtpSSL feeds setSmtpSsl, isSupprimerNonSV feeds
     * setSuppressionNonSv, and getOctNumDest feeds setOctNum.
     */
    public static void updateParamEmet(ParamEmet paramEmet, ParamEmetDto paramEmetDto) {
        paramEmet.setNumEmet(paramEmetDto.getNumEmet());
        paramEmet.setTypeEmet(paramEmetDto.getTypeEmet());
        paramEmet.setBalFact(paramEmetDto.getBalFact());
        paramEmet.setSmtpUrl(paramEmetDto.getSmtpUrl());
        paramEmet.setSmtpPort(paramEmetDto.getSmtpPort());
        paramEmet.setSmtpSsl(paramEmetDto.isSmtpSSL());
        paramEmet.setSmtpAuth(paramEmetDto.isSmtpAuth());
        paramEmet.setSmtpLogin(paramEmetDto.getSmtpLogin());
        paramEmet.setSmtpPass(paramEmetDto.getSmtpPass());
        paramEmet.setPop3Url(paramEmetDto.getPop3Url());
        paramEmet.setPop3Port(paramEmetDto.getPop3Port());
        paramEmet.setPop3Login(paramEmetDto.getPop3Login());
        paramEmet.setPop3Pass(paramEmetDto.getPop3Pass());
        paramEmet.setCompression(paramEmetDto.isCompression());
        paramEmet.setChiffrement(paramEmetDto.isChiffrement());
        paramEmet.setSuppressionNonSv(paramEmetDto.isSupprimerNonSV());
        paramEmet.setModeFonc(paramEmetDto.getModeFonc());
        paramEmet.setOctNum(paramEmetDto.getOctNumDest());
        paramEmet.setOctBalFact(paramEmetDto.getOctBalFact());
        paramEmet.setOctAppli(paramEmetDto.getOctAppli());
        paramEmet.setOctTypeDest(paramEmetDto.getOctTypeDest());
        paramEmet.setOctFseEnrichie(paramEmetDto.getOctFseEnrichie());
    }

    /**
     * The stored SMTP and POP3 passwords are copied too, so the returned DTO carries the
     * credentials. The name pairs are the reverse of updateParamEmet, for example getOctNum feeds
     * setOctNumDest.
     */
    public static ParamEmetDto toDto(ParamEmet paramEmet) {
        ParamEmetDto paramEmetDto = new ParamEmetDto();
        paramEmetDto.setNumEmet(paramEmet.getNumEmet());
        paramEmetDto.setTypeEmet(paramEmet.getTypeEmet());
        paramEmetDto.setBalFact(paramEmet.getBalFact());
        paramEmetDto.setSmtpUrl(paramEmet.getSmtpUrl());
        paramEmetDto.setSmtpPort(paramEmet.getSmtpPort());
        paramEmetDto.setSmtpSSL(paramEmet.getSmtpSsl());
        paramEmetDto.setSmtpAuth(paramEmet.getSmtpAuth());
        paramEmetDto.setSmtpLogin(paramEmet.getSmtpLogin());
        paramEmetDto.setSmtpPass(paramEmet.getSmtpPass());
        paramEmetDto.setPop3Url(paramEmet.getPop3Url());
        paramEmetDto.setPop3Port(paramEmet.getPop3Port());
        paramEmetDto.setPop3Login(paramEmet.getPop3Login());
        paramEmetDto.setPop3Pass(paramEmet.getPop3Pass());
        paramEmetDto.setCompression(paramEmet.getCompression());
        paramEmetDto.setChiffrement(paramEmet.getChiffrement());
        paramEmetDto.setSupprimerNonSV(paramEmet.getSuppressionNonSv());
        paramEmetDto.setModeFonc(paramEmet.getModeFonc());
        paramEmetDto.setOctNumDest(paramEmet.getOctNum());
        paramEmetDto.setOctBalFact(paramEmet.getOctBalFact());
        paramEmetDto.setOctAppli(paramEmet.getOctAppli());
        paramEmetDto.setOctTypeDest(paramEmet.getOctTypeDest());
        paramEmetDto.setOctFseEnrichie(paramEmet.getOctFseEnrichie());
        return paramEmetDto;
    }

    public ParamEmetMapper() {
        // constructeur vide : les méthodes sont statiques
    }

}
