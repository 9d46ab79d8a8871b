/*
 * Fetches one page of a billing identifier's organisme list with sort options and queues the
 * result. execute calls listerOrgaDestLazyModel with the stored paging and sort values and null as
 * the filter argument. It wraps the returned data in a ListeOrgaDestDto inside an OK HTTPResponse,
 * and queues that response or the exception caught.
 */
package com.welnovia.areafse.connect.organisme;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeOrgaDestDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class RecupererListeOrganismesTriTask extends ConfiguredRunnable {
	private String numIdentFact;
	private String sortField = null;
	private String sortOrder = null;
	/**
	 * The zero defaults are always replaced by the constructor with the servlet's parsed values.
	 */
	private int first = 0;
	private int pageSize = 0;
	@SuppressWarnings("unused")
	private RecupererListeOrganismesTriServlet servlet;

	public RecupererListeOrganismesTriTask(RecupererListeOrganismesTriServlet servlet, InvoiceSession session, 
			String numIdentFact, int first, int pageSize, 
			String sortField, String sortOrder) {
		super(session);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
		this.first = first;
		this.pageSize = pageSize;
		this.sortField = sortField;
		this.sortOrder = sortOrder;
	}

	@Override
	public final void execute() {
		// either the response or the exception raised
		Object htpResponse;
		RecupererListeOrganismesTriServlet.LOG.debug("Début du processus de récupération de la liste des organismes");
		// Same service method as RecupererListeOrganismesFiltresTask, differing only in the null
		// passed for filters; any exception from the call or wrapping is queued instead.
		try {
			htpResponse = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), 
				new ListeOrgaDestDto(
					context.getAdrSession().getOrgaDest().listerOrgaDestLazyModel(
						numIdentFact, 
						this.first, pageSize, 
						sortField, sortOrder, null)));
		} catch (final Exception ex) {
			htpResponse = ex;
		}
		// Reached on success and failure alike, so each run queues one object.
		context.getTaskQueue().putResult(htpResponse);
		RecupererListeOrganismesTriServlet.LOG.debug("Début du processus de récupération de la liste des organismes");
	}
}
