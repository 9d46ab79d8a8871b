package com.welnovia.areafse.connect.session.web.servlet.extraction;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

/**
 * Tâche de traitement applicatif (Récupération d'un retour sur facture selon son type).
 *
 */
final class RecupererRetourTask extends ConfiguredRunnable {

	/** Numéro d'identification de la facture. */
	private String numIdentFact;

	/** Identifiant retour. */
	private int idRetour;

	/** Type de réponse. */
	private TypeFichierRetour typeRetour;

	/** Servlet ayant généré la tâche. */
	private RecupererRetourServlet servlet;

	/**
	 * Construction d'une tâche de traitement de la récupération du retour sur facture selon le type.
	 * @param servlet servlet ayant généré la tâche.
	 * @param session session de connexion.
	 * @param numIdentFact Numéro d'identification de la facture.
	 * @param idRetour Identifiant retour
	 * @param typeRetour Type de réponse recherchée.
	 */
	public RecupererRetourTask(
			final RecupererRetourServlet servlet,
			final InvoiceSession session,
			final String numIdentFact,
			final int idRetour,
			final TypeFichierRetour typeRetour) {
		// The session becomes the context used for the referential and extraction services.
		super(session);
		this.servlet = servlet;
		this.numIdentFact = numIdentFact;
		this.idRetour = idRetour;
		this.typeRetour = typeRetour;
	}

	/**
	 * Contrôle du PS, appel moteur et génération réponse HTTP.
	 */
	@Override
	public final void execute() {
		RecupererRetourServlet.logger
				.debug("Début du processus d'extraction des RSPs");
		Object result = null;
		try {
			// contrôle de l'existence du PS.
			ParamPsDto ps = this.context.getAdrSession().getParamPs().recupererParamPs(this.numIdentFact);
			if (ps == null) {
				RecupererRetourServlet.logger.warn("Ps inconnu : {}", this.numIdentFact);
				// Thrown inside the try block, so it ends up as the stored result like any other
				// failure.
				throw new PsInconnuException("Ps inconnu : " + this.numIdentFact);
			}
			// Reached only when the PS exists and the retrieval does not throw.
			result = new HTTPResponse(CodeRetour.OK, "OK", this.context.getSessionId(),
					this.context.getAdrSession().getExtraction().recupererRetour(this.numIdentFact, this.idRetour,
							this.typeRetour));
		} catch (Exception e) {
			// Exceptions, PsInconnuException included, are stored rather than thrown.
			result = e;
		}
		this.context.getTaskQueue().putResult(result);
		RecupererRetourServlet.logger
				.debug("Fin du processus d'extraction des RSPs");
	}

}
