package com.welnovia.areafse.connect.trace;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.ModuleTraceSTS;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.fsvwriter.StsLibrary;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * <b>InitTraceStsTask permet d'initialiser une trace STS.</b>
 */
final class InitTraceStsTask extends ConfiguredRunnable {
	/**
	 * Values arrive as InitTraceStsServlet validated them, with niveau within 0 to 255.
	 */
	private String fileName;
	private ModuleTraceSTS module;
	private int niveau;
	private boolean overwrite;
	private InitTraceStsServlet owner;
	
	/**
	 * InitTraceStsTask constructor comment.
	 * @param owner SessionServlet
	 * @param session InvoiceSession
	 * @param fileName String
	 * @param module ModuleTraceSTS
	 * @param niveau int
	 * @param overwrite boolean
	 */
	public InitTraceStsTask(InitTraceStsServlet owner, InvoiceSession session, String fileName, ModuleTraceSTS module, int niveau, boolean overwrite) {
		super(session);
		
		this.owner = owner;
		this.fileName = fileName;
		this.module = module;
		this.niveau = niveau;
		this.overwrite = overwrite;
	}
	
	@Override
	public final void execute() {
		Object responseToSend = null;
		InitTraceStsServlet.logger.debug("Début du processus de suppresion d'organsime");
		// Any exception from initTrace is caught and queued as the result. Each run therefore puts
		// exactly one result on the task queue: an OK HTTPResponse or the exception.
		try {
						
			// Initialisation de la trace
			StsLibrary.initTrace(fileName, module, niveau, this.overwrite);
			
			
			// Création d'un Statut OK
			responseToSend = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (Exception e) {
			responseToSend =  e;
		}
		// Envoi de la réponse
		context.getTaskQueue().putResult(responseToSend);
		InitTraceStsServlet.logger.debug("Début du processus de suppresion d'organsime");
	}

}
