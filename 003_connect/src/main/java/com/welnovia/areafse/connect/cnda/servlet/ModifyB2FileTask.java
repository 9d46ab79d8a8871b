package com.welnovia.areafse.connect.cnda.servlet;

import com.welnovia.areafse.commons.dto.cnda.FichierB2;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.io.StringReader;

/**
 * Tâche permettant de modifier le fichier B2 à expédier au CNDA.
 *
 */
final class ModifyB2FileTask extends ConfiguredRunnable {

    /**
     * Numéro d'identifiant de la facture.
     */
    private String numIdentFact;
    /**
     * Référence du lot.
     */
    private String refLot;
    /**
     * Date d'envoi du lot.
     */
    private String dateLot;
    /**
     * Contenu en base 64 du fichier B2.
     */
    private String base64Content;

    /**
     * Servlet.
     */
    private ModifyB2FileServlet servlet;

    /**
     * Crée une tâche.
     * @param servlet Servlet associée à la tâche.
     * @param session Contexte de session de la requête.
     * @param numIdentFact Numéro d'identifiant de la facture
     * @param refLot Référence du lot
     * @param dateLot Date d'envoi du lot
     * @param base64Content Contenu en base 64 du fichier B2
     */
    public ModifyB2FileTask(final ModifyB2FileServlet servlet, final InvoiceSession session,
            final String numIdentFact, final String refLot, final String dateLot, final String base64Content) {
        // Appelle le constructeur parent
        super(session);

        // Initialise la servlet associée à la tâche
        this.servlet = servlet;

        // Initialise les propriétés de la tâche
        this.numIdentFact = numIdentFact;
        // Stored as received; the checks were all done in the servlet.
        this.refLot = refLot;
        this.dateLot = dateLot;
        // Kept as the request text; it is only turned into bytes in execute.
        this.base64Content = base64Content;
    }

    /**
     * Exécute la tâche.
     */
    @Override
    public final void execute() {
        // Initialise la réponse
        Object response;

        // Any failure in parsing or in the update becomes the error response.
        ModifyB2FileServlet.logger6.debug("Début du processus de modification des fichiers (CNDA)");

        // Traite la tâche et la réponse en cas d'erreur
        FichierB2 fichierB2;
        // The content is handed straight to XMLFormatter as XML; it is not decoded from base 64
        // here. Malformed content ends up
        // as the error response and nothing is stored.
        try {
            // Désérialise le fichier à modifier
            fichierB2 = (FichierB2) XMLFormatter.XmlToObject(new StringReader(base64Content),
                    BindingName.CNDA_FICHIER_B2.getBindingName(), FichierB2.class);

            // Met à jour le fichier B2
            context.getAdrSession().getCnda().majFichierB2(numIdentFact, refLot, dateLot, fichierB2.getContenu());

            // Crée la réponse
            response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);

        } catch (Exception e) {
            // Gère l'erreur
            response = e;
        }

        // Renvoie la réponse
        context.getTaskQueue().putResult(response);

        // Logged once the response has been sent in either path.
        ModifyB2FileServlet.logger6.debug("Fin du processus de  modification des fichiers (CNDA)");
    }
}
