/*
 * Copies a stored CesiRapport into a RapportCesiDto, flattening the linked invoice into separate
 * date and number fields.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.cesi.RapportCesiDto;
import com.welnovia.areafse.server.entity.CesiRapport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RapportCesiMapper
{
  private static Logger logger = LoggerFactory.getLogger(RapportCesiMapper.class.getName());

  /**
   * Mapper d'un CesiRapport en RapportCesiDto
   * 
   * @param cesiRapport
   *          CesiRapport à mapper
   * @return RapportCesiDto mappé
   */
  public static RapportCesiDto toDto(CesiRapport cesiRapport)
  {
    RapportCesiDto rapportCesiDto = new RapportCesiDto();

    rapportCesiDto.setCleCesiRapport(cesiRapport.getCleCesiRapport());
    rapportCesiDto.setMail(cesiRapport.getMail());
    rapportCesiDto.setObjet(cesiRapport.getObjet());
    // The report must have its invoice attached. A null getFacture() throws NullPointerException
    // here, after earlier fields are already set on a DTO that is then discarded.
    rapportCesiDto.setDateFact(cesiRapport.getFacture().getDateFact());
    rapportCesiDto.setIdentifiant(cesiRapport.getIdentifiant());
    // The state and its timestamp tsEtat are copied as they are. This mapper never changes the
    // report's state.
    rapportCesiDto.setEtat(cesiRapport.getEtat());
    rapportCesiDto.setNumFacture(cesiRapport.getFacture().getNumFacture());
    rapportCesiDto.setPart(cesiRapport.getPart());
    rapportCesiDto.setTelephone(cesiRapport.getTelephone());
    rapportCesiDto.setTsCreation(cesiRapport.getTsCreation());
    rapportCesiDto.setTypeReclam(cesiRapport.getTypeReclam());
    rapportCesiDto.setTsEtat(cesiRapport.getTsEtat());
    rapportCesiDto.setAnomalie(cesiRapport.getAnomalie());

    return rapportCesiDto;
  }
}
