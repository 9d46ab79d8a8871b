/*
 * Builds a new persistent Fichier from a FichierDto. The DTO's file type picks the entity
 * subclass, then the common header fields are copied. The entity starts with empty lot and
 * outgoing-message lists, state FICHIER, and the current time as its state timestamp.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.formatage.fichier.FichierDto;
import com.welnovia.areafse.commons.enums.EtatFichier;
import com.welnovia.areafse.server.entity.Fichier;
import com.welnovia.areafse.server.entity.FichierDre;
import com.welnovia.areafse.server.entity.FichierFse;
import com.welnovia.areafse.server.entity.FichierUnique;

import java.sql.Timestamp;
import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * "Mapper" incarnant le patron de conception "Factory" permettant la
 * transposition des objets de transfert en entité persistante.
 */
public final class FichierFactory {
	private final static Logger logger = LoggerFactory.getLogger(FichierFactory.class.getName());

	/**
	 * Création de l'entité persistante associée au {@link FichierDto}.
	 * 
	 * @param fichierDto
	 *            DTO à transposer.
	 * @return L'entité persistante idoine.
	 */
	public static Fichier create(final FichierDto fichierDto) {
		final Fichier fichier;

		// Types other than B2, DRE and UNIQUE are logged and rejected before any field is copied.
		// A null type makes the switch throw NullPointerException.
		switch (fichierDto.getTypeFichier()) {
			case B2 :
				fichier = new FichierFse();
				break;
			case DRE :
				fichier = new FichierDre();
				break;
			case UNIQUE :
				fichier = new FichierUnique();
				break;
			default :
				logger.error("Type de Fichier non géré : {}", fichierDto.getTypeFichier());
				throw new UnsupportedOperationException(
						"Type de Fichier non géré : " + fichierDto.getTypeFichier());
		}
		fichier.setDateFic(fichierDto.getDateFic());
		fichier.setNomFic(fichierDto.getNomFic());
		fichier.setTypeEmet(fichierDto.getTypeEmet());
		fichier.setNumEmet(fichierDto.getNumEmet());
		fichier.setAppli(fichierDto.getAppli());
		fichier.setTypeDest(fichierDto.getTypeDest());
		fichier.setNumDest(fichierDto.getNumDest());
		fichier.setZoneMsg(fichierDto.getZoneMsg());
		// Fresh empty lists let callers add lots and outgoing messages straight to the new entity.
		fichier.setListeLot(new LinkedList<>());
		fichier.setListeMsgAller(new LinkedList<>());
		fichier.setEtat(EtatFichier.FICHIER);
		// The state timestamp is the server clock at creation, not a date taken from the DTO.
		fichier.setTsEtat(new Timestamp(System.currentTimeMillis()));

		return fichier;
	}
}
