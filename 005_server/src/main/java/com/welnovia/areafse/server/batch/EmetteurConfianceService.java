package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.referentiel.EmetteurConfianceDto;
import com.welnovia.areafse.commons.exception.MajTableException;
import com.welnovia.areafse.server.dao.reference.EmetteurConfianceDao;
import com.welnovia.areafse.server.entity.EmetteurConfiance;
import com.welnovia.areafse.server.mapper.EmetteurConfianceMapper;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe de service de gestion de la Table des Émetteurs de Confiance.
 */
public final class EmetteurConfianceService {
    /** Logger SLF4J. */
    private static final Logger LOGGER = LoggerFactory.getLogger(EmetteurConfianceService.class.getName());

    /** Couche d'accès à la base de données. */
    @Inject private EmetteurConfianceDao emetteurConfianceDao;
    /** DTO ↔ Entité. */
    @SuppressWarnings("unused") @Inject private EmetteurConfianceMapper emetteurConfianceMapper;

    public EmetteurConfianceService() {
        super();
    }

    /**
     * This constructor is for use outside injection: it builds its own DAO on the given
     * EntityManager and its own mapper.
     */
    public EmetteurConfianceService(EntityManager entityManager) {
        this();
        emetteurConfianceDao = new EmetteurConfianceDao(entityManager);
        emetteurConfianceMapper = new EmetteurConfianceMapper();
    }
    
    /**
     * Recherche un émetteur de confiance pour un émetteur de FSE et une adresse données.
     * 
     * @param numEmetPs n° d'émetteur principal
     * @param adr adresse de l'émetteur de confiance
     * @return l'émetteur de confiance ou <code>null</code> si introuvable
     */
    public final EmetteurConfianceDto recupererEmetteur(final String numEmetPs, final String adr) {
        EmetteurConfianceDto result = null;
        // The address is trimmed and lower-cased the same way in find, create and delete, so
        // lookups ignore case and surrounding spaces. adr must not be null.
        final String adrNormalisee = adr.trim().toLowerCase();
        final EmetteurConfiance emetteurConfiance = emetteurConfianceDao.findByNumEmetPsAndAdr(numEmetPs, adrNormalisee);
        if (emetteurConfiance != null) {
            result = EmetteurConfianceMapper.toDto(emetteurConfiance);
        }
        return result;
    }

    /**
     * Créé un émetteur de confiance en base de données.
     * 
     * @param numEmetPs n° d'émetteur principal
     * @param adr adresse de l'émetteur de confiance
     */
    public final void creerEmetteur(final String numEmetPs, final String adr) {
        final String adrNormalisee = adr.trim().toLowerCase();
        // The duplicate check uses the normalized address, so "  A@x " and "a@x" count as the same
        // emitter.
        final EmetteurConfiance existingEmetteur = emetteurConfianceDao.findByNumEmetPsAndAdr(numEmetPs, adrNormalisee);
        if (existingEmetteur != null) {
            LOGGER.warn("L'émetteur de confiance {} existe déjà pour le numéro d'émetteur {}", adrNormalisee, numEmetPs);
            throw new MajTableException("L'émetteur de confiance " + adrNormalisee + " existe déjà");
        }
        final EmetteurConfiance nouvelEmetteur = new EmetteurConfiance();
        nouvelEmetteur.setNumEmetPs(numEmetPs);
        nouvelEmetteur.setAdrEmetConf(adrNormalisee);
        emetteurConfianceDao.persist(nouvelEmetteur);
    }
    
    /**
     * Supprime un émetteur de confiance.
     * 
     * @param numEmetPs n° d'émetteur principal
     * @param adr adresse de l'émetteur de confiance
     */
    public final void supprimerEmetteur(final String numEmetPs, final String adr) {
        final String adrNormalisee = adr.trim().toLowerCase();
        // A delete count of zero means no row matched the pair, and that raises an error.
        final int emetteurDeleted = emetteurConfianceDao.deleteByNumEmetPsAndAdr(numEmetPs, adrNormalisee);
        if (emetteurDeleted == 0) {
            LOGGER.warn("L'émetteur de confiance {} n'existe pas pour le numéro d'émetteur {}", adrNormalisee, numEmetPs);
            throw new MajTableException("L'émetteur de confiance " + adrNormalisee + " n'existe pas");
        }
    }
    
    /**
     * Recherche les émetteurs de confiance d'un émetteur principal donné.
     * 
     * @param numEmetPs n° d'émetteur principal
     * @return la liste des émetteurs de confiance de l'émetteur de FSE donné
     */
    public final List<EmetteurConfianceDto> listerEmetteurs(final String numEmetPs) {
        // An empty list is returned when the DAO returns null.
        List<EmetteurConfianceDto> result = new LinkedList<>();
        final List<EmetteurConfiance> emetteurs = emetteurConfianceDao.findByNumEmetPs(numEmetPs);
        if (emetteurs != null) {
            for (EmetteurConfiance emetteur : emetteurs) {
                result.add(EmetteurConfianceMapper.toDto(emetteur));
            }
        }
        return result;
    }
}
