package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.server.entity.ParamPs;

/**
 * Mappers pour la conversion des données entre les objets du serveur ({@link ParamPs}) et les objets transportables aux
 * autres composants (DTOs {@link ParamPsDto})
 */
public final class ParamPsMapper {
	
	/**
	 * Fonction de mapping de {@link ParamPsDto} vers {@link ParamPs}
	 * <p>
	 * Seuls les champs scalaires sont interprétés.
	 * 
	 * @param pParamPs
	 *            Paramètre du Professionnel de Santé
	 * @param pParamPsDto
	 *            Paramètre du Professionnel de Santé transporté
	 **/
	public static void updateParamPs(final ParamPs pParamPs, final ParamPsDto pParamPsDto) {
    // Only scalar fields are copied. Each setter overwrites the entity value, so a null from the
    // DTO replaces what was stored.
    pParamPs.setIdFact(pParamPsDto.getIdFact());
    pParamPs.setCodeSpec(pParamPsDto.getCodeSpec());
    pParamPs.setStsAffichDiag(pParamPsDto.isStsAffichDiag());
    pParamPs.setNbMaxFseParLot(pParamPsDto.getNbMaxFseParLot());
    pParamPs.setDesactivSts(pParamPsDto.isTopDesactivSts());
    // The DTO names these fields with a "top" prefix while the entity does not, so the pairing is
    // kept here by hand.
    pParamPs.setAdr(pParamPsDto.getTopAdr());
    // The entity's majConventions is filled from topInstallConvDreSilencieuse. A rename on either
    // side must keep this pairing.
    pParamPs.setMajConventions(pParamPsDto.getTopInstallConvDreSilencieuse());
  }
	
	/**
	 * Mapping entité -> DTO
	 * 
	 * @param pParamPs
	 *            Paramètre du Professionnel de Santé
	 * @return le DTO associé au Paramètre du Professionnel de Santé transporté
	 */
	public static ParamPsDto toDto(final ParamPs pParamPs) {
		final ParamPsDto dto = new ParamPsDto();
		dto.setIdFact(pParamPs.getIdFact());
    dto.setCodeSpec(pParamPs.getCodeSpec());
    dto.setNbMaxFseParLot(pParamPs.getNbMaxFseParLot());
    // This mirrors updateParamPs field by field, so a field added there should be added here too.
    dto.setStsAffichDiag(pParamPs.getStsAffichDiag());
    dto.setTopDesactivSts(pParamPs.getDesactivSts());
    dto.setTopAdr(pParamPs.getAdr());
    dto.setTopInstallConvDreSilencieuse(pParamPs.getMajConventions());
		return dto;
	}
}
