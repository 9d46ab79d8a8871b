/*
 * Converts transmission records (Fse entities, whose payload is held in a separate FseContenu)
 * into formatting DTOs, back into new entities, and into extraction rows. Each direction picks the
 * concrete kind, FseInitiale, DreInitiale or DreAnnulation: from the entity's real class on the
 * way out, and from the DTO's type enum on the way in. toEntity and toContenu build the entity and
 * its content as two separate objects, updateFse edits an existing pair, and toDto joins them
 * again. The DESYNCHRO state and the DESYNCHRO formatting type map onto each other; every other
 * value falls to a default.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.extract.lot.FseExtractDto;
import com.welnovia.areafse.commons.dto.formatage.fse.AbstractFseDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreAnnulationDto;
import com.welnovia.areafse.commons.dto.formatage.fse.DreInitialeDto;
import com.welnovia.areafse.commons.dto.formatage.fse.FseInitialeDto;
import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.TypeFormatage;
import com.welnovia.areafse.commons.enums.TypeFse;
import com.welnovia.areafse.server.entity.DreAnnulation;
import com.welnovia.areafse.server.entity.DreInitiale;
import com.welnovia.areafse.server.entity.Fse;
import com.welnovia.areafse.server.entity.FseContenu;
import com.welnovia.areafse.server.entity.FseInitiale;

import java.sql.Timestamp;
import java.util.Date;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FseMapper {

    private static final Logger logger = LoggerFactory.getLogger(FseMapper.class.getName());

    /**
     * contenu must not be null, since its payload is copied last. Hibernate.getClass is used so
     * that a lazy proxy is tested against its real entity class; a generated proxy subclass would
     * otherwise match none of the three branches.
     */
    public static AbstractFseDto toDto(Fse fse, FseContenu contenu) {
        AbstractFseDto dto;
        if (FseInitiale.class.isAssignableFrom(Hibernate.getClass(fse))) {
            dto = new FseInitialeDto(fse.getIdFact(), fse.getFacture().getNumFacture(), fse.getFacture().getDateFact(), fse.getFacture().getNumLogSituation());
        } else if (DreInitiale.class.isAssignableFrom(Hibernate.getClass(fse))) {
            dto = new DreInitialeDto(fse.getIdFact(), fse.getFacture().getNumFacture(), fse.getFacture().getDateFact(), fse.getFacture().getNumLogSituation());
        } else if (DreAnnulation.class.isAssignableFrom(Hibernate.getClass(fse))) {
            dto = new DreAnnulationDto(fse.getFacture().getIdFact(), fse.getFacture().getNumFacture(), fse.getFacture().getDateFact(), fse.getFacture().getNumLogSituation());
        } else {
            // Any other subtype is logged and rejected, so a new Fse subclass needs a branch here,
            // in toEntity and in toExtractDto.
            logger.error("Type de FSE non géré : {}", fse.getClass().getName());
            throw new UnsupportedOperationException("Type de FSE non géré : " + fse.getClass().getName());
        }
        // Only the DESYNCHRO state maps back to the DESYNCHRO formatting type; every other state,
        // batched or sent ones included, is reported as SECURISE.
        if (fse.getEtat() == EtatFse.DESYNCHRO) {
            dto.setTypeFormatage(TypeFormatage.DESYNCHRO);
        } else {
            dto.setTypeFormatage(TypeFormatage.SECURISE);
        }
        dto.setComplement(fse.getComplement());
        dto.setNbEmission(fse.getNbEmission());
        dto.setContenu(contenu.getContenu());
        return dto;
    }

    /**
     * Builds a new, unsaved entity; the payload goes separately through toContenu. The subclass
     * comes from the DTO's type enum, and any type without a case here is logged and rejected.
     */
    public static Fse toEntity(AbstractFseDto dto) {
        Fse fse;
        switch (dto.getTypeFse()) {
        case FSE_INITIALE:
            fse = new FseInitiale();
            break;
        case DRE_INITIALE:
            fse = new DreInitiale();
            break;
        case DRE_ANNULATION:
            fse = new DreAnnulation();
            break;
        default:
            logger.error("Type de FSE non géré : {}", dto.getTypeFse());
            throw new UnsupportedOperationException("Type de FSE non géré : " + dto.getTypeFse());
        }
        fse.setIdFact(dto.getIdFact());
        fse.setComplement(dto.getComplement());
        // A new record always starts at zero emissions, whatever the DTO holds; toExtractDto later
        // reads a count above one as a resend.
        fse.setNbEmission(0);
        // The formatting type sets the starting state: DESYNCHRO stays DESYNCHRO, and anything
        // else, SECURISE included, starts in CREER_LOT.
        if (dto.getTypeFormatage() == TypeFormatage.DESYNCHRO) {
            fse.setEtat(EtatFse.DESYNCHRO);
        } else {
            fse.setEtat(EtatFse.CREER_LOT);
        }
        // The state timestamp is set to the mapping time; toExtractDto exposes it as dateEtat.
        fse.setTsEtat(new Timestamp(System.currentTimeMillis()));
        return fse;
    }

    public static FseContenu toContenu(AbstractFseDto dto) {
        FseContenu contenu = new FseContenu();
        contenu.setContenu(dto.getContenu());
        return contenu;
    }

    /**
     * Only the complement and the content change; the id, type, state, emission count and
     * timestamp keep their values.
     */
    public static void updateFse(Fse fse, FseContenu contenu, AbstractFseDto dto) {
        fse.setComplement(dto.getComplement());
        contenu.setContenu(dto.getContenu());
    }

    /**
     * Both the linked invoice (getFacture) and tsEtat must be non-null, since each is read without
     * a check.
     */
    public static FseExtractDto toExtractDto(Fse fse) {
        FseExtractDto dto = new FseExtractDto();
        dto.setNumFacture(fse.getFacture().getNumFacture());
        dto.setDateFact(fse.getFacture().getDateFact());
        if (FseInitiale.class.isAssignableFrom(Hibernate.getClass(fse))) {
            dto.setTypeFse(TypeFse.FSE_INITIALE);
        } else if (DreInitiale.class.isAssignableFrom(Hibernate.getClass(fse))) {
            dto.setTypeFse(TypeFse.DRE_INITIALE);
        } else if (DreAnnulation.class.isAssignableFrom(Hibernate.getClass(fse))) {
            dto.setTypeFse(TypeFse.DRE_ANNULATION);
        } else {
            logger.error("Type de FSE non géré : {}", fse.getClass().getName());
            throw new UnsupportedOperationException("Type de FSE non géré : " + fse.getClass().getName());
        }
        // A sent record that went out more than once is shown as resent: EXPEDIE with nbEmission 2
        // gives REEXPEDIE, while nbEmission 1 stays EXPEDIE. Other states pass through unchanged.
        if (EtatFse.EXPEDIE.equals(fse.getEtat()) && fse.getNbEmission() > 1) {
            dto.setEtat(EtatFse.REEXPEDIE);
        } else {
            dto.setEtat(fse.getEtat());
        }
        dto.setDateEtat(new Date(fse.getTsEtat().getTime()));
        return dto;
    }

}
