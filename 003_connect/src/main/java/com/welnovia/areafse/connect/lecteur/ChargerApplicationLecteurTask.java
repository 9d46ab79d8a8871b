/*
 * Performs the reader application load that ChargerApplicationLecteurServlet validated. It builds
 * an ApplicationData from either a file name or Base64-decoded content and sends it to the named
 * reader resource through SsvGateway.chargerAppli. It then puts either an OK response with no
 * payload or the caught exception on the session's task queue.
 */
package com.welnovia.areafse.connect.lecteur;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.TypeApplication;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.callback.ApplicationData;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import org.apache.commons.codec.binary.Base64;

final class ChargerApplicationLecteurTask extends ConfiguredRunnable {
	private ChargerApplicationLecteurServlet servlet;
	private String nomRessource = null;
	private TypeApplication typeApplication;
	private String versionLogiciel = null;
	private String nomFichier = null;
	private String contenu = null;

	public ChargerApplicationLecteurTask(ChargerApplicationLecteurServlet servlet, InvoiceSession session,
			String nomRessource, TypeApplication typeApplication, String versionLogiciel, String nomFichier, String contenu) {
		super(session);
		this.servlet = servlet;
		this.nomRessource = nomRessource;
		this.typeApplication = typeApplication;
		this.versionLogiciel = versionLogiciel;
		this.nomFichier = nomFichier;
		this.contenu = contenu;
	}

	@Override
	public final void execute() {
		ChargerApplicationLecteurServlet.logger.debug("Début du processus de chargement de l'application lecteur");
		Object resultat;
		try {
			ApplicationData applicationData;

			// A non-blank file name takes priority. The servlet lets exactly one of the two be
			// non-blank, so when the task comes from it, the else branch always has content to
			// decode.
			if ((null != nomFichier) && !nomFichier.trim().isEmpty()) {
				applicationData = new ApplicationData(typeApplication, versionLogiciel, nomFichier);
			} else {
				// The content arrives from the request as Base64 text and is decoded here into the
				// raw bytes that the binary ApplicationData constructor takes.
				byte[] contenuBinaire = Base64.decodeBase64(contenu);
				applicationData = new ApplicationData(typeApplication, versionLogiciel, contenuBinaire);
			} // else

			SsvGateway.chargerAppli(nomRessource, applicationData);
			resultat = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (Exception e) {
			resultat = e;
		}
		context.getTaskQueue().putResult(resultat);
		ChargerApplicationLecteurServlet.logger.debug("Fin du processus de chargement de l'application lecteur");
	}
}
