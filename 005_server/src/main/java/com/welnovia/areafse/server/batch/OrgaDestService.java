package com.welnovia.areafse.server.batch;

import au.com.bytecode.opencsv.CSVReader;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ImportImpossibleException;
import com.welnovia.areafse.commons.exception.MajTableException;
import com.welnovia.areafse.server.dao.reference.OrgaDestDao;
import com.welnovia.areafse.server.entity.OrgaDest;
import com.welnovia.areafse.server.mapper.OrgaDestMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * book Rôle: points d'accès CRUD aux lignes de la table des organismes destinataires (OrgaDest).
 *
 */
public final class OrgaDestService {

	private static final Logger logger = LoggerFactory.getLogger(OrgaDestService.class.getName());

	// Nombre de champs attendus par ligne du fichier CSV des organismes destinataires.
	private static final int expectedColumns = 6;

	private static final String CHARSET = "ISO-8859-1";

	@Inject
	private OrgaDestDao orgaDestDao;
	
	@Inject
	private OrgaDestMapper orgaDestMapper;
	
	
	
	/**
	 * book Rôle : constructeur.
	 */
	public OrgaDestService() {

	}

	
	
	/**
	 * book Rôle : constructeur.
	 * @param em EntityManager à utiliser
	 */
	public OrgaDestService(final EntityManager em) {
		super();
		this.orgaDestDao = new OrgaDestDao(em);
		this.orgaDestMapper = new OrgaDestMapper();
	}

	
	
	/**
	 * book Rôle : consulter un organisme destinataire.
	 * @param idFact id fact
	 * @param grandRegime grand régime
	 * @param caisse caisse
	 * @param centre centre
	 * @return le DTO de l'organisme destinataire, ou null s'il n'existe pas
	 */
	public OrgaDestDto findOrgaDest(final String idFact, final String grandRegime, final String caisse, final String centre) {
		OrgaDestDto result = null;
		
		final OrgaDest orga = orgaDestDao.findByKey(idFact, grandRegime, caisse, centre);
		if (orga != null) {
			result = OrgaDestMapper.toDto(orga);
		} 
		return result;
	}

	
	
	/**
	 * book Rôle : Création d'une nouvelle entité OrgaDest dans la BD.
	 * @param newOrgaDest caisse à créer
	 */
	public void createOrgaDest(final OrgaDestDto newOrgaDest) {
		
		// L'édtion de la table des organismes destinataires n'est possible que pour les régimes 03 et 99
		if ("03".equals(newOrgaDest.getGrandRegime()) || "99".equals(newOrgaDest.getGrandRegime())) {
			// Uniqueness is checked on the full key of id fact, regime, fund and centre, so two
			// holders may each have the same triple.
			OrgaDest existing = orgaDestDao.findByKey(newOrgaDest.getIdFact(), newOrgaDest.getGrandRegime(), 
					newOrgaDest.getCaisseGestion(), newOrgaDest.getCentreGestion());
			if (existing == null) {
				final OrgaDest orgaDest = new OrgaDest();
				OrgaDestMapper.updateOrgaDest(orgaDest, newOrgaDest);
				orgaDestDao.persist(orgaDest);
			} else {
            	final String msg = "Une caisse existe déjà pour le triplet Régime-Caisse-Centre : "+newOrgaDest.getGrandRegime()+"-"
                        +newOrgaDest.getCaisseGestion()+"-"+newOrgaDest.getCentreGestion();
            	logger.warn("Une caisse existe déjà pour le triplet Régime-Caisse-Centre : {}-{}-{} (PS: {})", newOrgaDest.getGrandRegime(), 
            			newOrgaDest.getCaisseGestion(), newOrgaDest.getCentreGestion(), newOrgaDest.getIdFact());
        		throw new MajTableException(msg);
			}
		} else {
        	final String msg = "L'édtion de la table des organismes destinataires n'est possible que pour les régimes 03 et 99 ("
        			+newOrgaDest.getGrandRegime()+")";
    		logger.warn("L'édtion de la table des organismes destinataires n'est possible que pour les régimes 03 et 99 ({})",
    				newOrgaDest.getGrandRegime());
    		throw new MajTableException(msg);

		}
	}
	
	
	
	/**
	 * book Rôle : Mise à jour de l'entité OrgaDest dans la BD.
	 * @param updOrgaDest caisse à mettre à jour
	 */
	public void updateOrgaDest(final OrgaDestDto updOrgaDest) {
		
		// L'édtion de la table des organismes destinataires n'est possible que pour les régimes 03 et 99
		if ("03".equals(updOrgaDest.getGrandRegime()) || "99".equals(updOrgaDest.getGrandRegime())) {
			final OrgaDest orgaDest = orgaDestDao.findByKey(updOrgaDest.getIdFact(), updOrgaDest.getGrandRegime(),
					updOrgaDest.getCaisseGestion(), updOrgaDest.getCentreGestion());
			if (orgaDest != null) {
				// The found entity is updated in place and no persist call is made. The mapper's
				// changes apply to the instance returned by findByKey.
				OrgaDestMapper.updateOrgaDest(orgaDest, updOrgaDest);
			} else {
            	final String msg = "Aucune caisse trouvée pour le triplet Régime-Caisse-Centre : " + updOrgaDest.getGrandRegime() + "-"
                        + updOrgaDest.getCaisseGestion() + "-" + updOrgaDest.getCentreGestion();
            	logger.warn("Aucune caisse trouvée pour le triplet Régime-Caisse-Centre : {}-{}-{} (PS: {})", updOrgaDest.getGrandRegime(), 
            			updOrgaDest.getCaisseGestion(), updOrgaDest.getCentreGestion(), updOrgaDest.getIdFact());
        		throw new MajTableException(msg);
			}
		} else {
        	final String msg = "L'édtion de la table des organismes destinataires n'est possible que pour les régimes 03 et 99 ("
        			+updOrgaDest.getGrandRegime()+")";
    		logger.warn("L'édtion de la table des organismes destinataires n'est possible que pour les régimes 03 et 99 ({})",
    				updOrgaDest.getGrandRegime());
    		throw new MajTableException(msg);
		}
	}

	
	/**
	 * book Rôle : Suppression de l'entité OrgaDest dans la BD.
	 * @param idFact id fact du PS
	 * @param grandRegime grand régime de l'organisme
	 * @param caisse caisse de l'organisme
	 * @param centre centre de l'organisme
	 */
	public void ensureOrgaDestExists(final String idFact, final String grandRegime, final String caisse, final String centre) {
		// The row is deleted, not created. A count of zero means no row matched the four-part key,
		// which is reported as an error.
		int nb;
		
		// L'édtion de la table des organismes destinataires n'est possible que pour les régimes 03 et 99
		if ("03".equals(grandRegime) || "99".equals(grandRegime)) {
			nb = orgaDestDao.deleteByKey(idFact, grandRegime, caisse, centre);
			if (nb == 0) {
            	// Pas de ligne supprimée, donc le OrgaDest n'existe pas.
            	final String msg = "Aucun organisme trouvé pour le triplet Régime-Caisse-Centre : " + grandRegime + "-"+ caisse + "-" + centre;
            	logger.warn("Aucun organisme trouvé pour le triplet Régime-Caisse-Centre : {}-{}-{} (PS: {})", grandRegime, caisse, centre, idFact);
        		throw new MajTableException(msg);
			}
		} else {
        	final String msg = "L'édtion de la table des organismes destinataires n'est possible que pour les régimes 03 et 99 ("
        			+grandRegime+")";
    		logger.warn("L'édtion de la table des organismes destinataires n'est possible que pour les régimes 03 et 99 ({})",
    				grandRegime);
    		throw new MajTableException(msg);
		}
	}
	
	
	
	/**
	 * book Rôle : lister les organismes destinataires pour un id fact de professionnel.
	 * @param idFact id fact du PS
	 * @return liste des organismes destinataires du professionnel
	 */
	public List<OrgaDestDto> listOrgaDests(final String idFact) {
		// Returns an empty list, never null, when the holder has no destination bodies.
		final List<OrgaDestDto> result = new LinkedList<OrgaDestDto>();
		for (final OrgaDest orgaDest : orgaDestDao.findByIdFact(idFact)) {
			result.add(OrgaDestMapper.toDto(orgaDest));
		}
		return result;
	}
	
	
	
	/**
	 * book Rôle: rechercher les organismes destinataires répondant aux critères de recherche.
	 * @param idFact id fact du professionnel de santé (PS)
	 * @param page N° de page recherchée
	 * @param pageSize Taille de page (nombre maximum d'enregistrements renvoyés)
	 * @param grandRegime filtre régime
	 * @param caisse filtre caisse de gestion
	 * @param centre filtre centre de gestion
	 * @return la liste des Organismes Destinataires correspondants aux critères
	 */
	public List<OrgaDestDto> searchOrgaDests(final String idFact, final int page, final int pageSize,
			final String grandRegime, final String caisse, final String centre) {

		final List<OrgaDestDto> orgaDestsDto = new LinkedList<OrgaDestDto>();
		
        logger.debug("Filters {}", centre);
        
		// The DAO already returns DTOs, so they are copied into a new list without going through
		// the mapper.
		for (OrgaDestDto orgaDest : orgaDestDao.searchByIdFact(idFact, page, pageSize, grandRegime, caisse, centre)) {
			orgaDestsDto.add(orgaDest);
		}
		return orgaDestsDto;
	}
	
	

	/**
	 * book Rôle: importer la table des organismes dest à partir d'un fichier plat.
	 * @param idFact id fact du PS
	 * @param csvFile contenu du fichier
	 */
	public void importOrgaDests(final String idFact, final byte[] csvFile) {
		
		// Vidage de la table des organismes destinataires pour le PS.
		orgaDestDao.deleteByIdFact(idFact);
		
		loadOrgaDestsCsv(idFact, csvFile);
		
	}
	
	
	
	/**
	 * Lit les organismes destinataires depuis le contenu CSV donné et les enregistre.
	 * @param idFact id fact du PS
	 * @param csvFile contenu au format CSV, pour la lecture
	 */
	private void loadOrgaDestsCsv(final String idFact, final byte[] csvFile) {
		CSVReader reader = null;
		int currentLine = 1;    	        

		try {
			// The file is decoded as ISO-8859-1 and split on ';', not ','.
			reader = new CSVReader(new InputStreamReader(new ByteArrayInputStream(csvFile), OrgaDestService.CHARSET), ';');
			String[] row;
			OrgaDest orga;
			while ((row = reader.readNext()) != null) {
				// Every record must have exactly six fields. A blank line, read by opencsv as a
				// single empty field, fails here too.
				if (row.length != OrgaDestService.expectedColumns) {
					final String msg = "Le fichier contenant la Table des Organismes Destinataires est corrompu : ligne " 
							+ currentLine + " (nombre de champs incorrect)";
					logger.warn("Le fichier contenant la Table des Organismes Destinataires est corrompu : ligne {} (nombre de champs incorrect)", 
							currentLine);
					throw new ImportImpossibleException(msg);
				}
                orga = new OrgaDest();
                orga.setIdFact(idFact);
                // Fixed column order: regime, management fund, management centre, label,
                // destination body, data centre. Every field is trimmed.
                orga.setGrandRegime(row[0].trim());
                orga.setCaisseGestion(row[1].trim());
                orga.setCentreGestion(row[2].trim());
                orga.setLibelle(row[3].trim());
                orga.setOrgaDest(row[4].trim());
                orga.setCentreInfo(row[5].trim());
                orgaDestDao.persist(orga);
				// currentLine counts records, so it can differ from physical line numbers when a
				// quoted field spans lines.
				currentLine++;
			}
		} catch (IOException exc) {
			logger.warn("Problème de lecture dans le fichier contenant la Table des Organismes Destinataires {} : {}", exc.getMessage());
			throw new ImportImpossibleException("Problème de lecture dans le fichier contenant la Table des Organismes Destinataires ", exc);
		} finally {
			try {
				// Closing happens in finally. A failure to close becomes a FatalError, which would
				// replace any exception already thrown by the loop.
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exc) {
				logger.error("Impossible de fermer le flux CSV vers le fichier : {}", exc.getMessage());
				throw new FatalError("Impossible de fermer le flux CSV vers le fichier ", exc);
			}    
		}
	}
	
	
	
}
