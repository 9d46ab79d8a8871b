/*
 * Validates the four parameters for starting an SSV trace and builds an InitTraceSsvTask that
 * passes them to SsvGateway.initTrace and queues an OK HTTPResponse or the caught exception.
 * Checks run in the order file name, module, level, overwrite flag, and the first failure throws
 * ParametreInvalideException, so invalid input never reaches the gateway.
 */
package com.welnovia.areafse.connect.trace;

import com.welnovia.areafse.commons.enums.ModuleTraceSSV;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.ValeurChampInterditeException;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>InitTraceSsvServlet permet d'initialiser une trace SSV.</b>
 */
public class InitTraceSsvServlet extends SessionServlet {
	private static final long serialVersionUID = -8168398567187785497L;
	/**
	 * Package-visible so InitTraceSsvTask logs through the same logger.
	 */
	static Logger logger = LoggerFactory.getLogger(InitTraceSsvServlet.class.getName());
	
	private static final String NOM_FIC_PARAM = "nomFic";
	private static final String MODULE_SSV_PARAM = "moduleSSV";
	private static final String NIVEAU_PARAM = "niveau";
	private static final String TOP_ECRASER_PARAM = "topEcraser";
	
	/**
	 * @see SessionServlet#execute(HttpServletRequest, InvoiceSession)
	 */
	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {
		
		// Récupération des paramètres d'entrée
		String nomFichier = request.getParameter(NOM_FIC_PARAM);
		String moduleSSV = request.getParameter(MODULE_SSV_PARAM);
		String niveau = request.getParameter(NIVEAU_PARAM);
		String topEcraser = request.getParameter(TOP_ECRASER_PARAM);
		logger.debug("InitialiserTraceSSVServlet.processRequest(idSession=[{}], nomFic=[{}], moduleSSV=[{}], niveau=[{}], topEcraser=[{}])",
				session.getSessionId(), nomFichier, moduleSSV, niveau, topEcraser);
		
		// Nom du fichier vide
		if (nomFichier == null || nomFichier.trim().isEmpty()) {
			logger.warn("Nom du Fichier de Trace SSV obligatoire");
			throw new ParametreInvalideException("Nom du Fichier de Trace SSV obligatoire");
		}
		
		// Module SSV vide
		if (moduleSSV == null || moduleSSV.trim().isEmpty()) {
			logger.warn("Module SSV obligatoire");
			throw new ParametreInvalideException("Module SSV obligatoire");
		}
		
		// Module SSV invalide
		ModuleTraceSSV module;
		try {
			// Unknown names come back as ValeurChampInterditeException and are reported as
			// ParametreInvalideException naming the rejected value; the blank check above runs
			// first, so an empty name never reaches the lookup.
			module = ModuleTraceSSV.getFromName(moduleSSV);
		} catch (ValeurChampInterditeException e2) {
			logger.warn("Module SSV ne peut prendre la valeur : {}", moduleSSV);
			throw new ParametreInvalideException("Module SSV ne peut prendre la valeur : " + moduleSSV);
		}
		
		// Niveau non numérique
		int niveauInt;
		try {
			// Integer.parseInt also throws NumberFormatException for a missing parameter, padded
			// text such as " 5" and values beyond int range such as "99999999999", so all of these
			// are reported as non-numeric.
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
		// Trimmed comparison: "1" or "TRUE" give true, "0" or "false" give false, and any other
		// word is rejected.
		if (topEcraser.trim().equals("1") || topEcraser.trim().equalsIgnoreCase("true")) {
			topEcraserBool = true;
		} else if (topEcraser.trim().equals("0") || topEcraser.trim().equalsIgnoreCase("false")) {
			topEcraserBool = false;
		} else {
			logger.warn("Top Ecraser doit être booléen (0/1 ou false/true)");
			throw new ParametreInvalideException("Top Ecraser doit être booléen (0/1 ou false/true)");
		}

		// Création de la tâche chez le traitant
		ConfiguredRunnable task = new InitTraceSsvTask(this, session, nomFichier, module, niveauInt, topEcraserBool);
		return task;
	}
}
