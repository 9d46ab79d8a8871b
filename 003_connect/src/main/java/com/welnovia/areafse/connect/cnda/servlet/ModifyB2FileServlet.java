package com.welnovia.areafse.connect.cnda.servlet;

import com.welnovia.areafse.commons.exception.FormatDateInvalideException;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet permettant de Modifier les fichiers B2.
 *
 */
public class ModifyB2FileServlet extends SessionServlet {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -8168398567187785497L;
    /**
     * Logger.
     */
    static Logger logger6 = LoggerFactory.getLogger(ModifyB2FileServlet.class.getName());

    /**
     * Paramètre du numéro d'identifiant de la facture.
     */
    private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";

    /**
     * Paramètre de la référence du lot.
     */
    private static final String REF_LOT_PARAM = "refLot";

    /**
     * Paramètre de la date d'envoi du lot.
     */
    private static final String DATE_LOT_PARAM = "dateLot";

    /**
     * Paramètre du contenu en base 64 du fichier B2.
     */
    private static final String FICHIER_B2_PARAM = "fichierB2";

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
        // The B2 content parameter is not written to the debug line below.
        String refLot = request.getParameter(REF_LOT_PARAM);
        String dateLot = request.getParameter(DATE_LOT_PARAM);
        // Only checked for being non-blank here; decoding and parsing happen later, in the task.
        String fichierB2 = request.getParameter(FICHIER_B2_PARAM);

        // The log tag uses the name ModifierFichierB2Servlet; searches of the logs must use that
        // string.
        logger6.debug("ModifierFichierB2Servlet.processRequest(idSession=[{}], numIdentFact=[{}], refLot=[{}], dateLot=[{}])", session.getSessionId(), numIdentFact, refLot, dateLot);

        // Vérifie si le numéro d'identifiant de la fature est fourni
        if ((numIdentFact != null) && (!numIdentFact.trim().isEmpty())) {

            // Vérifie que la référence du lot est fourni
            if ((refLot != null) && (!refLot.trim().isEmpty())) {

                // Validation only; the raw date string goes on to the task.
                try {
                    // Parse la date d'envoi du lot
                    DateUtil.parserAAAAMMJJ(dateLot);
                } catch (FormatDateInvalideException e) {
                    // Si la date est invalide, retourne une erreur
                    logger6.warn("Date du Lot invalide : {}", e.getMessage());
                    // Only the cause's message is kept.
                    throw new ParametreInvalideException("Date du Lot invalide : " + e.getMessage());
                }

                // Vérifie que le contenu en base 64 est fourni
                if ((fichierB2 != null) && (!fichierB2.trim().isEmpty())) {

                    // Retourne la tâche à exécuter
                    return new ModifyB2FileTask(this, session, numIdentFact, refLot, dateLot, fichierB2);
                } else {
                    // Missing or blank B2 content; the date has already been checked at this
                    // point.
                    logger6.warn("Contenu B2 en Base 64 obligatoire");
                    throw new ParametreInvalideException("Contenu B2 en Base 64 obligatoire");
                }
            } else {
                // Missing or blank lot reference.
                logger6.warn("Référence du Lot obligatoire");
                throw new ParametreInvalideException("Référence du Lot obligatoire");
            }
        } else {
            // Missing or blank billing identifier.
            logger6.warn("Identifiant de Facturation obligatoire");
            throw new ParametreInvalideException("Identifiant de Facturation obligatoire");
        }
    }
}
