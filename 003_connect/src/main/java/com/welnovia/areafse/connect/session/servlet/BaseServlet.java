package com.welnovia.areafse.connect.session.servlet;

import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.ExceptionExportable;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.session.SessionManager;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.GalssConfig;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jibx.runtime.JiBXException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Classe de base à laquelle sont délégués les accès Http.
 * </p>
 * <p>
 * Les accès Http sont dirigés vers ses classes dérivées qui implémentent {@link #processRequest} exclusivement.
 * </p>
 * <p>
 * L'interface avec Http se présente comme suit :
 * <ul>
 * <li>les paramètres sont accessibles par méthodes getParameter de l'objet {@link HttpServletRequest}</li>
 * <li>les erreurs sont remontées par une {@link Exception} éventuellement assortie de son code</li>
 * <ul>
 * </p>
 * 
 */
public abstract class BaseServlet extends HttpServlet {

	/**
	 * UID de la version de la servlet
	 */
	private static final long SERIAL_VERSION_UID = -7232899074356168300L;

	private static final String PARAM_SESSION_ID = "idSession";

	/**
	 * Attribut du servlet context pour stocker le "singleton" non static du session manager
	 */
	private static final String ATTR_SESSION_MANAGER = "AREAFSE_SESSION_MANAGER";

	/**
	 * Logger de la classe.
	 */
	private static Logger logger = LoggerFactory.getLogger(BaseServlet.class.getName());

	/**
	 * <p>
	 * Méthode appelée en cas d'accès par la méthode Http Post.
	 * </p>
	 */
	public final void doPost(final HttpServletRequest aRequest, final HttpServletResponse aResponse) throws IOException {

		// May be null. SessionServlet rejects a null identifier, but other subclasses receive it
		// unchanged.
		String sessionId = aRequest.getParameter(PARAM_SESSION_ID);

		if (logger.isDebugEnabled()) {

			logger.debug("Requête : {}", aRequest.getRequestURL());

			logger.debug("Paramètres : ");
			final Enumeration<?> parameters = aRequest.getParameterNames();
			String parameterName;
			while (parameters.hasMoreElements()) {

				parameterName = (String) parameters.nextElement();

				// Only the length of these two parameters is logged, never their content. A
				// missing value cannot occur here because the name comes from getParameterNames.
				if (parameterName.toLowerCase().equals("contenu") || parameterName.toLowerCase().equals("pj")) {
					logger.debug("\t- {} : (chaîne de {} caractères)", parameterName, aRequest.getParameter(parameterName).length());
				} else {
					String parameterValue = aRequest.getParameter(parameterName);
					if ((parameterName.toLowerCase().equals("codeporteurps") || parameterName.toLowerCase().equals("numagrement")) && parameterValue.trim().length()!=0) {
						// These two values are masked in the logs. An empty or blank value is
						// logged as it is, which shows that it was absent.
						parameterValue = "**********";
					}
					logger.debug("\t- {} : {}", parameterName, parameterValue);
				}
			}
		}

		HTTPResponse response;
		try {
			response = processRequest(aRequest, aResponse, sessionId);

		} catch (final Exception e) {

			logger.error("Exception levée par : {}", aRequest.getRequestURL());
			logger.error("Paramètres : ");
			final Enumeration<?> parameters = aRequest.getParameterNames();
			String parameterName;
			while (parameters.hasMoreElements()) {

				parameterName = (String) parameters.nextElement();
				String parameterValue = aRequest.getParameter(parameterName);
				if ((parameterName.toLowerCase().equals("codeporteurps") || parameterName.toLowerCase().equals("numagrement")) && parameterValue.trim().length()!=0) {
					parameterValue = "**********";
				}
				logger.error("\t- {} : {}", parameterName, parameterValue);
			}

			String libretour = "";
			boolean firstMes = true;

			// on remonte la chaîne des causes pour construire le message
			Throwable currentExp = e;
			final StringBuilder sb = new StringBuilder();
			// Messages of the cause chain are joined with EOL in order. Null or blank messages are
			// skipped, and the flag keeps a separator from appearing before the first kept
			// message.
			do {
				if (!firstMes) {
					sb.append(StringUtil.EOL);
				}
				// When a JiBXException wraps an exportable or structure exception, the wrapper's
				// message is dropped and the cause's message, read on the next pass, is used
				// instead.
				if (currentExp instanceof JiBXException && currentExp.getCause() != null && (currentExp.getCause() instanceof ExceptionExportable || currentExp.getCause() instanceof StructureIncorrecteException)) {
					// on n'utilise pas le message de la JiBXException,
					// seulement celui de sa cause
				} else if (currentExp.getMessage() != null && !currentExp.getMessage().trim().isEmpty()) {

					sb.append(currentExp.getMessage());

					firstMes = false;
				}
				currentExp = currentExp.getCause();
			} while (currentExp != null);

			libretour = sb.toString();

			if (e instanceof ExceptionExportable) {
				// Exportable exceptions supply their own return code and the message is used
				// without a prefix. Any other exception falls back to ERREUR_IMPREVUE with its
				// class name prepended.
				response = new HTTPResponse(((ExceptionExportable) e).getCode(), libretour, sessionId, null);
			} else {
				// The inserts run in reverse order at index 0. The result reads "Type d'erreur non
				// prévu (class X)", then EOL, then the messages.
				sb.insert(0, StringUtil.EOL);
				sb.insert(0, ")");
				sb.insert(0, e.getClass());
				sb.insert(0, "Type d'erreur non prévu (");
				response = new HTTPResponse(CodeRetour.ERREUR_IMPREVUE, sb.toString(), sessionId, null);
				logger.error("TRACE : ", e);
			}

		} finally {

			// the request is end so we clear for the next time the thread is called
			SessionManager.clearCurrentSession();
		}

		// construction du flux de sortie
		aResponse.setContentType("application/xml");

		// pour autoriser les appels Ajax cross-domain :
		aResponse.setHeader("Access-Control-Allow-Origin", AreaFseConfigurator.getInstance().getAccessControlAllowOrigin());
		// The XML body is always written with these headers, even on error. Failures are reported
		// inside the HTTPResponse, not through the HTTP status.
		aResponse.addHeader("Cache-Control", "no-cache");

		// on formate pour sortie : on utilise UTF-8 ou ISO8859 suivant la configuration
		byte[] sortie = XMLFormatter.ObjectToXmlAvecEncodageAsByteArray(response, BindingName.HTTP_REPONSE.getBindingName(), AreaFseConfigurator.getInstance().isEncodageUTF8() ? "UTF-8" : "ISO-8859-1");

		// envoi de la sortie de l'application
		aResponse.getOutputStream().write(sortie);

		logger.debug("return (errCode=[{}], errLib=[{}])", response.getCodeRetour(), response.getLibRetour());
		// new String(sortie) decodes with the platform charset, which may differ from the
		// configured encoding, so the log can show altered characters.
		logger.debug("Flux XML de sortie:{}{}", StringUtil.EOL, new String(sortie));
	}

	/**
	 * <p>
	 * Méthode appelée en cas d'accès par la méthode Http Get.
	 * </p>
	 * <p>
	 * Cette méthode appelle {@link #doPost}.
	 * </p>
	 * 
	 * @param aRequest
	 *            le premier argument de doPost.
	 * @param aResponse
	 *            le second argument de doPost.
	 */
	public final void doGet(final HttpServletRequest aRequest, final HttpServletResponse aResponse) throws IOException {

		// GET is handled exactly like POST, with parameters read the same way.
		this.doPost(aRequest, aResponse);
	}

	/**
	 * <p>
	 * Méthode appelée en cas d'appel Http Ajax par la méthode OPTIONS
	 * (cross-domain)
	 * </p>
	 */
	@Override
	protected void doOptions(final HttpServletRequest aRequest, final HttpServletResponse aResponse) {
		// pour autoriser les appels Ajax cross-domain
		BaseServlet.setCorsHeaders(aResponse);
		// Preflight answers carry only the CORS headers and no body.
		aResponse.setStatus(200);
	}

	/**
	 * Positionne les en-têtes CORS configurés sur la réponse.
	 */
	private static void setCorsHeaders(final HttpServletResponse response) {
		response.setHeader("Access-Control-Allow-Origin", AreaFseConfigurator.getInstance().getAccessControlAllowOrigin());
		response.setHeader("Access-Control-Allow-Methods", AreaFseConfigurator.getInstance().getAccessControlAllowMethods());
		response.setHeader("Access-Control-Allow-Headers", AreaFseConfigurator.getInstance().getAccessControlAllowHeaders());
	}

	/**
	 * <p>
	 * Méthode concrète à réaliser dans les classe qui sont une extension dans le processus métier.
	 * </p>
	 * <p>
	 * Cette méthode permet de créer une tache à appliquer à une session spécifique, éventuellement d'autres opérations
	 * en vue de satisfaire la requête.
	 * </p>
	 * 
	 * @param aRequest
	 *            la requête Http à traiter.
	 * @param response
	 *            réponse Http à la requête.
	 * @param idSession
	 *            identifiant de la session
	 * @return résultat de la requête au format convenu
	 * @throws Exception
	 *             en cas d'erreur du traitement
	 */
	protected abstract HTTPResponse processRequest(HttpServletRequest aRequest, final HttpServletResponse response, final String idSession) throws Exception;

	/**
	 * Accesseur du gestionnaire de sessions, stocké dans le contexte de la servlet et créé au premier appel.
	 */
	public final SessionManager getSessionManager() {
		SessionManager sm = (SessionManager) this.getServletContext().getAttribute(BaseServlet.ATTR_SESSION_MANAGER);
		// This check-then-set is not synchronized. Two concurrent first calls can each create a
		// manager, and the sessions held by the one that gets overwritten are lost.
		if (sm == null) {
			sm = new SessionManager();
			this.getServletContext().setAttribute(BaseServlet.ATTR_SESSION_MANAGER, sm);
		}
		return sm;
	}

	/**
	 * Accesseur de l'instance de {@link GalssConfig}.
	 */
	public static GalssConfig getServiceContext() {
		return GalssConfig.getInstance();
	}

}
