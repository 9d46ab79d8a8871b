/*
 * Copies the emitter number and emitter address between an EmetteurConfiance entity and its DTO,
 * one method for each direction.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.referentiel.EmetteurConfianceDto;
import com.welnovia.areafse.server.entity.EmetteurConfiance;

public final class EmetteurConfianceMapper {

    public static EmetteurConfianceDto toDto(EmetteurConfiance emetteurConfiance) {
        EmetteurConfianceDto dto = new EmetteurConfianceDto();
        dto.setNumEmetPs(emetteurConfiance.getNumEmetPs());
        dto.setAdrEmetConf(emetteurConfiance.getAdrEmetConf());
        return dto;
    }

    /**
     * Writes onto an entity the caller already holds instead of creating one, so any other fields
     * on that entity keep their values.
     */
    private static void copyToEntity(EmetteurConfiance emetteurConfiance, EmetteurConfianceDto dto) {
        emetteurConfiance.setNumEmetPs(dto.getNumEmetPs());
        emetteurConfiance.setAdrEmetConf(dto.getAdrEmetConf());
    }
}
