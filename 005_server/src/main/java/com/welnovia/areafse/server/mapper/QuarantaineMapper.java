package com.welnovia.areafse.server.mapper;

import com.welnovia.areafse.commons.dto.extract.autres.AutreRetourDto;
import com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.QuarantaineDto;
import com.welnovia.areafse.commons.enums.EtatQuarantaine;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;
import com.welnovia.areafse.server.entity.Quarantaine;
import com.welnovia.areafse.server.util.NonSvMessage;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Mappeurs entre les différentes entités et DTO liés à la quarantaine.
 */
public final class QuarantaineMapper {

  /**
   * Construction d'une {@link Quarantaine} à partir de son {@link QuarantaineDto}.
   * <p>
   * Les champs tels que {@link Quarantaine#tsEnvoi}, {@link Quarantaine#tsReception} entre autres sont renseignés,
   * ainsi que {@link Quarantaine#tsEtat} qui reçoit l'instant courant.
   * <p>
   * En revanche les champs liés à la construction {@link Quarantaine#cleQuarantaine} et
   * {@link Quarantaine#tsQuarantaine} ne sont pas renseignés.
   *
   * @param pQuarantaineDto
   *          DTO à partir duquel faire le mapping.
   * @return la nouvelle entité à persister.
   */
  public static Quarantaine toEntity(final QuarantaineDto pQuarantaineDto) {
    // cleQuarantaine and tsQuarantaine are left unset here.
    final Quarantaine quarantaine = new Quarantaine();

    // The dates are optional: a null date leaves the timestamp null instead of throwing.
    if (pQuarantaineDto.getDateEnvoi() != null) {
      quarantaine.setTsEnvoi(new Timestamp(pQuarantaineDto.getDateEnvoi().getTime()));
    }
    if (pQuarantaineDto.getDateReception() != null) {
      quarantaine.setTsReception(new Timestamp(pQuarantaineDto.getDateReception().getTime()));
    }
    quarantaine.setAdrEmet(pQuarantaineDto.getAdrEmet());
    quarantaine.setAdrDest(pQuarantaineDto.getAdrDest());
    quarantaine.setSubject(pQuarantaineDto.getSubject());
    quarantaine.setContentType(pQuarantaineDto.getContentType());
    quarantaine.setEncodage(pQuarantaineDto.getEncodage());
    quarantaine.setContentDesc(pQuarantaineDto.getContentDesc());
    quarantaine.setContenu(pQuarantaineDto.getContenu());
    quarantaine.setLibErr(pQuarantaineDto.getLibErr());
    quarantaine.setNumEmetPs(pQuarantaineDto.getNumEmetPs());
    // Every new entity starts in state NOUVEAU, whatever the DTO holds.
    quarantaine.setEtat(EtatQuarantaine.NOUVEAU);
    // tsEtat records the moment of mapping, not the sending or receiving time.
    quarantaine.setTsEtat(new Timestamp(System.currentTimeMillis()));

    return quarantaine;
  }

  /**
   * Fabrication d'un {@link AutreRetourDto} à partir d'une entité {@link Quarantaine}.
   *
   * @param pQuarantaine
   *          Le message non SV.
   * @return l'autre retour correspondant au message non SV.
   */
  private static AutreRetourDto toAutreRetour(final Quarantaine pQuarantaine) {
    // The label concatenates the sender, subject and reason. A null value appears as the text
    // "null".
    final AutreRetourDto autreRetour = new AutreRetourDto();
    autreRetour.setTypeRetour(TypeFichierRetour.NON_SV);
    autreRetour.setLibelle("Réception d'un message non SESAM-Vitale ou mal formaté [Émetteur : " + pQuarantaine.getAdrEmet() + " / Objet : " + pQuarantaine.getSubject() + " / Motif : " + pQuarantaine.getLibErr() + "].");
    // This requires tsEtat to be set. Entities built by toEntity always have it.
    autreRetour.setDateTraitement(new Date(pQuarantaine.getTsEtat().getTime()));
    autreRetour.setIdRetour(pQuarantaine.getCleQuarantaine());
    return autreRetour;
  }

  /**
   * Construction d'un {@link AutreRetourDto} à partir d'un DTO du module de retour {@link NonSvMessage}.
   *
   * @param pMessage
   *          Le DTO à transformer.
   * @return l'autre retour correspondant au message non SV.
   */
  public static AutreRetourDto toAutreRetourFromMessage(final NonSvMessage pMessage) {
    final AutreRetourDto autreRetour = new AutreRetourDto();
    autreRetour.setTypeRetour(TypeFichierRetour.NON_SV);
    autreRetour.setLibelle("Réception d'un message non SESAM-Vitale ou mal formaté [Émetteur : " + pMessage.getEmetteur()
            + " / Objet : " + pMessage.getObjet() + " / Motif : " + pMessage.getMotif() + "].");
    // The processing date must be non-null, or getTime() throws.
    autreRetour.setDateTraitement(new Date(pMessage.getDateTraitement().getTime()));
    autreRetour.setIdRetour(pMessage.getIdRetour());
    return autreRetour;
  }

  /**
   * Construction d'un {@link RecuperationRetourDto} à partir d'un objet de type {@link Quarantaine}.
   * <p>
   * En sus du type de retour, les champs suivant seront renseignés : identifiant du retour, adresse de l'émetteur,
   * objet et contenu.
   *
   * @param pQuarantaine
   *          le message SV mal formaté.
   * @return Le DTO correspondant.
   */
  public static RecuperationRetourDto toRecuperationRetour(final Quarantaine pQuarantaine) {
    final RecuperationRetourDto retour = new RecuperationRetourDto();
    retour.setTypeRetour(TypeFichierRetour.NON_SV);
    retour.setIdRetour(pQuarantaine.getCleQuarantaine());
    retour.setAdrEmet(pQuarantaine.getAdrEmet());
    retour.setObjet(pQuarantaine.getSubject());
    // The file name is always null for a message of this type.
    retour.setNomFic(null);
    retour.setContenu(pQuarantaine.getContenu());
    return retour;
  }
}
