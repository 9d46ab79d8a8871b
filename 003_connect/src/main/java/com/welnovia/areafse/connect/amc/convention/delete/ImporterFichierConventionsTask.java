/*
 * Imports a convention file for one billing identifier, with a user selection step in between. The
 * file bytes are fixed at construction, either passed in or read from a path. execute looks up the
 * PS parameters and has the remote convention service filter the file. It shows the filtered list
 * through an Afficheur so the user picks the updates and deletions, then integrates the chosen
 * entries. One result, OK or the caught exception, goes to the session's task queue.
 */
package com.welnovia.areafse.connect.amc.convention.delete;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.service.remoting.ConventionAmcRemote;
import com.welnovia.areafse.connect.affichage.Afficheur;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.FileLoader;

import java.io.File;
import java.util.List;

final class ImporterFichierConventionsTask extends ConfiguredRunnable {
	
	private ImporterFichierConventionsServlet servlet;
	private String idFact;
	private byte[] fileContent;
	
	public ImporterFichierConventionsTask(ImporterFichierConventionsServlet servlet, InvoiceSession session, String idFact, byte[] contenu) {
		super(session);
		this.servlet = servlet;
		this.idFact = idFact;
		this.fileContent = contenu; 
	}

	/**
	 * The file is read at construction, so any exception from FileLoader.readFile reaches the
	 * caller of this constructor instead of being queued by execute.
	 */
	public ImporterFichierConventionsTask(ImporterFichierConventionsServlet servlet, InvoiceSession session, String idFact, String fileName) {
		super(session);
		this.servlet = servlet;
		this.idFact = idFact;
		this.fileContent = FileLoader.readFile(new File(fileName)); 
	}

	@Override
	public final void execute() {
		Object reponse;
		Afficheur afficheur = null;
		
		ImporterFichierConventionsServlet.logger.debug("Début du processus d'import des conventions");
		try {
			
			// The display is created inside the try, before the PS lookup, so a failure here is
			// also caught and queued.
			afficheur = ApplicationData.createDisplay(context);
			
			ConventionAmcRemote convAmc = null;
			
			ParamPsDto paramPs = context.getAdrSession().getParamPs().recupererParamPs(idFact);
			// An unknown identifier becomes a PsInconnuException, which the catch below turns into
			// the queued result.
			if (paramPs == null) {
				ImporterFichierConventionsServlet.logger.warn("PS inconnu : {}", idFact);
				throw new PsInconnuException("PS inconnu : " + idFact);
			}

			convAmc = context.getAdrSession().getConventionAmc();
			// The stored PS parameters, not the raw request value, supply the identifier and code
			// spec for both the filter and the integration calls.
			List conventions = convAmc.filterFichierConventionsNorme(paramPs.getIdFact(), paramPs.getCodeSpec(), fileContent);
			
			// Sélection des conventions à prendre en compte
			conventions = afficheur.afficherImportConventions("Import Fichier Conventions Normé", "Veuillez sélectionner les mises à jour et/ou suppressions à réaliser :", conventions);

			// Intégration en base
			convAmc.integrerListeConventionsNorme(paramPs.getIdFact(), paramPs.getCodeSpec(), conventions);			
			
			reponse = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (Exception e) {
			reponse = e;
		}
		context.getTaskQueue().putResult(reponse);
		
		ImporterFichierConventionsServlet.logger.debug("Fin du processus d'import des conventions");
		
	}


}
