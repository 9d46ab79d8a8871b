/*
 * Performs the attachment upload for a validated request. It looks up the PS parameters by
 * numIdentFact, requires SCOR parameters, applies the size limit and the optional PDF/A
 * validation, then calls ajouterPj on the session's SCOR accessor. On success the DTO is sent back
 * carrying its new identifier and no content. Any exception becomes the result instead, and either
 * one is put on the session's task queue.
 */
package com.welnovia.areafse.connect.scorpj;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.dto.scor.ScorPjDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;
import com.welnovia.areafse.connect.util.PdfAValidator;

final class AddPjTask extends ConfiguredRunnable {

	private String					numIdentFact;

	private String					numFacture;

	private String					dateFacture;

	private ScorPjDto				pj;

	private AddPjServlet			servlet;

	public AddPjTask(final AddPjServlet servlet, final InvoiceSession context, final String numIdentFact, final String numFacture, final String dateFacture, final ScorPjDto pj) {
		super(context);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
		this.numFacture = numFacture;
		this.dateFacture = dateFacture;
		this.pj = pj;
	}

	@Override
	public final void execute() {

		AddPjServlet.logger.debug("Début du processus d'ajout de PJ");

		Object respons;
		try {
			ParamPsDto ps = this.context.getAdrSession().getParamPs().recupererParamPs(this.numIdentFact);

			if (ps == null) {
				AddPjServlet.logger.warn("Ps inconnu : {}", this.numIdentFact);
				throw new PsInconnuException("Ps inconnu : " + this.numIdentFact);
			}

			/*
			 * On vérifie que SCOR est activé
			 */
			if (ps.getParamScor() == null) {
				AddPjServlet.logger.warn("SCOR n'est pas activé");
				throw new ParametreInvalideException("SCOR n'est pas activé");
			}

			// On vérifie la taille de la PJ (taille max exprimée en Ko)
			if (this.pj.getContenu() != null) {
				// getTailleMaxPdf is in kilobytes, and shifting left by 10 multiplies it by 1024
				// to compare with the byte length. For example, a limit of 500 gives 512000 bytes,
				// so a PJ of 512001 bytes is refused.
				if (this.pj.getContenu().length > (ps.getParamScor().getTailleMaxPdf().intValue() << 10)) {
					AddPjServlet.logger.warn("La taille de la PJ ne peut excéder {}Ko", ps.getParamScor().getTailleMaxPdf());
					throw new ParametreInvalideException("La taille de la PJ ne peut excéder " + ps.getParamScor().getTailleMaxPdf() + "Ko");
				}
			}

			// Validation runs only when the configuration enables it and content is present. A
			// null content skips both this check and the size check.
			if (AreaFseConfigurator.getInstance().isValiderPDF() && (this.pj.getContenu() != null)) {
				PdfAValidator.validate(this.pj.getContenu());
			}

			String idPJ = this.context.getAdrSession().getScor().ajouterPj(this.numIdentFact, this.numFacture, this.dateFacture, this.pj);

			this.pj.setIdentifiant(idPJ);
			// Clearing the content keeps the response from echoing the uploaded bytes. The client
			// gets the identifier and the other DTO fields.
			this.pj.setContenu(null);

			respons = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(), this.pj);
		} catch (final Exception e) {
			respons = e;
		}
		this.context.getTaskQueue().putResult(respons);

		AddPjServlet.logger.debug("Fin du processus d'ajout de PJ");

	}

}
