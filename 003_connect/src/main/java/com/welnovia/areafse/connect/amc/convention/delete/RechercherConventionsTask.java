/*
 * Searches conventions for a billing identifier and, for a PS flagged isUtilisateurAol, may append
 * one extra convention from the Aol lookup. It first loads the PS parameters, where an unknown
 * identifier ends in PsInconnuException. It queries the remote search with the attestation and the
 * tpAmc and cmu flags, optionally adds the extra entry, and wraps the list in a
 * RechercheConventionAmcDto inside an OK HTTPResponse. The response or the caught exception goes
 * to the session's task queue.
 */
package com.welnovia.areafse.connect.amc.convention.delete;

import com.welnovia.areafse.commons.dto.areaonline.AolConventionDto;
import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;
import com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto;
import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.CodeRetour;
import com.welnovia.areafse.commons.exception.PsInconnuException;
import com.welnovia.areafse.commons.misc.RechercheConventionAmcDto;
import com.welnovia.areafse.commons.service.http.HTTPResponse;
import com.welnovia.areafse.commons.service.remoting.RechercheConventionRemote;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.util.List;

final class RechercherConventionsTask extends ConfiguredRunnable {
	
	private RechercherConventionsServlet servlet;
	private String idFact;
	private CriteresConventionsDto criteres;

	public RechercherConventionsTask(RechercherConventionsServlet servlet, InvoiceSession session, String idFact, CriteresConventionsDto criteres) {
		super(session);
		this.servlet = servlet; 
		this.idFact = idFact;
		this.criteres = criteres;
	}

	@Override
	public final void execute() {
		Object reponse;
		
		RechercherConventionsServlet.logger.debug("Début du processus de recherche des conventions");
		try {
			
			ParamPsDto paramPs = context.getAdrSession().getParamPs().recupererParamPs(idFact);
			if (paramPs == null) {
				RechercherConventionsServlet.logger.warn("PS inconnu : {}", idFact);
				throw new PsInconnuException("PS inconnu : " + idFact);
			}

			RechercheConventionRemote remote = context.getAdrSession().getRechercheConvention(); 
			// The search receives the identifier from the request, not the one held in paramPs.
			List<ConventionAmcDto> conventions = remote.rechercherConventions(criteres.getAttestAmc(), idFact, criteres.isTpAmc(), criteres.isCmu());

			if (paramPs.isUtilisateurAol()) {
				// The Aol lookup is keyed by the attestation's AMC number, the PS code spec and
				// the criteres' famille presta, and a null result adds nothing to the list.
				AolConventionDto conventionAol = remote.rechercherConventionAol(criteres.getAttestAmc().getNumAMC(), paramPs.getCodeSpec(), criteres.getFamillePresta());			
				if (conventionAol != null) {
					// The extra entry is built with fixed values, typeAccord T and desactivSts 1,
					// and a label suffix marking its source. It is appended after the search
					// results, so the list grows by at most one.
					ConventionAmcDto convention = new ConventionAmcDto();
					convention.setCleConvention(conventionAol.generateIdConvention());
					convention.setIdFact(idFact);
					convention.setIdSignataire(conventionAol.getNumAmc());
					convention.setLibAmc(conventionAol.getLibAmc()+" [via Area OnLine]");
					convention.setTypeAccord("T");
					convention.setDesactivSts("1");
					conventions.add(convention);
				}
			}
			
			reponse = new HTTPResponse(CodeRetour.OK, "OK", context.getSessionId(), new RechercheConventionAmcDto(conventions));
		} catch (Exception e) {
			reponse = e;
		}
		context.getTaskQueue().putResult(reponse);
		
		RechercherConventionsServlet.logger.debug("Fin du processus de recherche de conventions");
		
	}

}
