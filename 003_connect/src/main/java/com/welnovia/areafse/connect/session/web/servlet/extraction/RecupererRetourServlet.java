/*
 * Checks the parameters of a request for one return on an invoice and builds a RecupererRetourTask
 * from them, which is handed back to the SessionServlet caller. The billing identifier, the
 * numeric return id and the return type are checked in that order. The first failure raises
 * ParametreInvalideException. The type text is converted through TypeFichierRetour.getFromName
 * before the task is built.
 */
package com.welnovia.areafse.connect.session.web.servlet.extraction;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet gérant le traitement des retours sur facture.
 *
 */
public class RecupererRetourServlet extends SessionServlet {

	private static final long serialVersionUID = 7474988495101607986L;
	static Logger logger = LoggerFactory.getLogger(RecupererRetourServlet.class.getName());

	/** Paramètre NUM_IDENT_FACT. */
	private static final String numIdentFactParam = "numIdentFact";

	/** Paramètre ID_RETOUR. */
	private static final String idRetourParam = "idRetour";

	/** Paramètre TYPE_RETOUR. */
	private static final String typeRetourParam = "typeRetour";

	/**
	 * Vérification des paramètres et initialisation d'une tâche de traitement.
	 * @param req objet requête HTTP.
	 * @param session session applicative.
	 * @return tâche de traitement HTTP de la requête.
	 */
	@Override
	protected final ConfiguredRunnable execute(
			final HttpServletRequest req,
			final InvoiceSession session) {

		// extraction paramètres requête
		String numIdentFact = req.getParameter(this.numIdentFactParam);
		String idRetourText = req.getParameter(this.idRetourParam);
		String typeRetourText = req.getParameter(this.typeRetourParam);

		logger.debug("RecupererRetourServlet.processRequest(idSession=[{}], numIdentFact[{}],"
				+ " idRetour[{}], typeRetour[{}])",
				session.getSessionId(), numIdentFact, idRetourText, typeRetourText);

		// analyse paramètres requête
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			logger.warn("Identifiant de Facturation obligatoire");
			throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
		} else if (idRetourText == null || idRetourText.trim().isEmpty()) {
			logger.warn("Identifiant Retour obligatoire");
			throw new ParametreInvalideException("Identifiant Retour obligatoire");
		} else {
			// The -1 start value is never used, because a failed parse throws before idRetour is
			// read.
			int idRetour = -1;

			try {
				// The blank check trimmed the text but this parse does not, so " 12" is rejected
				// while "-5" is accepted.
				idRetour = Integer.parseInt(idRetourText);
			} catch (NumberFormatException ex) {
				logger.warn("Identifiant Retour non numérique");
				throw new ParametreInvalideException("Identifiant Retour non numérique");
			}

			// Conversion du type retour en enumeration
			TypeFichierRetour typeRetour = null;

			// The type is checked only after the id parses, so a request with a non-numeric id and
			// no type reports the id error.
			if (typeRetourText == null || typeRetourText.trim().isEmpty()) {
				logger.warn("Type Retour obligatoire");
				throw new ParametreInvalideException("Type Retour obligatoire");
			} else {
				try {
					// The untrimmed text is passed. An unknown value raises
					// ValeurChampInterditeException, which is rethrown as
					// ParametreInvalideException quoting the raw value.
					typeRetour = TypeFichierRetour.getFromName(typeRetourText);
				} catch (ValeurChampInterditeException ex) {
					logger.warn("Type Retour ne peut prendre la valeur : {}", typeRetourText);
					throw new ParametreInvalideException("Type Retour ne peut prendre la valeur : " + typeRetourText);
				}
			}

			// The identifier goes to the task untrimmed, exactly as it was received.
			return new RecupererRetourTask(this, session, numIdentFact,
					idRetour, typeRetour);
		}
	}

}
