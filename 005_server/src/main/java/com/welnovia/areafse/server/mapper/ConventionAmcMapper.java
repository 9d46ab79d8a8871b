/*
 * Converts AMC conventions between the AmcConvention entity and ConventionAmcDto. toDto builds a
 * fresh DTO that includes the key. updateFromDto writes DTO values onto an existing entity and
 * leaves its key alone, so a read, edit and write-back round trip keeps the row's identity. Both
 * methods copy the same eighteen business fields, so a field added to the entity or the DTO must
 * be added to both.
 */
package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.server.entity.AmcConvention;

public final class ConventionAmcMapper
{

  public static ConventionAmcDto toDto(AmcConvention amcConvention)
  {
    ConventionAmcDto amcConventionDto = new ConventionAmcDto();
    // The entity key is exposed as cleConvention. It is the only field that updateFromDto does not
    // copy back.
    amcConventionDto.setCleConvention(amcConvention.getCle());
    amcConventionDto.setIdFact(amcConvention.getIdFact());
    amcConventionDto.setIdSignataire(amcConvention.getIdSignataire());
    amcConventionDto.setLibSignataire(amcConvention.getLibSignataire());
    amcConventionDto.setConvGroupee(amcConvention.getConvGroupee());
    amcConventionDto.setTypeConv(amcConvention.getTypeConv());
    amcConventionDto.setCritSecondaire(amcConvention.getCritSecondaire());
    amcConventionDto.setTypeAccord(amcConvention.getTypeAccord());
    amcConventionDto.setNumAmc(amcConvention.getNumAmc());
    amcConventionDto.setLibAmc(amcConvention.getLibAmc());
    amcConventionDto.setDesactivSts(amcConvention.getDesactivSts());
    amcConventionDto.setAiguillageSts(amcConvention.getAiguillageSts());
    amcConventionDto.setUsageAttestPapier(amcConvention.getUsageAttestPapier());
    amcConventionDto.setDreAnnul(amcConvention.getDreAnnul());
    amcConventionDto.setDreRectif(amcConvention.getDreRectif());
    amcConventionDto.setOpReglement(amcConvention.getOpReglement());
    amcConventionDto.setCodeRoutage(amcConvention.getCodeRoutage());
    amcConventionDto.setIdHote(amcConvention.getIdHote());
    amcConventionDto.setDomaine(amcConvention.getDomaine());

    return amcConventionDto;
  }

  /**
   * Overwrites every non-key field of the given entity with the DTO's values, nulls included, so a
   * partly filled DTO clears whatever it leaves empty. Nothing is saved here; persisting the
   * change is up to the caller.
   */
  public static void updateFromDto(AmcConvention amcConvention, ConventionAmcDto amcConventionDto)
  {
    amcConvention.setIdFact(amcConventionDto.getIdFact());
    amcConvention.setIdSignataire(amcConventionDto.getIdSignataire());
    amcConvention.setLibSignataire(amcConventionDto.getLibSignataire());
    amcConvention.setConvGroupee(amcConventionDto.getConvGroupee());
    amcConvention.setTypeConv(amcConventionDto.getTypeConv());
    amcConvention.setCritSecondaire(amcConventionDto.getCritSecondaire());
    amcConvention.setTypeAccord(amcConventionDto.getTypeAccord());
    // The AMC number and label come from the DTO too, so an update can reassign the convention to
    // another AMC.
    amcConvention.setNumAmc(amcConventionDto.getNumAmc());
    amcConvention.setLibAmc(amcConventionDto.getLibAmc());
    amcConvention.setDesactivSts(amcConventionDto.getDesactivSts());
    amcConvention.setAiguillageSts(amcConventionDto.getAiguillageSts());
    amcConvention.setUsageAttestPapier(amcConventionDto.getUsageAttestPapier());
    amcConvention.setDreAnnul(amcConventionDto.getDreAnnul());
    amcConvention.setDreRectif(amcConventionDto.getDreRectif());
    amcConvention.setOpReglement(amcConventionDto.getOpReglement());
    amcConvention.setCodeRoutage(amcConventionDto.getCodeRoutage());
    amcConvention.setIdHote(amcConventionDto.getIdHote());
    amcConvention.setDomaine(amcConventionDto.getDomaine());
  }
}
