package com.welnovia.areafse.connect.trace;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.ModuleTraceSSV;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.fsvwriter.SsvGateway;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * <b>InitTraceSsvTask permet d'initialiser une trace SSV.</b>
 */
final class InitTraceSsvTask extends ConfiguredRunnable {
	/**
	 * Values arrive as InitTraceSsvServlet validated them, with niveau within 0 to 255.
	 */
	private String fileName;
	private ModuleTraceSSV module;
	private int niveau;
	private boolean overwrite;
	private InitTraceSsvServlet owner;
	
	/**
	 * InitTraceSsvTask constructor comment.
	 * @param owner SessionServlet
	 * @param session InvoiceSession
	 * @param fileName String
	 * @param module ModuleTraceSSV
	 * @param niveau int
	 * @param overwrite boolean
	 */
	public InitTraceSsvTask(InitTraceSsvServlet owner, InvoiceSession session, String fileName, ModuleTraceSSV module, int niveau, boolean overwrite) {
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
		InitTraceSsvServlet.logger.debug("Début du processus de suppresion d'organsime");
		// Any exception from initTrace is caught and queued as the result. Each run therefore puts
		// exactly one result on the task queue: an OK HTTPResponse or the exception.
		try {
						
			// Initialisation de la trace
			SsvGateway.initTrace(fileName, module, niveau, this.overwrite);
			
			
			// Création d'un Statut OK
			responseToSend = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), null);
		} catch (Exception e) {
			responseToSend =  e;
		}
		// Envoi de la réponse
		context.getTaskQueue().putResult(responseToSend);
		InitTraceSsvServlet.logger.debug("Début du processus de suppresion d'organsime");
	}

}
