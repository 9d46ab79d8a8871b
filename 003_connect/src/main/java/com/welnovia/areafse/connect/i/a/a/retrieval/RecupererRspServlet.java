/*
 * Checks a request for one specific RSP and builds the task that fetches it. The billing
 * identifier must be non-blank and the RSP key must parse as an int; failures are logged and
 * thrown as ParametreInvalideException. The task is built from the session and the parsed RSP key.
 */
package com.welnovia.areafse.connect.i.a.a.retrieval;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet de récupération d'un RSP précis.
 * 
 */
public class RecupererRspServlet extends SessionServlet {

    /**
     * ID de sérialisation de la servlet.
     */
    private static final long serialVersionUID = 7474988495101607986L;

    /**
     * Logger.
     */
    static Logger LOGGER = LoggerFactory.getLogger(RecupererRspServlet.class.getName());

    /**
     * Paramètre : identifiant de facturation.
     */
    private static final String PARAM_NUM_IDENT_FACT = "numIdentFact";

    /**
     * Paramètre : clé RSP.
     */
    private static final String PARAM_CLE_RSP = "cleRsp";

    @Override
    protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {

        // Récupération des paramètres
        String idFact = request.getParameter(PARAM_NUM_IDENT_FACT);
        // The RSP key has no separate presence test; the parse below covers that case.
        String cleRspStr = request.getParameter(PARAM_CLE_RSP);

        // This is the only check on the identifier; no length or digit rule applies here.
        if (idFact == null || idFact.trim().isEmpty()) {
            LOGGER.warn("Identifiant de Facturation obligatoire");
            throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
        }
        int cleRsp;
        try {
            // A missing key gives null, which parseInt rejects, so it is reported as non-numeric.
            cleRsp = Integer.parseInt(cleRspStr);
        } catch (NumberFormatException nfe) {
            LOGGER.warn("Clé Rsp non numérique");
            throw new ParametreInvalideException("Clé Rsp non numérique");
        }

        // The task receives only the parsed RSP key besides the session.
        return new RecupererRspTask(this, session, cleRsp);

    }

}
