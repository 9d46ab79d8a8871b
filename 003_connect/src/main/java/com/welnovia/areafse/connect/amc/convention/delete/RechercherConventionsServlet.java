/*
 * Validates a convention search request and returns a RechercherConventionsTask to run it. It
 * requires the 9-character billing identifier and a non-blank criteres XML. It parses that XML
 * into a CriteresConventionsDto with the CRITERES_CONVENTIONS binding. It then enforces a rule on
 * the AMC attestation inside it before building the task.
 */
package com.welnovia.areafse.connect.amc.convention.delete;

import com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.io.StringReader;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RechercherConventionsServlet extends SessionServlet {
	
	private static final long serialVersionUID = 7474988495101607986L;
	static Logger logger = LoggerFactory.getLogger(RechercherConventionsServlet.class.getName());
	private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";
	private static final String CRITERES_PARAM = "criteres";

	@Override
	protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession session) {
		
		String numIdentFact = request.getParameter(NUM_IDENT_FACT_PARAM);
		String criteres = request.getParameter(CRITERES_PARAM);

		// Contrôles
		logger.debug("RechercherConventionsServlet.processRequest(idSession=[{}], numIdentFact[{}], criteres=[{}])", new Object[] {session.getSessionId(), numIdentFact, criteres});
		
		// Null or blank identifiers stop here, before the length test is reached.
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			logger.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}

		// Short-circuiting means estNumerique only ever sees values exactly 9 characters long.
		if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
			logger.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
		}

		if (criteres == null || criteres.trim().isEmpty()) {
			logger.warn("Criteres obligatoires");
			throw new ParametreInvalideException("Criteres obligatoires");
		}

		CriteresConventionsDto dto = (CriteresConventionsDto) XMLFormatter.XmlToObject(new StringReader(criteres), BindingName.CRITERES_CONVENTIONS.getBindingName(), CriteresConventionsDto.class);

		// When topGestionSeparee is false a secondary criterion is required: false with
		// critSecondaire set to spaces is rejected, while true accepts any critSecondaire, null
		// included.
		if (!dto.getAttestAmc().isTopGestionSeparee() && (dto.getAttestAmc().getCritSecondaire() == null || dto.getAttestAmc().getCritSecondaire().trim().isEmpty())) {
			logger.warn("Critère Secondaire obligatoire en Gesiton Unique");
			throw new ParametreInvalideException("Critère Secondaire obligatoire en Gesiton Unique");
		}
		
		// The identifier travels beside the criteres DTO rather than being set on it, unlike the
		// create and modify servlets, which stamp it onto their DTO.
		return new RechercherConventionsTask(this, session, numIdentFact, dto);
	}
}
