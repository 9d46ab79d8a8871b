/*
 * Feeds a client's answer back into a session task that is paused on a remote display, then
 * returns what that task produces next. It checks the session id, the interaction XML and that
 * isDeportAffichage is on. It parses the XML into an AbstractDeporteReponse, delivers it to the
 * session, and takes the task's next result from the session's task queue. A new Ecran is answered
 * right away, while any other outcome makes the request wait for the task to complete.
 */
package com.welnovia.areafse.connect.interaction2;

import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran;
import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.BaseServlet;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;

import java.io.StringReader;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InteragirServlet extends BaseServlet {
	
	private static final long serialVersionUID = 4432354306239832889L;
	private static Logger logger = LoggerFactory.getLogger(InteragirServlet.class.getName());
	private static final String INTERACTION_PARAM = "interaction";
	/**
	 * Champs : idSession
	 * Champs : interaction => Une AbstractDeportReponse
	 * 
	 * Peut renvoyer une des réponses suivantes
	 * Ecran
	 * HTTPResponse
	 * Exception
	 */
	@Override
	@SneakyThrows
	public final HTTPResponse processRequest(HttpServletRequest request, HttpServletResponse response, String idSession) {
		
		// Decides whether finally waits for the task to finish; it becomes true only after the
		// response has been delivered to the session.
		boolean shouldWait = false ;
		InvoiceSession session = null;
		Object continuationResult = null;

		try {
			String interaction = request.getParameter(INTERACTION_PARAM);
			
			// Contrôles
			logger.debug("InteragirServlet.processRequest(idSession=[{}])", idSession);
			
			if (idSession == null || idSession.trim().isEmpty()) {
				logger.warn("Identifiant de Session obligatoire");
				throw new ParametreInvalideException("Identifiant de Session obligatoire");
			}
			
			if (interaction == null || interaction.trim().isEmpty()) {
				logger.warn("Interaction obligatoire");
				throw new ParametreInvalideException("Interaction obligatoire");
			}

			// Interactions are refused outright when isDeportAffichage is false, before the
			// session is even looked up.
			if (!AreaFseConfigurator.getInstance().isDeportAffichage()) {
				logger.warn("Cette fonction ne peut être appelé que si le déport d'affichage est activé");
				throw new ParametreInvalideException("Cette fonction ne peut être appelé que si le déport d'affichage est activé");
			}
			
			// Récupération de la sesssion
			session = getSessionManager().getSession(idSession);
						
			AbstractDeporteReponse reponse = (AbstractDeporteReponse) XMLFormatter.XmlToObject(new StringReader(interaction), BindingName.INTERACTION.getBindingName(), AbstractDeporteReponse.class);
			session.deliverResponse(reponse);

			shouldWait = true;
			
			continuationResult = session.getTaskQueue().nextResult();

			// A queued exception is rethrown as is; @SneakyThrows lets this checked throw pass
			// without a throws clause, and finally still waits for the task.
			if (continuationResult instanceof Exception) {
				throw (Exception) continuationResult;
			}
			if (continuationResult instanceof Ecran) {
				// The task has produced another screen, so waiting is cancelled and the Ecran is
				// returned with CodeRetour.INTERACTION for the client's next interaction call.
				shouldWait = false;
				return new HTTPResponse(CodeRetour.INTERACTION, "AreaFSE en attente d'interaction", idSession, continuationResult);
			} else if (continuationResult instanceof HTTPResponse) {
				return (HTTPResponse) continuationResult;
			} else {
				logger.error("Type d'objet renvoyé par le processus en cours non géré : {}", continuationResult.getClass());
				throw new FatalError("Type d'objet renvoyé par le processus en cours non géré : " + continuationResult.getClass());
			}

		} finally {
			// After a final HTTPResponse, a rethrown exception or an unhandled type, the request
			// waits for the task to complete before returning; failures before delivery leave
			// shouldWait false and skip the wait.
			if (shouldWait) {
				session.waitForCompletion();
			}
		}
	}

}
