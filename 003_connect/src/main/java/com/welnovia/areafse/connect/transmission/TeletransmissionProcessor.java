package com.welnovia.areafse.connect.transmission;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.ModeActivationSCOR;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.factory.AdrSession;
import com.welnovia.areafse.connect.http.HttpMessageReceiver;
import com.welnovia.areafse.connect.http.MessageSender;
import com.welnovia.areafse.connect.recap.ScorCdRomBuilder;
import com.welnovia.areafse.connect.util.CndaConfigurator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enchaîne la télétransmission d'un PS : émission des messages en attente, réception des
 * retours, traitement des ARL, retours SCOR et CESI, gravure SCOR en mode repli CD-ROM.
 * <p>
 * Les utilisateurs AreaOnLine passent par HTTP, les autres par la messagerie (SMTP / POP3).
 */
public final class TeletransmissionProcessor {

	private static final Logger logger = LoggerFactory.getLogger(TeletransmissionProcessor.class);

	/** Fin des adresses SCOR des caisses (01.751@01.scor.rss.fr, en CNDA 01.349@01.cnda.scor.rss.fr) */
	private static final String DOMAINE_SCOR = ".rss.fr";

	/** Paramètres du PS */
	private final ParamPsDto paramPs;

	/**
	 * Constructeur.
	 * @param paramPs paramètres du PS
	 */
	public TeletransmissionProcessor(ParamPsDto paramPs) {
		this.paramPs = paramPs;
	}

	/**
	 * Télétransmet pour le PS.
	 * 
	 * @param afficheur afficheur
	 * @param session services d'AreaFSE
	 * @param envoyer <code>true</code> pour émettre les messages en attente avant la réception
	 */
	public void processTransmission(Afficheur afficheur, AdrSession session, boolean envoyer) {
		String idFact = paramPs.getIdFact();
		String numEmet = paramPs.getParamEmet().getNumEmet();

		// Les services d'émission et de retours travaillent sous la session de l'émetteur
		String jeton = session.getGestionSessions().ouvrirSession(numEmet);
		try {
			// Émission
			if (envoyer) {
				logger.debug("Émission des messages en attente ({})", idFact);
				// AOL users send over HTTP, the others over SMTP; reception below makes the same
				// choice.
				Emission emission = paramPs.isUtilisateurAol() ? new MessageSender(paramPs) : new SmtpSender(paramPs);
				emission.sendTeletransmission(session.getTeletransmission(), jeton);

				// Lots SCOR des FSE expédiées : constitution (chaque lot suit le précédent) puis préparation
				if (paramPs.getParamScor() != null) {
					boolean testScor = new CndaConfigurator().isActivation();
					String dernierLot = null;
					// Each call receives the previous lot, starting from null. A null return ends
					// the loop.
					while ((dernierLot = session.getScor().constituerProchainLot(jeton, paramPs, dernierLot, testScor, DOMAINE_SCOR)) != null) {
						logger.debug("Lot SCOR constitué : {}", dernierLot);
					}
					// Repeats until preparerProchainLot returns false.
					while (session.getScor().preparerProchainLot(jeton, paramPs, testScor, DOMAINE_SCOR)) {
						logger.debug("Lot SCOR préparé ({})", idFact);
					}
				}
				// Runs whenever envoyer is true, even without SCOR parameters.
				emission.sendScor(session.getScor(), jeton);
			}

			// Réception
			logger.debug("Réception des retours ({})", idFact);
			// Reception always runs, even when envoyer is false.
			Reception reception = paramPs.isUtilisateurAol() ? new HttpMessageReceiver(paramPs) : new Pop3Receiver(paramPs);
			reception.receive(afficheur, session.getTeletransmission(), jeton);

			// Traitement des retours
			new ArlReturnHandler(paramPs).processReturns(session.getGestionRetours(), jeton);
			// ARL, then SCOR, then CESI returns are handled in that order under the same token.
			session.getScor().gererRetoursScor(jeton, paramPs, false, null);
			session.getSuiviTiersPayant().gererRetoursCesi(jeton, paramPs);

			// Gravure des lots SCOR en mode repli CD-ROM
			if (paramPs.getParamScor() != null && paramPs.getParamScor().getMode() == ModeActivationSCOR.REPLI_CDROM) {
				new ScorCdRomBuilder(paramPs).graverCdRom(afficheur, session.getScor(), jeton);
			}
		} finally {
			session.getGestionSessions().fermerSession(jeton, numEmet);
		}
	}
}
