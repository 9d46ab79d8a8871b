/*
 * Maps transmission batches (Lot) from the formatting DTO to a new entity plus its separate
 * LotContenu, and from a stored entity to an extraction row. The LotFse or LotDre subclass is
 * chosen from the DTO's lot type on the way in and detected through Hibernate.getClass on the way
 * out. The extraction state is derived rather than copied: automatic-resend and SMTP-error states
 * are folded into DSN or REJETE, and a resent batch shows as REEXPEDIE.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.extract.lot.LotExtractDto;
import com.welnovia.areafse.commons.dto.formatage.lot.LotDto;
import com.welnovia.areafse.commons.enums.EtatLot;
import com.welnovia.areafse.server.entity.Lot;
import com.welnovia.areafse.server.entity.LotContenu;
import com.welnovia.areafse.server.entity.LotDre;
import com.welnovia.areafse.server.entity.LotFse;

import java.sql.Timestamp;
import java.util.Date;
import java.util.LinkedList;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LotMapper {

    private static final Logger logger = LoggerFactory.getLogger(LotMapper.class.getName());

    /**
     * Builds an unsaved batch in state LOT, with the mapping time as its state timestamp and an
     * empty, mutable FSE list. Note the renamed ids: idFactTitulaire goes to idFact and
     * idFactSignataire goes to idSignataire.
     */
    public static Lot toEntity(LotDto dto) {
        Lot lot;
        switch (dto.getTypeLot()) {
        case LOT_FSE:
            lot = new LotFse();
            break;
        case LOT_DRE:
            lot = new LotDre();
            break;
        default:
            logger.error("Type de Lot non géré : {}", dto.getTypeLot());
            throw new UnsupportedOperationException("Type de Lot non géré : " + dto.getTypeLot());
        }
        lot.setIdSignataire(dto.getIdFactSignataire());
        lot.setAgrement(dto.getAgrement());
        lot.setIdFact(dto.getIdFactTitulaire());
        lot.setNomPs(dto.getNomPs());
        lot.setTypeEmetFic(dto.getTypeEmetFic());
        lot.setNumEmetFic(dto.getNumEmetFic());
        lot.setDateLot(dto.getDateLot());
        lot.setRefLot(dto.getRefLot());
        lot.setTypeFlux(dto.getTypeFlux());
        lot.setVersionCdc(dto.getVersionCdc());
        lot.setAdrDest(dto.getAdrDest());
        lot.setCrf(dto.getCrf());
        lot.setNbFact(dto.getNbFact());
        lot.setTypeEmetLot(dto.getTypeEmetLot());
        lot.setEmetLot(dto.getEmetLot());
        lot.setDestLot(dto.getDestLot());
        lot.setListeFse(new LinkedList<>());
        lot.setEtat(EtatLot.LOT);
        lot.setTsEtat(new Timestamp(System.currentTimeMillis()));
        return lot;
    }

    public static LotContenu toContenu(LotDto dto) {
        LotContenu contenu = new LotContenu();
        contenu.setContenu(dto.getContenu());
        return contenu;
    }

    /**
     * Unlike the other methods, this one needs an instance. An FSE batch must hold at least one
     * record, and so must an EXPEDIE batch of either kind, because the helpers below read the
     * first element of the list.
     */
    public final LotExtractDto toExtractDto(Lot lot) {
        LotExtractDto dto = new LotExtractDto();
        dto.setRefLot(lot.getRefLot());
        dto.setDateLot(lot.getDateLot());
        dto.setTopDRE(LotDre.class.isAssignableFrom(Hibernate.getClass(lot)));
        dto.setIdFactTitulaire(lot.getIdFact());
        dto.setIdFactSignataire(lot.getIdSignataire());
        dto.setNumOrgaDest(getNumOrgaDest(lot));
        dto.setEtat(computeEtat(lot));
        dto.setDateEtat(new Date(lot.getTsEtat().getTime()));
        return dto; 
    }

    /**
     * Only an FSE batch gets a destination organisation, read from the first record's invoice
     * alone; a DRE batch yields null.
     */
    private static String getNumOrgaDest(Lot lot) {
        String numOrgaDest = null;
        if (LotFse.class.isAssignableFrom(Hibernate.getClass(lot))) {
            numOrgaDest = lot.getListeFse().get(0).getFacture().getOrgaDest();
        }
        return numOrgaDest;
    }

    /**
     * The checks run in this order. For example, RENVOYER_LOT_AUTO_ERREUR_SMTP or ERREUR_SMTP
     * gives DSN, and RENVOYER_LOT_AUTO_REJET gives REJETE. EXPEDIE gives REEXPEDIE when the first
     * record's nbEmission is 2, judged on that record only. Any other state is returned as stored.
     */
    private static EtatLot computeEtat(Lot lot) {
        if (EtatLot.RENVOYER_LOT_AUTO_DSN.equals(lot.getEtat())
                || EtatLot.RENVOYER_LOT_AUTO_ERREUR_SMTP.equals(lot.getEtat())
                || EtatLot.ERREUR_SMTP.equals(lot.getEtat())) {
            return EtatLot.DSN;
        } else if (EtatLot.RENVOYER_LOT_AUTO_REJET.equals(lot.getEtat())) {
            return EtatLot.REJETE;
        } else if (EtatLot.EXPEDIE.equals(lot.getEtat()) && lot.getListeFse().get(0).getNbEmission() > 1) {
            return EtatLot.REEXPEDIE;
        } else {
            return lot.getEtat();
        }
    }

}
