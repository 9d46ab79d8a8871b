package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.scor.ScorFichierArPDto;
import com.welnovia.areafse.commons.dto.scor.ScorFichierArlDto;
import com.welnovia.areafse.commons.dto.scor.ScorFichierChiffrementDto;
import com.welnovia.areafse.commons.dto.scor.ScorFichierRejetFichierDto;
import com.welnovia.areafse.commons.dto.scor.ScorFichierRejetSmtpDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRetourDto;
import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.server.entity.ScorFichierArP;
import com.welnovia.areafse.server.entity.ScorFichierArl;
import com.welnovia.areafse.server.entity.ScorFichierChiffrement;
import com.welnovia.areafse.server.entity.ScorFichierRejetFichier;
import com.welnovia.areafse.server.entity.ScorFichierRejetSmtp;
import com.welnovia.areafse.server.entity.ScorFichierRetour;
import com.welnovia.areafse.server.entity.ScorFichierRetourContenu;

import java.sql.Timestamp;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mappeurs entre les différentes entités et DTO liés à l'entité polymorphe.
 * 
 */
public final class ScorFichierRetourMapper {

    /**
     * LOGGER de la classe : à utiliser pour les opérations de trace dans la classe
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ScorFichierRetourMapper.class.getName());

    /**
     * Construction d'un {@link ScorFichierRetour} à partir de son {@link FichierRetourDto}.
     * <p>
     * Les champs tels que {@link ScorFichierRetour#nomFichier}, {@link ScorFichierRetour#numEmetFicAller} entre autres
     * sont renseignés, ainsi que {@link ScorFichierRetour#tsEtat} qui reçoit l'instant courant.
     * <p>
     * En revanche la clé {@link ScorFichierRetour#cleScorFichierRetour} n'est pas renseignée.
     *
     * @param pFichierRetour
     *          DTO à partir duquel faire le mapping.
     * @return la nouvelle entité à persister.
     */
    public static ScorFichierRetour toEntity(final FichierRetourDto pFichierRetour) {
        // The concrete subclass depends on the file type, so each persisted row keeps its type
        // through the polymorphic entity.
        ScorFichierRetour entity;
        switch (pFichierRetour.getTypeFichier()) {
            case SCOR_ARL:
                entity = new ScorFichierArl();
                break;
            case SCOR_AR_P:
                entity = new ScorFichierArP();
                break;
            case SCOR_CHIFFREMENT:
                entity = new ScorFichierChiffrement();
                break;
            case SCOR_REJET_FICHIER:
                entity = new ScorFichierRejetFichier();
                break;
            case SCOR_REJET_SMTP:
                entity = new ScorFichierRejetSmtp();
                break;
            // An unmapped type stops with UnsupportedOperationException before any field is set.
            default:
                LOGGER.error("Type de Fichier Retour SCOR non géré : {}", pFichierRetour.getTypeFichier());
                throw new UnsupportedOperationException("Type de Fichier Retour SCOR non géré : " + pFichierRetour.getTypeFichier());
        }
        
        entity.setNomFichier(pFichierRetour.getNomFichier());
        entity.setNumEmetFicAller(pFichierRetour.getNumEmetFicAller());
        // New return files always start in state NOUVEAU, and tsEtat takes the current time. The
        // key is left unset.
        entity.setEtat(EtatFichierRetour.NOUVEAU);
        entity.setTsEtat(new Timestamp(System.currentTimeMillis()));
        
        return entity;
    }

    /**
     * Construction d'un {@link FichierRetourDto} depuis l'entité associée.
     * 
     * @param pScorFichierRetour
     *            l'entité pour laquelle fabriquer le DTO associé.
     * @param pScorFichierRetourContenu
     *            Le contenu du fichier retour.
     * @return le DTO correspondant.
     */
    private static FichierRetourDto toDto(final ScorFichierRetour pScorFichierRetour,
            final ScorFichierRetourContenu pScorFichierRetourContenu) {
        FichierRetourDto dto;
        
        // Hibernate.getClass resolves the real class behind a lazy proxy, where getClass() would
        // return the proxy class.
        if(ScorFichierArl.class.isAssignableFrom(Hibernate.getClass(pScorFichierRetour))){
            dto = new ScorFichierArlDto();
        } else if(ScorFichierArP.class.isAssignableFrom(Hibernate.getClass(pScorFichierRetour))){
            dto = new ScorFichierArPDto();
        } else if(ScorFichierChiffrement.class.isAssignableFrom(Hibernate.getClass(pScorFichierRetour))){
            dto = new ScorFichierChiffrementDto();
        } else if(ScorFichierRejetFichier.class.isAssignableFrom(Hibernate.getClass(pScorFichierRetour))){
            dto = new ScorFichierRejetFichierDto();
        } else if(ScorFichierRejetSmtp.class.isAssignableFrom(Hibernate.getClass(pScorFichierRetour))){
            dto = new ScorFichierRejetSmtpDto();
        } else {
            LOGGER.error("Type de Fichier Retour SCOR non géré : {}",pScorFichierRetour.getClass().getName() );
            throw new UnsupportedOperationException("Type de Fichier Retour SCOR non géré : "+pScorFichierRetour.getClass());
        }
        
        dto.setCleFichier(pScorFichierRetour.getCleScorFichierRetour());
        dto.setNomFichier(pScorFichierRetour.getNomFichier());
        dto.setNumEmetFicAller(pScorFichierRetour.getNumEmetFicAller());
        // The content comes from the separate content entity, which must be non-null.
        dto.setContenu(pScorFichierRetourContenu.getContenu());

        return dto;
    }
}
