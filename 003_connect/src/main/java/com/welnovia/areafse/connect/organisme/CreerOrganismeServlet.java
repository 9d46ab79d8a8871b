/*
 * Checks a create-organisme request and turns it into a CreerOrganismeTask for the caller's
 * session. The billing identifier numIdentFact is checked first, then the XML text in the
 * organisme parameter. A failed check logs a warning and throws ParametreInvalideException, so no
 * task is built. On success the XML is unmarshalled into an OrgaDestDto, stamped with the
 * identifier, and handed to the task, whose own execute does the creation later.
 */
package com.welnovia.areafse.connect.organisme;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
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

/**
 * Servlet implementation class CreerOrganismeServlet
 */
public class CreerOrganismeServlet extends SessionServlet {
	private static final long serialVersionUID = 7474988495101607986L;
	/**
	 * Package-visible rather than private so CreerOrganismeTask, in the same package, can log
	 * under this servlet's logger.
	 */
	static Logger LOG = LoggerFactory.getLogger(CreerOrganismeServlet.class.getName());

	private static final String NUM_IDENT_FACT = "numIdentFact";
	private static final String ORGANISME = "organisme";

	@Override
	protected final ConfiguredRunnable execute(HttpServletRequest req, InvoiceSession session) {
		String numIdentFact = req.getParameter(NUM_IDENT_FACT);
		String organisme = req.getParameter(ORGANISME);
		LOG.debug("CreerOrganismeServlet(idSession=[{}], numIdentFact=[{}])", session.getSessionId(), numIdentFact);
		// A value made only of spaces counts as missing, because the test trims before checking
		// for emptiness.
		if (numIdentFact == null || numIdentFact.trim().isEmpty()) {
			LOG.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		} else if (numIdentFact.length() != 9 || !StringUtil.estNumerique(numIdentFact)) {
			LOG.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
		} else if (organisme == null || organisme.trim().isEmpty()) {
			LOG.warn("Organisme obligatoire");
			throw new ParametreInvalideException("Organisme obligatoire");
		} else {
			// Unmarshals the XML with the binding named by BindingName.ORGANISME; the cast throws
			// ClassCastException if that yields another type.
			OrgaDestDto oDto = (OrgaDestDto)XMLFormatter.
					XmlToObject(new StringReader(organisme), BindingName.ORGANISME.getBindingName(), OrgaDestDto.class);
			// Set after parsing, so the request parameter decides the identifier the task uses,
			// whatever the XML carried.
			oDto.setIdFact(numIdentFact);
			return (new CreerOrganismeTask(this, session, oDto));
		}
	}
}
