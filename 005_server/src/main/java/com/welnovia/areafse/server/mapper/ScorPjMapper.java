package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.server.entity.ScorPj;
import com.welnovia.areafse.server.entity.ScorPjContenu;

import java.sql.Timestamp;

/**
 * Mappeur entre les différentes entités et DTO liés aux PJ SCOR.
 */
public final class ScorPjMapper {

  /**
   * Construction d'un {@link ScorPj} à partir de son {@link ScorPjDto}.
   *
   * @param pScorPjDto
   *          DTO à partir duquel faire le mapping.
   * @return la nouvelle entité à persister.
   */
  public static ScorPj toEntity(final ScorPjDto pScorPjDto) {
    final ScorPj pj = new ScorPj();
    pj.setIdentifiant(pScorPjDto.getIdentifiant());
    pj.setDateConstitution(pScorPjDto.getDateConstitution());
    pj.setNaturePj(pScorPjDto.getNature());
    pj.setTypePj(pScorPjDto.getType());
    pj.setIdFactResp(pScorPjDto.getIdFactResponsable());
    // tsAjout records the time of mapping, not anything taken from the DTO.
    pj.setTsAjout(new Timestamp(System.currentTimeMillis()));
    return pj;
  }

  /**
   * Construction de l'entité {@link ScorPjContenu} à partir du {@link ScorPjDto}.
   * 
   * @param pScorPjDto
   *          DTO à partir duquel faire le mapping
   * @return le contenu de PJ, persistant.
   */
  public static ScorPjContenu toContenuEntity(final ScorPjDto pScorPjDto) {
    // The content is built separately from ScorPj and is not linked to it here.
    final ScorPjContenu contenu = new ScorPjContenu();

    contenu.setContenu(pScorPjDto.getContenu());
    return contenu;
  }

  /**
   * Construction d'un {@link ScorPjDto} depuis l'entité associée.
   * 
   * @param pScorPj
   *          l'entité pour laquelle fabriquer le DTO associé.
   * @return le DTO correspondant.
   */
  public static ScorPjDto toDto(final ScorPj pScorPj) {
    // The content is not copied back, so the returned DTO holds only the metadata.
    final ScorPjDto dto = new ScorPjDto();

    dto.setNature(pScorPj.getNaturePj());
    dto.setType(pScorPj.getTypePj());
    dto.setIdentifiant(pScorPj.getIdentifiant());
    dto.setDateConstitution(pScorPj.getDateConstitution());
    dto.setIdFactResponsable(pScorPj.getIdFactResp());
    return dto;
  }
}
