/*
 * Checks a request to overwrite a billing identifier's organisme list and builds an
 * EcraserListeOrganismesTask carrying the new content as bytes. The content comes from exactly one
 * of two sources: a file named by nomFic, read from the server's file system, or Base64 text in
 * contenu. Failed checks log a warning and throw ParametreInvalideException before anything is
 * read.
 */
package com.welnovia.areafse.connect.organisme;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.FileLoader;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet implementation class EcraserListeOrganismesServlet
 */
public class EcraserListeOrganismesServlet extends SessionServlet {
	private static final long serialVersionUID = 7474988495101607986L;
	/**
	 * Package-visible so EcraserListeOrganismesTask can log through it.
	 */
	static Logger LOG = LoggerFactory.getLogger(EcraserListeOrganismesServlet.class.getName());
	
	private static final String NUM_IDENT_FACT = "numIdentFact";
	private static final String NOM_FIC = "nomFic";
	private static final String CONTENU = "contenu";

	@Override
	protected final ConfiguredRunnable execute(HttpServletRequest req, InvoiceSession session) {
		String numIdentFact = req.getParameter(NUM_IDENT_FACT);
		String nomFic = req.getParameter(NOM_FIC);
		String contenu = req.getParameter(CONTENU);
		// The content's text is never given to the logger, only the word "null" or "not null".
		LOG.debug("EcraserListeOrganismesServlet.processRequest(idSession=[{}], numIdentFact[{}], nomFic[{}], contenu[])", 
				new Object[]{session.getSessionId(), numIdentFact, nomFic, (contenu == null) ? "null" : "not null"});
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			LOG.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException(("Numéro d'Identification de Facturation obligatoire"));
		} else if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
			LOG.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException(("Numéro d'Identification de Facturation  doit être sur 9 positions numériques "));
		} else if ((nomFic == null || nomFic.trim().isEmpty()) && (contenu == null || contenu.trim().isEmpty())) {
			LOG.warn("Nom Fichier ou Contenu obligatoire");
			throw new ParametreInvalideException(("Nom Fichier ou Contenu obligatoire"));
		} else if ((nomFic != null && !nomFic.trim().isEmpty()) && (contenu != null && !contenu.trim().isEmpty())) {
			LOG.warn("Nom Fichier et Contenu sont mutuellement exclusif");
			throw new ParametreInvalideException(("Nom Fichier et Contenu sont mutuellement exclusif"));
		} else {
			byte[] fileContent = null;
			// Reaching the inner else means contenu is the non-blank one, so decodeBase64 never
			// gets a blank value.
			if (nomFic != null && !nomFic.trim().isEmpty()) {
				// The file is read on the request path, so any exception from FileLoader.readFile
				// leaves this method before a task exists.
				fileContent = FileLoader.readFile(new File(nomFic));
			} else {
				fileContent = Base64.decodeBase64(contenu);
			}
			return (new EcraserListeOrganismesTask(this, session, numIdentFact, fileContent));
		}
	}
}
