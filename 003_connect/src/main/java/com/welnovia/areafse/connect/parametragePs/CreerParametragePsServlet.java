package com.welnovia.areafse.connect.parametragePs;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.exception.ParametreInvalideException;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.connect.session.InvoiceSession;
import com.welnovia.areafse.connect.session.servlet.SessionServlet;
import com.welnovia.areafse.connect.util.ConfiguredRunnable;

import java.io.StringReader;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet pour création des paramétrages d'un PS
 * 
 */
public class CreerParametragePsServlet extends SessionServlet {

	private static final long serialVersionUID = 7474988495101607986L;
	static Logger LOG = LoggerFactory.getLogger(CreerParametragePsServlet.class.getName());

	private static final String PARAM_PS_PARAM = "paramPS";

	/**
	 * Constructeur
	 */
	public CreerParametragePsServlet() {
	}

	/**
	 * Traitement de la demande de création des paramètres d'un PS
	 * 
	 * @param request
	 *            Requete HTTP
	 * @param context
	 *            Contexte de la session
	 * @return Tache à exécuter
	 */
	@Override
	protected final ConfiguredRunnable execute(HttpServletRequest request, InvoiceSession context) {
		LOG.debug("CreerParametragePsServlet.processRequest(idSession=[{}])", context.getSessionId());
		// Récupération des paramètres de la requête
		String paramPsXml = request.getParameter(PARAM_PS_PARAM);
		// Vérification des paramètres obligatoires
		if ((paramPsXml == null) || (paramPsXml.trim().isEmpty())) {
			LOG.warn("Paramétrage PS obligatoire");
			throw new ParametreInvalideException("Paramétrage PS obligatoire");
		}
		// The XML is read with the platform default charset, so non-ASCII characters depend on the
		// JVM encoding; parse failures surface here, before any task is created.
		ParamPsDto paramPsDto = (ParamPsDto) XMLFormatter.XmlToObject(new StringReader(paramPsXml), BindingName.PARAM_PS.getBindingName(), ParamPsDto.class);
		// Création de la tache à exécuter
		return new CreerParametragePsTask(this, context, paramPsDto);
	}
}
