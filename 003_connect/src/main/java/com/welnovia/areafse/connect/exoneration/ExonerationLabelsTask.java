/*
 * Runs the label lookup for a regime code that ExonerationLabelsServlet has already checked. It
 * reads the table through the session's table50x accessor, wraps it in a ListeTable50xDto inside
 * an OK HTTPResponse, and puts that on the session's task queue.
 */
package com.welnovia.areafse.connect.exoneration;

import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.misc.ListeTable50xDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

final class ExonerationLabelsTask extends ConfiguredRunnable {

	private ExonerationLabelsServlet	servlet;

	private String						regimeCode;

	public ExonerationLabelsTask(final ExonerationLabelsServlet servlet, final InvoiceSession context, final String regimeCode) {
		super(context);
		this.servlet = servlet;
		this.regimeCode = regimeCode;
	}

	@Override
	public final void execute() {

		ExonerationLabelsServlet.logger.debug("Début du processus de récupération de la liste des libellé d'exonération");

		Object respons;
		try {
			ListeTable50xDto tab50xDto = new ListeTable50xDto(this.context.getAdrSession().getTable50x().recupererTable50x(this.regimeCode));

			respons = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(), tab50xDto);
		} catch (final Exception e) {
			respons = e;
		}
		this.context.getTaskQueue().putResult(respons);

		ExonerationLabelsServlet.logger.debug("Fin du processus de récupération de la liste des libellé d'exonération");

	}

}
