package com.welnovia.areafse.connect.cnda.servlet;

import com.welnovia.areafse.commons.dto.cnda.FichierB2;
import com.welnovia.areafse.commons.enums.CndaAnomaliesB2;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tâche permettant de générer une anomalie dans le fichier B2 à expédier au CNDA.
 *
 */
final class GenerateB2AnomaliesTask extends ConfiguredRunnable {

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
     * Type d'anomalie à appliquer.
     */
    private CndaAnomaliesB2 anomaly;

    /**
     * Servlet.
     */
    private GenerateB2AnomaliesServlet servlet;

    /**
     * Crée une tâche.
     *
     * @param servlet Servlet associée à la tâche.
     * @param session Contexte de session de la requête.
     * @param numIdentFact Numéro d'identifiant de la facture
     * @param refLot Référence du lot
     * @param dateLot Date d'envoi du lot
     * @param anomaly Type d'anomalie à appliquer
     */
    public GenerateB2AnomaliesTask(final GenerateB2AnomaliesServlet servlet, final InvoiceSession session,
            final String numIdentFact, final String refLot, final String dateLot, final CndaAnomaliesB2 anomaly) {
        // Appelle le constructeur parent
        super(session);

        // Initialise la servlet associée à la tâche
        this.servlet = servlet;

        // Initialise les propriétés de la tâche
        this.numIdentFact = numIdentFact;
        // Values are stored as received; every check was done in the servlet before the task was
        // built.
        this.refLot = refLot;
        this.dateLot = dateLot;
        this.anomaly = anomaly;
    }

    /**
     * Exécute la tâche.
     */
    @Override
    public final void execute() {
        // Initialise la réponse
        Object response;

        // From here on, any exception becomes the response object instead of escaping the task.
        GenerateB2AnomaliesServlet.logger4.debug("Début du processus de génération des anomalies B2");

        // Traite la tâche et la réponse en cas d'erreur
        try {
            // Récupère le fichier B2 à expédier
            FichierB2 fichierB2 = context.getAdrSession().getCnda().recupererFichierAExpedier(numIdentFact, refLot, dateLot);

            // Génère l'anomalie
            switch (anomaly) {

                // Both cases change the array from getContenu() in place; the same array is then
                // written back by majFichierB2, so the change only persists if getContenu returns
                // the stored array each time.
                case MODIFIER_VERSION_NORME_TYPE000:
                    applyVersionNorm(fichierB2.getContenu());
                    break;

                // refLot is compared with a 3-byte field inside the type 1 records.
                case MODIFIER_ACTE_2EME_FACTURE:
                    applySecondInvoiceMark(fichierB2.getContenu(), refLot);
                    break;

                // Throwing here skips majFichierB2, so an anomaly type the switch does not handle
                // leaves the stored file unchanged.
                default:
                    GenerateB2AnomaliesServlet.logger4.error("Type d'anomalie non gérée : {}", anomaly);
                    throw new UnsupportedOperationException("Type d'anomalie non gérée : " + anomaly);
            }

            // Met à jour le fichier B2
            context.getAdrSession().getCnda().majFichierB2(numIdentFact, refLot, dateLot, fichierB2.getContenu());

            // Crée la réponse
            response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);

        } catch (Exception error) {
            // Gère l'erreur
            response = error;
        }

        // Renvoie la réponse
        context.getTaskQueue().putResult(response);

        GenerateB2AnomaliesServlet.logger4.debug("Fin du processus de génération des anomalies B2");
    }

    /**
     * Overwrites bytes 65 and 66 of the first 128-byte record with the characters 'C' and '5'.
     * Content shorter than 67 bytes throws ArrayIndexOutOfBoundsException, which execute sends
     * back as the error response.
     */
    private static void applyVersionNorm(final byte[] content) {

        // Passe la version de la norme du fichier à C5 (dans le premier enregistrement)
        content[65] = 'C';
        content[66] = '5';
    }

    /**
     * The file is walked as fixed 128-byte records, and the first byte of each gives its type. The
     * scan starts at 128, so the first record (offset 0) is never tested.
     */
    private static void applySecondInvoiceMark(final byte[] content, final String refLot) {
        int idx = 128;

        while (idx < content.length) {
            // The lot reference is the 3 bytes at offsets 19 to 21 of the record, decoded with the
            // platform charset. Example: for the record at 256, bytes 275 to 277 are compared.
            if (((content[idx] == '1')) && (refLot.equals(new String(content, idx + 19, 3)))) {
                // The inner scan starts at the record after the matching type 1 record.
                int idx2 = idx + 128;
                // Enregistrement de type 1 dont la référence correspond à celle du lot
                boolean foundMaladieLongueDuree = false;
                // Stops at the first type 6 record or at the end of the content.
                while (idx2 < content.length && (content[idx2] != '6')) {
                    if (content[idx2] == '5') {
                        // Enregistrement de type 5 rencontré
                        foundMaladieLongueDuree = true;
                    }
                    // Only type 2 records that come after a type 5 record in the same group are
                    // acted on.
                    if (((content[idx2] == '2')) && foundMaladieLongueDuree) {
                        // Enregistrement de type 2 après un type 5 : marque le type 4 suivant
                        int idx3 = idx2 + 128;
                        // Searches forward from the record after the type 2, with no stop at type
                        // 6; only the first type 4 found is marked.
                        while (idx3 < content.length) {
                            if (content[idx3] == '4') {
                                // Bytes 73 to 75 of the type 4 record get 'XXX'. A type 4 record
                                // cut short near the end of the array would throw.
                                content[idx3 + 73] = 'X';
                                content[idx3 + 74] = 'X';
                                content[idx3 + 75] = 'X';
                                break;
                            }
                            idx3 += 128;
                        }
                    }
                    // Moves to the next record, so one group can mark several type 4 records, one
                    // per qualifying type 2.
                    idx2 += 128;
                }
                // Only the first type 1 record with the matching lot is processed.
                break; // Fin du traitement
            }
            // Content length is not checked to be a multiple of 128; a final partial record is
            // still tested on its first byte.
            idx += 128;
        }
    }
}
