/*
 * Builds a new Dsn entity from a DsnDto, copying addresses, subject, envelope id, action, content,
 * status and diagnostic as they are. Each of the three dates is copied only when present. The
 * result always starts in state NOUVEAU, stamped with the time of mapping.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.teletransmission.retour.DsnDto;
import com.welnovia.areafse.commons.enums.EtatDsn;
import com.welnovia.areafse.server.entity.Dsn;

import java.sql.Timestamp;

public final class DsnMapper {

    public static Dsn toDsn(DsnDto dto) {
        Dsn dsn = new Dsn();
        // Each Date becomes a Timestamp through its millisecond value, and a null date leaves the
        // matching timestamp unset rather than failing.
        if (dto.getDateEnvoi() != null) {
            dsn.setTsEnvoi(new Timestamp(dto.getDateEnvoi().getTime()));
        }
        if (dto.getDateReception() != null) {
            dsn.setTsReception(new Timestamp(dto.getDateReception().getTime()));
        }
        dsn.setAdrEmet(dto.getAdrEmet());
        dsn.setAdrDest(dto.getAdrDest());
        dsn.setSubject(dto.getSubject());
        dsn.setOriginalEnvid(dto.getOriginalEnvId());
        dsn.setAction(dto.getAction());
        if (dto.getDateArrival() != null) {
            dsn.setTsArrival(new Timestamp(dto.getDateArrival().getTime()));
        }
        dsn.setContenu(dto.getContenu());
        // The DTO's numEmetPs is stored under a differently named entity field, NumEmetFicAller.
        dsn.setNumEmetFicAller(dto.getNumEmetPs());
        dsn.setStatus(dto.getStatus());
        dsn.setDiagnostic(dto.getDiagnostic());
        // State and its timestamp come from this mapper, never from the DTO.
        dsn.setEtat(EtatDsn.NOUVEAU);
        dsn.setTsEtat(new Timestamp(System.currentTimeMillis()));
        return dsn;
    }
}
