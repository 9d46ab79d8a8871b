/*
 * Imports a normed groupings file for one billing identifier. The file bytes are fixed when the
 * task is built, either passed in or read from a path. execute looks up the PS parameters and asks
 * the remote grouping service to filter the file into a list of changes. It shows that list
 * through an Afficheur, then integrates the same list. The outcome, an OK HTTPResponse or the
 * exception raised at any step, is posted to the session's task queue.
 */
package com.welnovia.areafse.connect.regroupement;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.service.remoting.RegroupementAmcRemote;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.FileLoader;

import java.io.File;
import java.util.List;

/**
 * Traitant asynchrone pour l'import d'un fichier contenant des regroupements normes.
 */
final class ImporterFichierRegroupementsTask extends ConfiguredRunnable {

    private String numIdentFact;
    private byte[] fileContent;
    private ImporterFichierRegroupementsServlet servlet;

    public ImporterFichierRegroupementsTask(ImporterFichierRegroupementsServlet servlet, InvoiceSession session, String numIdentFact, byte[] fileContent) {
        super(session);
        this.servlet=servlet;
        this.numIdentFact = numIdentFact;
        this.fileContent = fileContent;
    }

    /**
     * Reads the file at construction time, in the servlet's thread, rather than inside execute.
     */
    public ImporterFichierRegroupementsTask(ImporterFichierRegroupementsServlet servlet, InvoiceSession session, String numIdentFact, String path) {
        super(session);
        this.servlet=servlet;
        this.numIdentFact = numIdentFact;
        this.fileContent = FileLoader.readFile(new File(path));
    }

    /** {@inheritDoc} */
    @Override
    public final void execute() {

        Object response;

        ImporterFichierRegroupementsServlet.log.debug("Début du processus d'import des regroupements");
        Afficheur afficheur = null;
        try {
            
            // Création de l'objet afficheur
            afficheur = ApplicationData.createDisplay(context);
            
            // Traitement
            ParamPsDto psDto = context.getAdrSession().getParamPs().recupererParamPs(numIdentFact);
            // An unknown identifier is thrown and caught just below, so the client receives a
            // PsInconnuException as the result instead of an OK response.
            if (psDto == null) {
                ImporterFichierRegroupementsServlet.log.warn("PS inconnu : {}", numIdentFact);
                throw new PsInconnuException("PS inconnu : " + numIdentFact);
            } else {
                
                RegroupementAmcRemote regroupementAmcRemote = context.getAdrSession().getRegroupementAmc();
                
                // The service gets the identifier and specialty code from the PS record, not the
                // request value, and returns the updates and deletions derived from the file
                // bytes.
                List listeRegroupements = regroupementAmcRemote.filterFichierRegroupementsNorme(psDto.getIdFact(), psDto.getCodeSpec(), fileContent);
                // The list is displayed before integration runs, and the display receives the same
                // list that is integrated next.
                afficheur.afficherImportRegroupements("Import Fichier Regroupements Normé", "Les mises à jour et suppressions suivantes vont être réalisées :", listeRegroupements);

                // Integration runs only once filtering and display have completed without
                // throwing.
                regroupementAmcRemote.integrerListeRegroupementsNorme(psDto.getIdFact(), psDto.getCodeSpec(), listeRegroupements);
                
                response = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
                
            }

        } catch (Exception exception) {
            response = exception;
        }

        // Renvoyer la réponse au client
        context.getTaskQueue().putResult(response);

        ImporterFichierRegroupementsServlet.log.debug("Fin du processus d'import des regroupements");
    }

}
