package com.welnovia.areafse.server.service;

import com.welnovia.areafse.commons.dto.teletransmission.aller.MsgAllerPourEnvoiDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.DsnDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.MsgRetourDto;
import com.welnovia.areafse.commons.dto.teletransmission.retour.QuarantaineDto;
import com.welnovia.areafse.commons.service.remoting.TeletransmissionRemote;
import com.welnovia.areafse.server.batch.TeletransmissionService;
import com.welnovia.areafse.server.interceptor.Audited;

import java.util.Date;

import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Every method here checks access on an emitter number rather than a facture role, and codeFact is
 * only forwarded. Transactions are bean-managed, with one per call.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@Audited
@RolesAllowed("areafse")
public class TeletransmissionBean extends BaseBean implements TeletransmissionRemote {

	@Inject
	private TeletransmissionService teletransmissionDao;

	/**
	 * Constructeur par défaut.
	 */
	public TeletransmissionBean() {
	}

	/**
	 * Constructeur prenant un {@link EntityManager} explicite.
	 * 
	 * @param manager
	 *            l'{@link EntityManager} à utiliser
	 */
	public TeletransmissionBean(EntityManager manager) {
		super(manager);
		// The service is built on the given manager because @Inject fields stay null when the bean
		// is created with new.
		this.teletransmissionDao = new TeletransmissionService(manager);
	}

	/**
	 * Sauvegarde un message retour
	 * 
	 * @param codeFact
	 *            la clé de la facture
	 * @param msgRetourDto
	 *            les informations du message retour
	 */
	@Override
	public void enregistrerMsgRetour(final String codeFact, final MsgRetourDto msgRetourDto) {
		// The emitter number comes from the DTO itself, so msgRetourDto must not be null and the
		// check covers whichever emitter it names.
		checkUserAccessByIdentifiant(msgRetourDto.getNumEmetPs());
		try {
			beginTransaction();
			teletransmissionDao.saveMsgRetour(codeFact, msgRetourDto);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Sauvegarde un DSN
	 * 
	 * @param codeFact
	 *            la clé de la facture
	 * @param msg
	 *            le DSN
	 */
	@Override
	public void enregistrerDsn(final String codeFact, final DsnDto msg) {
		// As for the return message, access is checked on the emitter stored in the DSN, not on a
		// parameter.
		checkUserAccessByIdentifiant(msg.getNumEmetPs());
		try {
			beginTransaction();
			teletransmissionDao.saveDsn(codeFact, msg);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Sauvegarde une quarantaine
	 * 
	 * @param codeFact
	 *            la clé de la facture
	 * @param msg
	 *            la quarantaine
	 */
	@Override
	public void enregistrerQuarantaine(final String codeFact, final QuarantaineDto msg) {
		checkUserAccessByIdentifiant(msg.getNumEmetPs());
		try {
			beginTransaction();
			teletransmissionDao.saveQuarantaine(codeFact, msg);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Fournit le prochain message ALLER à envoyer.
	 * 
	 * @param codeFact
	 *            l'IDFACT de la facture qui effectue la télétransmission
	 * @param numEmet
	 *            le numéro d'émetteur
	 * @param indiceGroupe
	 *            l'indice du groupe dont les dossiers doivent être envoyés
	 * @return les informations nécessaires à l'envoi d'un message ALLER
	 */
	@Override
	public MsgAllerPourEnvoiDto recupererMsgAllerAEnvoyer(final String codeFact,
	        final String numEmet, final int indiceGroupe) {
		checkUserAccessByIdentifiant(numEmet);
		MsgAllerPourEnvoiDto msgAller;
		try {
			beginTransaction();
			// indiceGroupe selects which group's dossiers are returned and is passed unchanged.
			msgAller = teletransmissionDao.getMsgAller(codeFact, numEmet, indiceGroupe);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
		return msgAller;
	}

	/**
	 * Marque le message ALLER comme envoyé.
	 * 
	 * @param codeFact
	 *            l'IDFACT de la facture qui effectue la télétransmission
	 * @param numEmet
	 *            le numéro d'émetteur
	 * @param indiceGroupe
	 *            l'indice du groupe correspondant
	 * @param miseAJourSentOn
	 *            la date d'envoi
	 */
	@Override
	public void marquerMsgAllerCommeExpedie(final String codeFact, final String numEmet,
	        final int indiceGroupe, final Date miseAJourSentOn) {
		checkUserAccessByIdentifiant(numEmet);
		try {
			beginTransaction();
			teletransmissionDao
			        .recordAllerDate(codeFact, numEmet, indiceGroupe, miseAJourSentOn);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}

	/**
	 * Marque le message ALLER comme étant en anomalie.
	 * 
	 * @param codeFact
	 *            l'IDFACT de la facture qui effectue la télétransmission
	 * @param numEmet
	 *            le numéro d'émetteur
	 * @param indiceGroupe
	 *            l'indice du groupe correspondant
	 * @param miseAJourSentOn
	 *            la date d'envoi
	 * @param raison
	 *            la raison de l'anomalie
	 */
	@Override
	public void marquerMsgAllerEnAnomalie(final String codeFact, final String numEmet,
	        final int indiceGroupe, final Date miseAJourSentOn, final String raison) {
		checkUserAccessByIdentifiant(numEmet);
		try {
			beginTransaction();
			// The date and the reason are recorded in one transaction, so a failure keeps neither.
			teletransmissionDao.recordAllerDateAndNum(codeFact, numEmet, indiceGroupe,
			        miseAJourSentOn, raison);
		} catch (Throwable e) {
			rollbackTransaction();
			throw e;
		}
		endTransaction();
	}
}
