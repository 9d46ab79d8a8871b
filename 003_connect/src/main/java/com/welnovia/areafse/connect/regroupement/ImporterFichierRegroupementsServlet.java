/*
 * Handles a request to import a file of standard-format AMC groupings for a billing identifier. It
 * first checks that the identifier has nine characters. It then requires exactly one of two
 * sources: a file name, read from disk when the task is constructed, or Base64 content, decoded
 * here into bytes. The resulting ImporterFichierRegroupementsTask is returned for the
 * SessionServlet base to run. Any invalid combination throws ParametreInvalideException first.
 */
package com.welnovia.areafse.connect.regroupement;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet : Importerfichierregroupementsservlet.
 */
public class ImporterFichierRegroupementsServlet extends SessionServlet {

    /** Serial Version UID. */
    private static final long serialVersionUID = 7474988495101607986L;

    /** Logger. */
    static Logger log = LoggerFactory.getLogger(ImporterFichierRegroupementsServlet.class.getName());

    /** Numero d'identification de facturation */
    private static final String numIdentFactParam = "numIdentFact";

    /** Nom du fichier à importer */
    private static final String nomFicParam = "nomFic";

    /** Contenu du fichier (Base64). */
    private static final String contenuParam = "contenu";

    /**
     * {@inheritDoc}
     * @see com.welnovia.areafse.connect.session.servlet.SessionServlet#execute(javax.servlet.http.HttpServletRequest, com.welnovia.areafse.connect.session.InvoiceSession)
     */
    @Override
    protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {

        // Recuperation des donnees
        String numIdentFact = request.getParameter(numIdentFactParam);
        // A path that the task constructor opens with new File, on the machine running this
        // servlet.
        String nomFic = request.getParameter(nomFicParam);
        // Base64-encoded file bytes, the alternative to nomFic.
        String contenu = request.getParameter(contenuParam);

        // Only whether contenu is present is logged, never its payload; the Object array is the
        // varargs form used for more than two placeholders.
        log.debug("ImporterFichierRegroupementsServlet.processRequest(idSession=[{}], numIdentFact[{}], nomFic[{}], contenu[{}])", 
        		new Object[]{session.getSessionId(), numIdentFact, nomFic, (contenu==null?"null":"not null")});

        // Verification des parametres obligatoires
        if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
            log.warn("Numéro d'Identification de Facturation obligatoire");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
        }
        
        // Verification du format du parametre obligatoire
        if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
            log.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
            throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
        }

        // Verification des parametres obligatoires
        if ((nomFic == null || nomFic.trim().isEmpty()) && (contenu == null || contenu.trim().isEmpty())) {
            // Reached only when both sources are blank or missing, for example nomFic=" " with no
            // contenu.
            log.warn("Nom Fichier ou Contenu obligatoire");
            throw new ParametreInvalideException("Nom Fichier ou Contenu obligatoire");
        }
        
        // Verification des parametres mutuellement exclusifs
        if ((nomFic != null && !nomFic.trim().isEmpty()) && (contenu != null && !contenu.trim().isEmpty())) {
            // Reached when both are non-blank; with the previous check, this leaves exactly one
            // usable source.
            log.warn("Nom Fichier et Contenu sont mutuellement exclusif");
            throw new ParametreInvalideException("Nom Fichier et Contenu sont mutuellement exclusif");
        }
        
        ImporterFichierRegroupementsTask task;
        // Same non-blank test as above, so a whitespace-only nomFic falls to the Base64 branch,
        // where the earlier checks guarantee that contenu is non-blank.
        if ((nomFic != null && !nomFic.trim().isEmpty())) {
            task = new ImporterFichierRegroupementsTask(this, session, numIdentFact, nomFic);
        } else {
            // Decoding happens here, before the task is queued, so the task receives ready-to-use
            // bytes.
            byte[] fileContent = Base64.decodeBase64(contenu);
            task = new ImporterFichierRegroupementsTask(this, session, numIdentFact, fileContent);
        }

        return task;
    }

}
