package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.scor.ScorDossierDto;
import com.welnovia.areafse.server.entity.ScorDossier;

import java.util.LinkedList;

/**
 * Classe servant à construire un DTO ScorDossierDto depuis l'objet ScorDossier.
 */
public final class ScorDossierMapper {

  /**
   * Construction du DTO associé au dossier SCOR persistant, avec une liste de PJ vide.
   *
   * @param pScorDossier
   *          l'objet persistant
   * @return le dossier SCOR.
   */
  public static ScorDossierDto toDto(final ScorDossier pScorDossier) {
    // The invoice number and date come through fseInitiale and its facture. Both must be loaded
    // and non-null.
    final ScorDossierDto dto = new ScorDossierDto();
    dto.setNumFacture(pScorDossier.getFseInitiale().getFacture().getNumFacture());
    dto.setDateFact(pScorDossier.getFseInitiale().getFacture().getDateFact());
    dto.setIndex(pScorDossier.getOrdre());
    dto.setReference(pScorDossier.getReference());
    dto.setEtat(pScorDossier.getEtat());
    dto.setDateEtat(pScorDossier.getTsEtat());
    dto.setDiagnostic(pScorDossier.getDiagnostic());
    // Attachments are never mapped here, so the list always starts empty and mutable.
    dto.setListePj(new LinkedList<>());
    return dto;
  }
}
