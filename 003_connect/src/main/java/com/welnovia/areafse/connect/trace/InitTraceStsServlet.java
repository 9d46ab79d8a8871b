/*
 * Validates the four parameters for starting an STS trace and builds an InitTraceStsTask that
 * passes them to StsLibrary.initTrace and queues an OK HTTPResponse or the caught exception.
 * Checks run in the order file name, module, level, overwrite flag, and the first failure throws
 * ParametreInvalideException, so invalid input never reaches the library.
 */
package com.welnovia.areafse.connect.trace;

import com.welnovia.areafse.commons.enums.ModuleTraceSTS;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>InitTraceStsServlet permet d'initialiser une trace STS.</b>
 */
public class InitTraceStsServlet extends SessionServlet {
	private static final long serialVersionUID = -8168398567187785497L;
	/**
	 * Package-visible so InitTraceStsTask logs through the same logger.
	 */
	static Logger logger = LoggerFactory.getLogger(InitTraceStsServlet.class.getName());
	
	private static final String NOM_FIC_PARAM = "nomFic";
	private static final String MODULE_STS_PARAM = "moduleSTS";
	private static final String NIVEAU_PARAM = "niveau";
	private static final String TOP_ECRASER_PARAM = "topEcraser";
	
	/**
	 * @see SessionServlet#execute(HttpServletRequest, InvoiceSession)
	 */
	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {
		
		// Récupération des paramètres d'entrée
		String nomFichier = request.getParameter(NOM_FIC_PARAM);
		String moduleSTS = request.getParameter(MODULE_STS_PARAM);
		String niveau = request.getParameter(NIVEAU_PARAM);
		String topEcraser = request.getParameter(TOP_ECRASER_PARAM);
		logger.debug("InitialiserTraceSTSServlet.processRequest(idSession=[{}], nomFic=[{}], moduleSTS=[{}], niveau=[{}], topEcraser=[{}])",
				session.getSessionId(), nomFichier, moduleSTS, niveau, topEcraser);
		
		// Nom du fichier vide
		if (nomFichier == null || nomFichier.trim().isEmpty()) {
			logger.warn("Nom du Fichier de Trace STS obligatoire");
			throw new ParametreInvalideException("Nom du Fichier de Trace STS obligatoire");
		}
		
		// Module STS vide
		if (moduleSTS == null || moduleSTS.trim().isEmpty()) {
			logger.warn("Module STS obligatoire");
			throw new ParametreInvalideException("Module STS obligatoire");
		}
		
		// Module STS invalide
		ModuleTraceSTS module;
		try {
			// An unknown name raises ValeurChampInterditeException, rethrown as
			// ParametreInvalideException naming the value; the blank check above runs first, so an
			// empty name never reaches this lookup.
			module = ModuleTraceSTS.getFromName(moduleSTS);
		} catch (ValeurChampInterditeException e2) {
			logger.warn("Module STS ne peut prendre la valeur : {}", moduleSTS);
			throw new ParametreInvalideException("Module STS ne peut prendre la valeur : " + moduleSTS);
		}
		
		// Niveau non numérique
		int niveauInt;
		try {
			// No trimming and no null check: a missing parameter, " 7" or an out-of-range number
			// such as "99999999999" all throw NumberFormatException and are reported as
			// non-numeric.
			niveauInt = Integer.parseInt(niveau);
		} catch (NumberFormatException e2) {
			logger.warn("Niveau non numérique");
			throw new ParametreInvalideException("Niveau non numérique");
		}
		
		// Niveau invalide
		if (niveauInt < 0 || niveauInt > 255) {
			logger.warn("Niveau doit prendre une valeur comprise entre 0 et 255");
			throw new ParametreInvalideException("Niveau doit prendre une valeur comprise entre 0 et 255");
		}

				
		// Top écraser vide
		if (topEcraser == null || topEcraser.trim().isEmpty()) {
			logger.warn("Top Ecraser Lot obligatoire");
			throw new ParametreInvalideException("Top Ecraser Lot obligatoire");
		}
		
		// Top écraser invalide
		boolean topEcraserBool;
		// Works on the trimmed value: " 1 " or "True" give true, "0" or "FALSE" give false, and
		// values such as "2" are rejected.
		if (topEcraser.trim().equals("1") || topEcraser.trim().equalsIgnoreCase("true")) {
			topEcraserBool = true;
		} else if (topEcraser.trim().equals("0") || topEcraser.trim().equalsIgnoreCase("false")) {
			topEcraserBool = false;
		} else {
			logger.warn("Top Ecraser doit être booléen (0/1 ou false/true)");
			throw new ParametreInvalideException("Top Ecraser doit être booléen (0/1 ou false/true)");
		}

		// Création de la tâche chez le traitant
		ConfiguredRunnable task = new InitTraceStsTask(this, session, nomFichier, module, niveauInt, topEcraserBool);
		return task;
	}
}
