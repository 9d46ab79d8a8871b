/*
 * Validates the parameters of a filing request (mise en fichier) and returns a StoreInFileTask for
 * the session. The billing identifier must be present and nine digits long. The message zone must
 * be present; it is trimmed and upper-cased, then must be alphanumeric and at most 37 characters.
 * The first failing check is logged at warn level and thrown.
 */
package com.welnovia.areafse.connect.filing;

import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.exception.StructureIncorrecteException;
import com.welnovia.areafse.commons.util.StringUtil;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StoreInFileServlet extends SessionServlet {

	private static final long SERIAL_VERSION_UID = -8168398567187785497L;

	static Logger LOG = LoggerFactory.getLogger(StoreInFileServlet.class.getName());

	/**
	 * Both parameters are required.
	 */
	private static final String NUM_IDENT_FACT_PARAM = "numIdentFact";
	private static final String ZONE_MSG_PARAM = "zoneMsg";

	/**
	 * Constructeur par défaut.
	 */
	public StoreInFileServlet() {
	}

	@Override
	protected final ConfiguredRunnable execute(final HttpServletRequest request, final InvoiceSession session) {

		String numIdentFact = request.getParameter(NUM_IDENT_FACT_PARAM);
		String zoneMsg = request.getParameter(ZONE_MSG_PARAM);

		LOG.debug("MettreEnFichierServlet.processRequest(idSession=[{}], numIdentFact=[{}], zoneMsg=[{}])",
				session.getSessionId(), numIdentFact, zoneMsg);

		if ((numIdentFact != null) && !numIdentFact.trim().isEmpty()) {
			if ((numIdentFact.length() == 9) && StringUtil.estNumerique(numIdentFact)) {
				if ((zoneMsg != null) && !zoneMsg.trim().isEmpty()) {
					// Normalising before the checks means the task gets the filtered text: '
					// abc123 ' becomes 'ABC123'. Leading or trailing spaces never count toward the
					// 37-character limit.
					String sFilteredZoneMsg = zoneMsg.trim().toUpperCase();
					// Character content is checked before length, so an overlong value containing
					// a special character reports the character error.
					if (StringUtil.estAlphaNumerique(sFilteredZoneMsg)) {
						if (sFilteredZoneMsg.length() <= 37) {
							// numIdentFact is passed as the task's psCode, the key it uses to look
							// up the provider parameters.
							return new StoreInFileTask(this, session, numIdentFact, sFilteredZoneMsg);
						} else {
							LOG.warn("Zone Message ne peut excéder 37 caractères");
							throw new ParametreInvalideException("Zone Message ne peut excéder 37 caractères");
						}
					} else {
						LOG.warn(
								"Zone Message ne peut contenir que des caractères alphanumériques (pas de caractère spéciaux)");
						throw new ParametreInvalideException(
								"Zone Message ne peut contenir que des caractères alphanumériques (pas de caractère spéciaux)");
					}
				} else {
					LOG.warn(
							"Zone Message obligatoire (par défaut, renseigner Nom et Numéro Version Logiciel)");
					throw new ParametreInvalideException(
							"Zone Message obligatoire (par défaut, renseigner Nom et Numéro Version Logiciel)");
				}
			} else {
				LOG.warn("Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
				throw new StructureIncorrecteException(
						"Numéro d'Identification de Facturation  doit être sur 9 positions numériques ");
			}
		} else {
			LOG.warn("Numéro d'Identification de Facturation obligatoire");
			throw new ParametreInvalideException("Numéro d'Identification de Facturation obligatoire");
		}

	}

}
