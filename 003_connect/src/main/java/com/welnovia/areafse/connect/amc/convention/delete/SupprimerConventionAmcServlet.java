/*
 * Validates the six parameters of a convention deletion request and, if every check passes, builds
 * the task that performs the deletion within the caller's session. execute reads the parameters
 * and checks them in a fixed order. At the first failure it logs a warning and throws
 * ParametreInvalideException. Only when no check fails does it return a SupprimerConventionAmcTask
 * carrying the values, with typeAccord normalised.
 */
package com.welnovia.areafse.connect.amc.convention.delete;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupprimerConventionAmcServlet extends SessionServlet {
    private static final long serialVersionUID = 7474988495101607986L;

    static Logger logger = LoggerFactory.getLogger(SupprimerConventionAmcServlet.class.getName());

    /**
     * These are the request parameter names that execute reads, so clients must send exactly these
     * keys.
     */
    private static final String paramNumIdentFact = "numIdentFact";

    private static final String paramIdSignataire = "idSignataire";

    private static final String paramTypeConv = "typeConv";

    private static final String paramCritSecondaire = "critSecondaire";

    private static final String paramNumAmc = "numAMC";

    private static final String paramTypeAccord = "typeAccord";

    public SupprimerConventionAmcServlet() { }

    @Override
    protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession invoiceSession) {
        String numIdentFact = request.getParameter(paramNumIdentFact);
        String idSignataire = request.getParameter(paramIdSignataire);
        String typeConv = request.getParameter(paramTypeConv);
        String critSecondaire = request.getParameter(paramCritSecondaire);
        String numAmc = request.getParameter(paramNumAmc);
        String typeAccord = request.getParameter(paramTypeAccord);

        logger.debug("SupprimerOrganismeServlet.processRequest(idSession=[{}], numIdentFact=[{}], idSignataire=[{}], typeConv=[{}], critSecondaire=[{}], numAMC=[{}],  typeAccord=[{}])", invoiceSession.getSessionId(), numIdentFact, idSignataire, typeConv, critSecondaire, numAmc, typeAccord);

        // A missing or blank numIdentFact is rejected first, so the format check below never sees
        // null.
        if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
            logger.warn("Numéro d'Identification de Facturation obligatoire");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
        } else if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
            logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
        } else {
            // These four parameters are rejected only when absent. An empty or all-space value
            // passes unchanged to the task, as the messages say a blank value is meaningful.
            if (idSignataire == null) {
                logger.warn("Identifiant Signataire obligatoire (valeur à blanc significative)");
                throw new ParametreInvalideException(
                        "Identifiant Signataire obligatoire (valeur à blanc significative)");
            }
            if (typeConv == null) {
                logger.warn("Type Convention obligatoire (valeur à blanc significative)");
                throw new ParametreInvalideException("Type Convention obligatoire");
            }
            if (critSecondaire == null) {
                logger.warn("Critère Secondaire obligatoire");
                throw new ParametreInvalideException("Critère Secondaire obligatoire");
            }
            if (numAmc == null) {
                logger.warn("N° AMC obligatoire");
                throw new ParametreInvalideException("N° AMC obligatoire");
            }
            if (typeAccord == null || typeAccord.trim().isEmpty()) {
                logger.warn("Type Accord obligatoire (valeur 'H' ou 'T')");
                throw new ParametreInvalideException("Type Accord obligatoire (valeur 'H' ou 'T')");
            } else {
            	// The value is normalised before the comparison, so " h " becomes "H" and passes.
            	// The task receives the normalised value, not the raw one.
            	typeAccord = typeAccord.trim().toUpperCase();
            	if (!"H".equals(typeAccord) && !"T".equals(typeAccord)) {
                    logger.warn("Valeur 'H' ou 'T' uniquement pour Type Accord");
                    throw new ParametreInvalideException("Valeur 'H' ou 'T' uniquement pour Type Accord");            		
            	}
            }
        }

        // Execution reaches this line only when no check threw, so no task is ever built for an
        // invalid request.
        return new SupprimerConventionAmcTask(this, invoiceSession, numIdentFact, idSignataire, typeConv, critSecondaire, numAmc, typeAccord);
    }
}
