package com.welnovia.areafse.connect.session.servlet;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.CommunicationAreaException;
import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.interaction.deport.descriptions.Ecran;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.ejb.EJBException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.openejb.client.ClientRuntimeException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe à hériter par une Servlet s'exécutant dans le cadre d'une Session CPx déjà établie. </br>
 * Ce mécanisme a été mis en place afin d'éviter la duplication de code : les lignes de code communes à toutes les
 * Servlet nécessitant une Session CPx déjà établie (récupération de la session par l'id de session, lecture du
 * résultat du processus etc ..) sont implémentées dans cette classe et
 * une Servlet qui hérite de cette classe aura simplement à implémenter la méthode execute(). </br> A faire à
 * chaque implémentation : <br>
 * <ol>
 * <li>Implémentation de la méthode execute() qui renvoie le processus répondant à la requête spécifique</li>
 * </ol>
 * <p>
 * 
 */
public abstract class SessionServlet extends BaseServlet {

	/**
	 * UID de la version de la servlet
	 */
	private static final long SERIAL_VERSION_UID = -6891899074356168300L;

	/**
	 * Logger de la classe.
	 */
	private static Logger logger2 = LoggerFactory.getLogger(SessionServlet.class.getName());

	/**
	 * Méthode principale de la classe. 
	 * C'est elle qui récupère la session, l'interroge en fonction de l'action à effectuer puis qui traite le 
	 * résultat de l'interrogation.
	 * 
	 * @param request la requête Http
	 * @param response la réponse Http
	 * @param idSession l'identifiant de la session
	 * @throws Exception l'exception renvoyée par le processus
	 */
	@Override
	protected final HTTPResponse processRequest(final HttpServletRequest request, final HttpServletResponse response, final String idSession) throws Exception {

		HTTPResponse httpResponse = null;

		// La Session que l'on va utiliser
		InvoiceSession sessionCourante = null;
		Object resultatTache = null;
		boolean isTacheDemarree = false;

		try {
			// ========== On vérifie la validité de l'ID de Session ==========
			if (idSession == null || idSession.trim().isEmpty()) {
				SessionServlet.logger2.warn("Identifiant de Session obligatoire");
				throw new ParametreInvalideException("Identifiant de Session obligatoire");
			}

			// ========== On récupère la session ==========
			sessionCourante = this.getSessionManager().getSession(idSession);

			// ========== On exécute la méthode propre à la servlet ==========
			sessionCourante.startOperation(this.execute(request, sessionCourante));
			// The flag is set only once startOperation has returned, so the finally block never
			// waits on an operation that was never started.
			isTacheDemarree = true;
			// ========== On récupère le résultat du processus ==========
			resultatTache = sessionCourante.getTaskQueue().nextResult();

			// ========== On détecte le résultat renvoyé par la lecture ==========
			if (resultatTache instanceof Exception) {
				// ---------- Il y a eu une exception ----------
				throw (Exception) resultatTache;

			} else if (resultatTache instanceof Ecran) {
				// ---------- Il ne s'agit pas d'une exception, donc d'un écran ----------
				// on remet à faux la variable isTacheDemarree afin d'empêcher un sessionCourante.waitForCompletion()
				isTacheDemarree = false;
				httpResponse = new HTTPResponse(CodeRetour.INTERACTION, "AreaFSE en attente d'interaction", idSession, resultatTache);

			} else if (resultatTache instanceof HTTPResponse) {
				// ---------- Cas prévu : c'est la réponse normale d'un traitement aboutissant ----------
				httpResponse = (HTTPResponse) resultatTache;

			} else {
				// A null result is not an instance of any checked type, so it ends up in this
				// branch, where getClass() throws a NullPointerException.
				SessionServlet.logger2.error("Type d'objet renvoyé par le processus de lecture de CPx non géré : {}", resultatTache.getClass());
				throw new FatalError("Type d'objet renvoyé par le processus de lecture de CPx non géré : " + resultatTache.getClass());

			}

		} catch (ClientRuntimeException cre) {
			// sessionCourante is assigned only after getSession succeeds, so it is non-null for
			// any communication error raised by execute or by the task.
			sessionCourante.closeAdrSession();
			SessionServlet.logger2.error("ClientRuntimeException remontée au niveau de la servlet principale : ", cre);
			throw new CommunicationAreaException("Problème de communication avec le serveur distant. Si le problème persiste, veuillez contacter l'assistance technique.");
		} catch (EJBException cre) {
			sessionCourante.closeAdrSession();
			SessionServlet.logger2.error("Problème d'EJB remonté au niveau de la servlet principale : ", cre);
			throw new CommunicationAreaException("Problème de communication avec le serveur distant. Si le problème persiste, veuillez contacter l'assistance technique.");
		} catch (CommunicationAreaException ce) {
			sessionCourante.closeAdrSession();
			// The original cause is not chained, so the response carries only this generic
			// message.
			throw new CommunicationAreaException("Problème de communication avec le serveur distant. Si le problème persiste, veuillez contacter l'assistance technique.");
		} finally {

			// ========== On libère le thread de la session si nécessaire ==========
			if (isTacheDemarree) {
				// The request thread blocks here until the session's task finishes, on both
				// success and failure, except after an Ecran.
				sessionCourante.waitForCompletion();
			}
		}

		// Every path that reaches this line has assigned httpResponse; any other path leaves by an
		// exception.
		SessionServlet.logger2.debug("return (errCode=[{}], errLib=[{}], data=[{}])", httpResponse.getCodeRetour(), httpResponse.getLibRetour(), httpResponse.getData());
		return httpResponse;

	}

	/**
	 * Méthode appelée lors de l'exécution d'une tache sur la session. Cette implémentation est à faire au cas par cas
	 * en fonction de la tache désirée. Ainsi, la méthode processRequest peut rester strictement
	 * identique. C'est dans la méthode execute et plus spécifiquement son instance ConfiguredRunnable que les Servlet
	 * auront des particularités.
	 * 
	 * @param request -- HttpServletRequest, requete recue
	 * @param aSession -- InvoiceSession, session sur laquelle on lance l'operation
	 * @return instance ConfiguredRunnable à exécuter sur la session
	 * 
	 */

	protected abstract ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession aSession);

}
