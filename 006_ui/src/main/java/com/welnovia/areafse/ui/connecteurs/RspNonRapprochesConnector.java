/*
 * Sends parameter maps to named servlets through the inherited executerAreaFse, to fetch unmatched
 * RSP records page by page, fetch one RSP's detail, or manually match an RSP with a fact. Each
 * method starts its map with the session's idSession and numIdentFact and then adds its own keys.
 * The result is cast to the type expected from that servlet.
 */
package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.misc.ListeRspDto;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.primefaces.model.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class RspNonRapprochesConnector extends AreaFseConnector implements Serializable {
	private static final long serialVersionUID = 1L;
	
	// Nom des servlets à contacter
	private static final String EXTRAIRE_RSP_NON_RAPPROCHE_SERVLET_LAZY = "recupererListeRSPsNonRapprochesServlet";
	private static final String RECUPERER_RSP_SERVLET = "recupererDetailRspNonRapprocheServlet";
	private static final String RAPPROCHER_MANUELLEMENT = "rapprocherManuellementServlet";


	// Nom des paramètres pour la POST Http et les servlets
	private static final String PARAM_ID_FACT = "numIdentFact";
	private static final String PARAM_CLE_RSP = "cleRsp";
	private static final String PARAM_CLE_FACT = "cleFact";
	private static final String PARAM_FILTER = "filters";
	private static final String PARAM_SORT_FIELD = "sortField";
	private static final String PARAM_SORT_ORDER = "sortOrder";
	private static final String PARAM_FIRST_PAGE = "first";
	private static final String PARAM_PAGE_SIZE = "pageSize";

	private static final Logger logger = LoggerFactory.getLogger(RspNonRapprochesConnector.class);

    /**
     * cleRsp is sent unchanged. The cast fails with ClassCastException if executerAreaFse returns
     * another type, and a null result is returned as null.
     */
    public RspDto recupererRSP(String cleRsp) throws AreaFseConnectorException {
        Map<String, String> params = null;

        logger.debug("Extraction des RSP non rapprochés");
        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());

        params.put(PARAM_CLE_RSP, cleRsp);
        RspDto ret = (RspDto) executerAreaFse(RECUPERER_RSP_SERVLET, params);
        return ret;
    }

	/**
	 * Lazy-table paging: first is the offset of the first row and pageSize the row count. For
	 * example, first=20 and pageSize=10 are sent as "20" and "10". filters must not be null, and
	 * neither may any of its values, since getClass is called on each.
	 */
	public List<RspDto> recupererRSPsNonRapproches(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) throws AreaFseConnectorException {
		logger.debug("recupererRSPsNonRapproches fonction.");

		Map<String, String> params = null;
		for (Map.Entry<String, Object> filter : filters.entrySet()) {
			logger.error("Map [Key / Value] : [{} / {}] ({})", filter.getKey(), filter.getValue(), filter.getValue().getClass());
		}

		params = new HashMap<String, String>();
		params.put("idSession", session.getIdSession());
		params.put(PARAM_ID_FACT, session.getIdFact());


		params.put(PARAM_SORT_FIELD, sortField);
		// sortOrder must not be null, or toString throws NullPointerException. A null sortField is
		// stored as a null map value.
		params.put(PARAM_SORT_ORDER, sortOrder.toString());
		params.put(PARAM_FIRST_PAGE, Integer.toString(first));
		params.put(PARAM_PAGE_SIZE, Integer.toString(pageSize));
		// Filters travel as the Map.toString text, for example {nom=abc}, not as a structured
		// encoding.
		params.put(PARAM_FILTER, filters.toString());

		ListeRspDto tmp = (ListeRspDto) executerAreaFse(EXTRAIRE_RSP_NON_RAPPROCHE_SERVLET_LAZY, params);

		// A null result from executerAreaFse makes getRsps throw NullPointerException.
		return tmp.getRsps();
	}

    public void rapprocherManuellement(int cleRsp, int cleFact) throws AreaFseConnectorException{
        Map<String, String> params = null;

        logger.debug("Extraction des RSP non rapprochés");
        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());

        // Both integer keys are sent as decimal strings, so 42 becomes "42". Nothing is returned,
        // and errors reach the caller as AreaFseConnectorException from executerAreaFse.
        params.put(PARAM_CLE_RSP, Integer.toString(cleRsp));
        params.put(PARAM_CLE_FACT, Integer.toString(cleFact));
        executerAreaFse(RAPPROCHER_MANUELLEMENT, params);
    }
}
