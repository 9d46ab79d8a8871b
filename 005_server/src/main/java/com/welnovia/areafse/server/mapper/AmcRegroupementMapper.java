package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;
import com.welnovia.areafse.server.entity.AmcRegroupement;

/**
 * Mappers pour la conversion des données entre les objets de la couche de persistance ({@link AmcRegroupement}) et
 * les objets transportables aux autres composants (DTOs {@link RegroupementAmcDto})
 */
public final class AmcRegroupementMapper {
	
	/**
	 * Construction du DTO équivalent à l'entité {@link AmcRegroupement} transmise
	 * 
	 * @param pAmcRegroupement
	 *            Entité {@link AmcRegroupement} représentant un regroupement de compléments de convention.
	 * 
	 * @return {@link RegroupementAmcDto} correspondant à l'entité {@link AmcRegroupement} transmise
	 */
	public static RegroupementAmcDto toDto(final AmcRegroupement pAmcRegroupement) {
		// Fields are copied one to one, and fillEntity performs the reverse copy over the same
		// eight fields.
		final RegroupementAmcDto dto = new RegroupementAmcDto();
		dto.setIdFact(pAmcRegroupement.getIdFact());
		dto.setNumAmc(pAmcRegroupement.getNumAmc());
		dto.setLibAmc(pAmcRegroupement.getLibAmc());
		dto.setTypeConv(pAmcRegroupement.getTypeConv());
		dto.setLibTypeConv(pAmcRegroupement.getLibTypeConv());
		dto.setCritSecondaire(pAmcRegroupement.getCritSecondaire());
		dto.setIdSignataire(pAmcRegroupement.getIdSignataire());
		dto.setLibSignataire(pAmcRegroupement.getLibSignataire());
		return dto;
	}
	
	/**
	 * Remplissage des champs propres à un Regroupement de complément de convention {@link AmcRegroupement} à partir de
	 * son {@link RegroupementAmcDto}.
	 * 
	 * @param pAmcRegroupement
	 *            Entité persistante {@link AmcRegroupement}
	 * @param pRegroupementAmcDto
	 *            {@link RegroupementAmcDto} correspondant au regroupement de compléments de convention
	 */
	public static void fillEntity(final AmcRegroupement pAmcRegroupement, final RegroupementAmcDto pRegroupementAmcDto) {
		// Every field is overwritten, including idFact, so a null DTO value clears the stored one.
		pAmcRegroupement.setIdFact(pRegroupementAmcDto.getIdFact());
		pAmcRegroupement.setNumAmc(pRegroupementAmcDto.getNumAmc());
		pAmcRegroupement.setLibAmc(pRegroupementAmcDto.getLibAmc());
		pAmcRegroupement.setTypeConv(pRegroupementAmcDto.getTypeConv());
		pAmcRegroupement.setLibTypeConv(pRegroupementAmcDto.getLibTypeConv());
		pAmcRegroupement.setCritSecondaire(pRegroupementAmcDto.getCritSecondaire());
		pAmcRegroupement.setIdSignataire(pRegroupementAmcDto.getIdSignataire());
		pAmcRegroupement.setLibSignataire(pRegroupementAmcDto.getLibSignataire());
	}
}
