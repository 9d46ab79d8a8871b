package com.welnovia.areafse.connect.cnda.servlet;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet permettant de générer l'extract CNDA.
 *
 */
public class ExtractCndaServlet extends SessionServlet {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -8168398567187785497L;
    /**
     * Logger.
     */
    static Logger logger3 = LoggerFactory.getLogger(ExtractCndaServlet.class.getName());

    /**
     * Paramètre du numéro d'identifiant de la facture.
     */
    private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";

    /**
     * Construit la tâche à exécuter pour traiter la requête.
     *
     * @param request Requête à traiter.
     * @return Tâche à exécuter pour traiter la requête.
     */
    @Override
    protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {
        // Récupère les paramètres de la requête
        String numIdentFact = request.getParameter(NUM_IDENT_FACT_PARAM);

        // The log tag names processRequest although the method is execute; searches of the logs
        // must use this string as it stands.
        logger3.debug("ExtraireCndaServlet.processRequest(idSession=[{}], numIdentFact[{}]])",
                session.getSessionId(), numIdentFact);

        // Vérifie si le numéro d'identifiant de la fature est fourni
        if ((numIdentFact != null) && (!numIdentFact.trim().isEmpty())) {

            // Retourne la tâche à exécuter
            return new ExtractCndaTask(this, session, numIdentFact);
        } else {
            // Null, empty and whitespace-only identifiers all end here; the request never reaches
            // the task.
            logger3.warn("Identifiant de Facturation obligatoire");
            // Thrown before any task exists, so no response handler is involved and the error
            // leaves through the servlet caller.
            throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
        }
    }

}
