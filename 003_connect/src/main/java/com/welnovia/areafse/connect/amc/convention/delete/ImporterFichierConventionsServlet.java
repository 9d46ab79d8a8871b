/*
 * Accepts an import of a convention file for a billing identifier, given either as a path to read
 * or as Base64 content in the request. It validates the identifier and checks that exactly one of
 * the two sources is supplied. It then builds an ImporterFichierConventionsTask holding the file
 * bytes, and that task does the filtering, the user selection and the integration.
 */
package com.welnovia.areafse.connect.amc.convention.delete;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImporterFichierConventionsServlet extends SessionServlet {
	
	private static final long serialVersionUID = 7474988495101607986L;
	static Logger logger = LoggerFactory.getLogger(ImporterFichierConventionsServlet.class);
	private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";
	private static final String FILE_NAME_PARAM = "nomFic";
	private static final String CONTENT_PARAM = "contenu";

	@Override
	protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {
		
		String idFact = request.getParameter(NUM_IDENT_FACT_PARAM);
		String fileName = request.getParameter(FILE_NAME_PARAM);
		String contenu64 = request.getParameter(CONTENT_PARAM);
		
		// Contrôles
		logger.debug("ImporterFichierConventionsServlet.processRequest(idSession=[{}], numIdentFact[{}], nomFic[{}], contenu[{}])", new Object[] {session.getSessionId(), idFact, fileName, (contenu64==null?"null":"not null")});
		
		if (idFact == null || idFact.trim().isEmpty()) {
			logger.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}

		if (idFact.length() != 9 || !StringUtil.estNumerique(idFact)) {
			logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
		}
		
		// Blank counts as absent for both parameters: with nomFic empty and contenu set to spaces,
		// the request is refused here.
		if ((fileName == null || fileName.trim().isEmpty()) && ((contenu64 == null || contenu64.trim().isEmpty()))) {
			logger.warn("Nom Fichier ou Contenu obligatoire");
			throw new ParametreInvalideException("Nom Fichier ou Contenu obligatoire");
		}
		// Supplying both sources is refused as well, so past this point exactly one of them is
		// non-blank.
		if ((fileName != null && !fileName.trim().isEmpty()) && ((contenu64 != null && !contenu64.trim().isEmpty()))) {
			logger.warn("Nom Fichier et Contenu sont mutuellement exclusif");
			throw new ParametreInvalideException("Nom Fichier et Contenu sont mutuellement exclusif");
		}
		
		ImporterFichierConventionsTask task = null;
		// The path branch uses the constructor that reads the file, so the read runs here in the
		// servlet and not later in the task's execute.
		if (fileName != null && !fileName.trim().isEmpty()) {
			task = new ImporterFichierConventionsTask (this, session, idFact, fileName);
		} else {
			// contenu64 is non-blank here, because the two checks above leave the content as the
			// only remaining source.
			byte[] contenu = Base64.decodeBase64(contenu64);
			task = new ImporterFichierConventionsTask (this, session, idFact, contenu);
		}
		
		return task;
	}



}
