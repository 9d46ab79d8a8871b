/*
 * Handles the teletransmission exchanges with an emitter: each call first refreshes the session
 * through SessionLockService with the session id and emitter number, then delegates. Return
 * messages, DSNs and quarantines go to RetourMessageProcessor. Outgoing messages are read, and
 * their send results recorded, through MsgAllerStateService, addressed by emitter number and
 * offset.
 */
package com.welnovia.areafse.server.batch;

import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.DsnDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.MsgRetourDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.QuarantaineDto;

import java.util.Date;

import javax.inject.Inject;
import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TeletransmissionService
{
  private static Logger logger = LoggerFactory.getLogger(TeletransmissionService.class.getName());
  @Inject
  private SessionLockService emetteurDao;
  @Inject
  private RetourMessageProcessor retourDao;
  @Inject
  private MsgAllerStateService allerDao;
  
  public TeletransmissionService() {}
  
  public TeletransmissionService(EntityManager entityManager)
  {
    this.emetteurDao = new SessionLockService(entityManager);
    this.retourDao = new RetourMessageProcessor(entityManager);
    this.allerDao = new MsgAllerStateService(entityManager);
  }
  
  public final void saveMsgRetour(String idSession, MsgRetourDto msgRetourDto)
  {
    // The emitter number comes from the received DTO. If the refresh throws, the message is not
    // handled.
    this.emetteurDao.rafraichirSession(idSession, msgRetourDto.getNumEmetPs());
    this.retourDao.handleMsgRetour(msgRetourDto);
  }
  
  public final void saveDsn(String idSession, DsnDto dsnDto)
  {
    this.emetteurDao.rafraichirSession(idSession, dsnDto.getNumEmetPs());
    this.retourDao.handleDsn(dsnDto);
  }
  
  public final void saveQuarantaine(String idSession, QuarantaineDto quarantaineDto)
  {
    this.emetteurDao.rafraichirSession(idSession, quarantaineDto.getNumEmetPs());
    this.retourDao.handleQuarantaine(quarantaineDto);
  }
  
  /**
   * offset is passed unchanged to getMsgAllerPourEnvoi together with the emitter number.
   */
  public final MsgAllerPourEnvoiDto getMsgAller(String idSession, String numEmetPs, int offset)
  {
    this.emetteurDao.rafraichirSession(idSession, numEmetPs);
    return this.allerDao.getMsgAllerPourEnvoi(numEmetPs, offset);
  }
  
  public final void recordAllerDate(String idSession, String numEmetPs, int offset, Date dataAller)
  {
    this.emetteurDao.rafraichirSession(idSession, numEmetPs);
    this.allerDao.markAsSent(numEmetPs, offset, dataAller);
  }
  
  /**
   * Unlike recordAllerDate, this method also passes the outgoing number and goes through
   * markAsSmtpError instead of markAsSent.
   */
  public final void recordAllerDateAndNum(String idSession, String numEmetPs, int offset, Date dataAller, String numAller)
  {
    this.emetteurDao.rafraichirSession(idSession, numEmetPs);
    this.allerDao.markAsSmtpError(numEmetPs, offset, dataAller, numAller);
  }
}
