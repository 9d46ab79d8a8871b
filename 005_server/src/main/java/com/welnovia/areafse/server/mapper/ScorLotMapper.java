package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.scor.ReferenceScorLotDto;
import com.welnovia.areafse.commons.dto.scor.ScorLotAGraverDto;
import com.welnovia.areafse.server.entity.LotFse;
import com.welnovia.areafse.server.entity.ScorLot;

/**
 * Classe servant à construire des DTO associés aux lots SCOR.
 */
public final class ScorLotMapper {

  /**
   * Construction du DTO ReferenceScorLotDto.
   *
   * @param pScorLot
   *          l'objet persistant
   * @return le nouvel objet.
   */
  public static ReferenceScorLotDto toReference(final ScorLot pScorLot) {
    final ReferenceScorLotDto dto = new ReferenceScorLotDto();
    dto.setIdentifiant(pScorLot.getIdentifiant());
    // This requires a linked LotFse. Its creation time is used as the reference time.
    dto.setTsReference(pScorLot.getLotFse().getTsCreation());
    return dto;
  }

  /**
   * Constructeur de DTO ScorLotAGraverDto.
   *
   * @param pScorLot
   *          l'objet persistant
   * @param pContenu
   *          contenu
   * @return le nouvel objet.
   */
  public static ScorLotAGraverDto toLotAGraver(final ScorLot pScorLot, final byte[] pContenu) {
    final ScorLotAGraverDto dto = new ScorLotAGraverDto();
    final LotFse lot = pScorLot.getLotFse();

    dto.setIdentifiant(pScorLot.getIdentifiant());
    dto.setTsReference(lot.getTsCreation());
    // The receiver must have at least two characters. For a receiver "011234", the regime is "01"
    // and the recipient organisation number is "1234".
    dto.setRegime(pScorLot.getRecepteur().substring(0, 2));
    // Everything after the first two characters goes into the recipient number.
    dto.setNumOrgaDest(pScorLot.getRecepteur().substring(2));
    dto.setRefLot(lot.getRefLot());
    dto.setDateLot(lot.getDateLot());
    dto.setRaisonSociale(lot.getNomPs());
    dto.setContenu(pContenu);
    return dto;
  }
}
