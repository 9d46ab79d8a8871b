/*
 * Maps CESI return files between DTOs and the entity hierarchy under CesiFichierRetour, picking
 * the concrete ARL or rejection subclass from the file type. toEntity creates a fresh entity in
 * state NOUVEAU. toDto builds a DTO from an entity plus its separately held content record. Any
 * other type makes either direction log an error and throw UnsupportedOperationException.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.cesi.CesiFichierArlDto;
import com.welnovia.areafse.commons.cesi.CesiFichierRejetDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.FichierRetourDto;
import com.welnovia.areafse.commons.enums.EtatFichierRetour;
import com.welnovia.areafse.server.entity.CesiFichierArl;
import com.welnovia.areafse.server.entity.CesiFichierRejet;
import com.welnovia.areafse.server.entity.CesiFichierRetour;
import com.welnovia.areafse.server.entity.CesiFichierRetourContenu;

import java.sql.Timestamp;

import org.hibernate.Hibernate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FichierRetourMapper
{
  private static final Logger logger = LoggerFactory.getLogger(FichierRetourMapper.class.getName());

  public static CesiFichierRetour toEntity(FichierRetourDto fichierDto)
  {
    CesiFichierRetour fichierRetour = null;
    // En fonction du type de fichier, on instancie l'entité concrète.
    switch (fichierDto.getTypeFichier()) {
    // Only CESI_ARL and CESI_REJET have an entity subclass here. A null type makes the switch
    // throw NullPointerException.
    case CESI_ARL:
      fichierRetour = new CesiFichierArl();
      break;
    case CESI_REJET:
      fichierRetour = new CesiFichierRejet();
      break;
    default:
      logger.error("Type de Fichier Retour CESI non géré : {}", fichierDto.getTypeFichier());
      throw new UnsupportedOperationException("Type de Fichier Retour CESI non géré : " + fichierDto.getTypeFichier());
    }

    fichierRetour.setNomFichier(fichierDto.getNomFichier());
    fichierRetour.setNumEmetFicAller(fichierDto.getNumEmetFicAller());
    // Newly mapped files always start as NOUVEAU, timestamped with the current time. No key is
    // assigned here.
    fichierRetour.setEtat(EtatFichierRetour.NOUVEAU);
    fichierRetour.setTsEtat(new Timestamp(System.currentTimeMillis()));

    return fichierRetour;
  }

  /**
   * The file content lives in its own CesiFichierRetourContenu, which the caller must load and
   * pass in. A null contenu fails only at the last copy.
   */
  private static FichierRetourDto toDto(CesiFichierRetour fichierRetour, CesiFichierRetourContenu contenu)
  {
    FichierRetourDto fichierDto = null;
    // En fonction du type de fichier, on instancie le DTO concret.
    if (CesiFichierArl.class.isAssignableFrom(Hibernate.getClass(fichierRetour))) {
      // Hibernate.getClass resolves a lazy proxy to the real entity class, which a plain getClass
      // test could miss, so the right concrete DTO is chosen.
      fichierDto = new CesiFichierArlDto();
    } else if (CesiFichierRejet.class.isAssignableFrom(Hibernate.getClass(fichierRetour))) {
      fichierDto = new CesiFichierRejetDto();
    } else {
      logger.error("Type de Fichier Retour CESI non géré : {}", fichierRetour.getClass().getName());
      throw new UnsupportedOperationException("Type de Fichier Retour CESI non géré : " + fichierRetour.getClass());
    }

    fichierDto.setCleFichier(fichierRetour.getCleCesiFichierRetour());
    fichierDto.setNomFichier(fichierRetour.getNomFichier());
    fichierDto.setNumEmetFicAller(fichierRetour.getNumEmetFicAller());
    fichierDto.setContenu(contenu.getContenu());
    return fichierDto;
  }
}
