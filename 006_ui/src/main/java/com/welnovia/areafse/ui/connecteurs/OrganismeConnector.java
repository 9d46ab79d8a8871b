package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.misc.ListeOrgaDestDto;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.primefaces.model.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe Java réalisant le lien avec le servlet AreaFSE envoyant le message.
 */
@ManagedBean
@ViewScoped
public class OrganismeConnector extends AreaFseConnector implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(OrganismeConnector.class);

	// Nom des servlets à contacter
	private static final String SERVLET_CREER = "creerOrganisme";
	private static final String SERVLET_MODIFIER = "modifierOrganisme";
	private static final String SERVLET_SUPPRIMER = "supprimerOrganisme";
	private static final String SERVLET_LISTER = "recupererListeOrganismes";
	private static final String SERVLET_ECRASER = "ecraserListeOrganismes";
	private static final String SERVLET_LISTER_LAZY_MODEL = "recupererListeOrganismesLazyModelServlet";
	private static final String SERVLET_COUNT_LAZY_MODEL = "recupererTailleListeOrganismesLazyModelServlet";
    private static final String SERVLET_RECUPERER_ORGA_LAZY_MODEL = "recupererOrganismeLazyModelServlet";

	// Nom des paramètres pour la POST Http et les servlets
	private static final String PARAM_ID_FACT = "numIdentFact";
	private static final String PARAM_ORGANISME = "organisme";
	private static final String PARAM_REGIME = "regime";
	private static final String PARAM_CAISSE = "caisseGest";
	private static final String PARAM_CENTRE = "centreGest";
	private static final String PARAM_CONTENU = "contenu";
	private static final String PARAM_FILTER = "filters";
	private static final String PARAM_SORT_FIELD = "sortField";
	private static final String PARAM_SORT_ORDER = "sortOrder";
	private static final String PARAM_FIRST_PAGE = "first";
	private static final String PARAM_PAGE_SIZE = "pageSize";

	/**
	 * Fonction homonyme de son servlet. Envoi un code XML représentant un
	 * OrgaDest au servlet creerOrganisme.
	 *
	 * @param orga
	 *            OrgaDest représentant un organisme destinataire
	 * @throws AreaFseConnectorException
	 *             quand une erreur protocolaire a lieu
	 * @see AreaFseConnector
	 */
	public void creerOrganisme(OrgaDestDto orga) throws AreaFseConnectorException {
		logger.debug("CreerOrganisme fonction.");

		ByteArrayOutputStream baos = null;
		Map<String, String> params = null;

		try {
			baos = new ByteArrayOutputStream();
			// The XML is written as UTF-8 bytes and read back with the same charset below, so the
			// two encodings must stay identical or accented characters get mangled.
			XMLFormatter.ObjectToXmlAvecEncodage(orga, baos,BindingName.ORGANISME.getBindingName(), "UTF-8");

			params = new HashMap<String, String>();
			params.put("idSession", session.getIdSession());
			params.put(PARAM_ID_FACT, session.getIdFact());
			// The whole organisme travels as one XML string under the "organisme" key rather than
			// as separate fields.
			params.put(PARAM_ORGANISME, baos.toString("UTF-8"));

			executerAreaFse(SERVLET_CREER, params);
			logger.info(getMsgRetour());
		} catch (AreaFseConnectorException e) {
			logger.warn(e.getMessage());
			// Rethrowing keeps only the message, so the original stack trace of the connector
			// failure is not carried to the caller.
			throw new AreaFseConnectorException(e.getMessage());
		} catch (UnsupportedEncodingException e) {
			logger.warn("Problème d'encodage lors de la création d'un organisme : {}", e.getMessage());
			throw new AreaFseConnectorException("Problème d'encodage lors de la création d'un organisme", e);
		}
	}

	/**
	 * Fonction homonyme de son servlet. Envoi un code XML représentant un
	 * OrgaDest au servlet modifierOrganisme.
	 *
	 * @param orga
	 *            OrgaDest représentant un organisme destinataire
	 * @throws AreaFseConnectorException
	 *             quand une erreur protocolaire a lieu
	 * @see AreaFseConnector
	 */
	public void modifierOrganisme(OrgaDestDto orga) throws AreaFseConnectorException {
		logger.debug("ModifierOrganisme fonction.");

		ByteArrayOutputStream baos = null;
		Map<String, String> params = null;

		try {
			baos = new ByteArrayOutputStream();
			XMLFormatter.ObjectToXmlAvecEncodage(orga, baos, BindingName.ORGANISME.getBindingName(), "UTF-8");

			params = new HashMap<String, String>();
			params.put("idSession", session.getIdSession());
			params.put(PARAM_ID_FACT, session.getIdFact());
			params.put(PARAM_ORGANISME, baos.toString("UTF-8"));

			// Unlike creerOrganisme, a connector failure here propagates as thrown, without a
			// warning log or rewrap.
			executerAreaFse(SERVLET_MODIFIER, params);
		} catch (UnsupportedEncodingException e) {
			logger.warn("Problème d'encodage lors de la modification d'un organisme : {}", e.getMessage());
			throw new AreaFseConnectorException("Problème d'encodage lors de la modification d'un organisme", e);
		}
	}

	/**
	 * Fonction homonyme de son servlet. Demande la suppression de l'organisme
	 * identifié par son régime, sa caisse et son centre de gestion.
	 *
	 * @param orga
	 *            OrgaDest représentant un organisme destinataire
	 * @throws AreaFseConnectorException
	 *             quand une erreur protocolaire a lieu
	 * @see AreaFseConnector
	 */
	public void supprimerOrganisme(OrgaDestDto orga) throws AreaFseConnectorException {
		logger.debug("SupprimerOrganisme fonction.");

		Map<String, String> params = null;
		// Deletion sends only the regime, caisse and centre triplet; other fields of orga are
		// ignored, and a null orga throws NullPointerException.
		params = new HashMap<String, String>();
		params.put("idSession", session.getIdSession());
		params.put(PARAM_ID_FACT, session.getIdFact());
		params.put(PARAM_REGIME, orga.getGrandRegime());
		params.put(PARAM_CAISSE, orga.getCaisseGestion());
		params.put(PARAM_CENTRE, orga.getCentreGestion());

		executerAreaFse(SERVLET_SUPPRIMER, params);
	}

	/**
	 * Fonction homonyme de son servlet. Récupère la liste des organismes
	 * destinataires.
	 *
	 * @return la liste des organismes destinataires
	 * @throws AreaFseConnectorException
	 *             quand une erreur protocolaire a lieu
	 * @see AreaFseConnector
	 * @see OrgaDestDto
	 */
	public List<OrgaDestDto> recupererListeOrganismes() throws AreaFseConnectorException {
		logger.debug("RecupererListeOrganisme fonction.");

		Map<String, String> params = null;
		params = new HashMap<String, String>();
		params.put("idSession", session.getIdSession());
		params.put(PARAM_ID_FACT, session.getIdFact());

		// The cast assumes the servlet answers with a ListeOrgaDestDto; a null answer makes
		// getOrganismes() throw NullPointerException.
		ListeOrgaDestDto ret = (ListeOrgaDestDto) executerAreaFse(SERVLET_LISTER, params);
		return ret.getOrganismes();
	}

	/**
	 * Envoie le contenu d'un fichier CSV, encodé en Base64, au servlet
	 * ecraserListeOrganismes.
	 *
	 * @throws AreaFseConnectorException
	 *             quand une erreur protocolaire a lieu
	 * @see AreaFseConnector
	*/
	public void ecraserListeOrganismesDepuisCsv(InputStream is) throws AreaFseConnectorException {

		Map<String, String> params = null;

		try {
			// Reads the whole stream into memory before encoding, so file size is bounded by heap;
			// the stream is not closed here.
			byte[] contenuFichier = IOUtils.toByteArray(is);

			params = new HashMap<String, String>();
			params.put("idSession", session.getIdSession());
			params.put(PARAM_ID_FACT, session.getIdFact());
			params.put(PARAM_CONTENU, Base64.encodeBase64String(contenuFichier));
			executerAreaFse(SERVLET_ECRASER, params);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Paged fetch for a lazy table: first is the row offset and pageSize the row count, e.g.
	 * first=40, pageSize=20 asks for rows 40 to 59.
	 */
	public List<OrgaDestDto> recupererListeOrganismesLazyModel(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) throws AreaFseConnectorException {
		logger.debug("RecupererListeOrganisme LazyModel fonction.");

		Map<String, String> params = null;
		for (Map.Entry<String, Object> filter : filters.entrySet()) {
			// A null filter value throws NullPointerException on getClass(); filters itself must
			// not be null either.
			logger.error("Map [Key / Value] : [{} / {}] ({})", filter.getKey(), filter.getValue(), filter.getValue().getClass());
		}
		
		params = new HashMap<String, String>();
		params.put("idSession", session.getIdSession());
		params.put(PARAM_ID_FACT, session.getIdFact());

		params.put(PARAM_SORT_FIELD, sortField);
		// sortOrder must not be null; its enum name such as ASCENDING is sent as text.
		params.put(PARAM_SORT_ORDER, sortOrder.toString());
		params.put(PARAM_FIRST_PAGE, Integer.toString(first));
		params.put(PARAM_PAGE_SIZE, Integer.toString(pageSize));
		// Filters go as Map.toString(), e.g. {nom=abc}, so the servlet has to parse that textual
		// form; values containing "," or "=" become ambiguous.
		params.put(PARAM_FILTER, filters.toString());

		ListeOrgaDestDto ret = (ListeOrgaDestDto) executerAreaFse(SERVLET_LISTER_LAZY_MODEL, params);
		return ret.getOrganismes();
	}
	
    public OrgaDestDto recupererOrganismeLazyModel(String grandRegime, String caisseGestion,
        String centreGestion) throws AreaFseConnectorException {
      logger.debug("Recuperer Organisme LazyModel fonction.");

      Map<String, String> params = null;

      params = new HashMap<String, String>();
      params.put("idSession", session.getIdSession());
      params.put(PARAM_ID_FACT, session.getIdFact());

      params.put(PARAM_REGIME, grandRegime);
      params.put(PARAM_CAISSE, caisseGestion);
      params.put(PARAM_CENTRE, centreGestion);

      // The cast assumes the servlet returns a single OrgaDestDto for the given triplet; null is
      // returned as is.
      OrgaDestDto ret = (OrgaDestDto) executerAreaFse(SERVLET_RECUPERER_ORGA_LAZY_MODEL, params);
      return ret;
    }
    
	/**
	 * Despite its name this returns the filtered list itself; the caller derives the size from it.
	 */
	public List<OrgaDestDto> recupererTailleListeOrganismesLazyModel(Map<String, Object> filters) throws AreaFseConnectorException {
		logger.debug("RecupererListeOrganisme LazyModel fonction.");

		Map<String, String> params = null;
		
		params = new HashMap<String, String>();
		params.put("idSession", session.getIdSession());
		params.put(PARAM_ID_FACT, session.getIdFact());
		params.put(PARAM_FILTER, filters.toString());

		ListeOrgaDestDto ret = (ListeOrgaDestDto) executerAreaFse(SERVLET_COUNT_LAZY_MODEL, params);
		return ret.getOrganismes();
	}
	
}
