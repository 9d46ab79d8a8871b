/*
 * Copies the seven fields of a destination organisation, either into a new OrgaDestDto or onto an
 * existing OrgaDest entity.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.server.entity.OrgaDest;

public final class OrgaDestMapper {

    public static OrgaDestDto toDto(OrgaDest orgaDest) {
        OrgaDestDto orgaDestDto = new OrgaDestDto();
        orgaDestDto.setIdFact(orgaDest.getIdFact());
        orgaDestDto.setGrandRegime(orgaDest.getGrandRegime());
        orgaDestDto.setCaisseGestion(orgaDest.getCaisseGestion());
        orgaDestDto.setCentreGestion(orgaDest.getCentreGestion());
        orgaDestDto.setLibelle(orgaDest.getLibelle());
        orgaDestDto.setOrgaDest(orgaDest.getOrgaDest());
        orgaDestDto.setCentreInfo(orgaDest.getCentreInfo());
        return orgaDestDto;
    }

    /**
     * Every field is overwritten, idFact included, and a null in the DTO is written as null, so
     * the DTO must carry the full record.
     */
    public static void updateOrgaDest(OrgaDest orgaDest, OrgaDestDto orgaDestDto) {
        orgaDest.setIdFact(orgaDestDto.getIdFact());
        orgaDest.setGrandRegime(orgaDestDto.getGrandRegime());
        orgaDest.setCaisseGestion(orgaDestDto.getCaisseGestion());
        orgaDest.setCentreGestion(orgaDestDto.getCentreGestion());
        orgaDest.setLibelle(orgaDestDto.getLibelle());
        orgaDest.setOrgaDest(orgaDestDto.getOrgaDest());
        orgaDest.setCentreInfo(orgaDestDto.getCentreInfo());
    }

    public OrgaDestMapper() {
        // constructeur vide : les méthodes sont statiques
    }

}
