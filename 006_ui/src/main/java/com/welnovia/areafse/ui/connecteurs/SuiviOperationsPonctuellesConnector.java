/*
 * Backs the one-off operations screens of a JSF view. Two paged list calls, one for one-off
 * payments and one for one-off withholdings, serve PrimeFaces lazy tables, and two key lookups
 * each fetch a single item. Each method builds a fresh string map with the session id and
 * facturier id from the inherited session field and adds its own arguments as text. It then calls
 * the inherited executerAreaFse with a servlet name and casts the result. The list methods also
 * write every filter entry to the log before sending.
 */
package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;
import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;
import com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto;
import com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto;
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

/**
 * Connecteur pour les operations ponctuelles.
 */
@ManagedBean
@ViewScoped
public class SuiviOperationsPonctuellesConnector extends AreaFseConnector implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Identifiant du facturier et noms des servlets appelées.
     */
    private static final String PARAM_ID_FACT = "numIdentFact";
    /**
     * Each servlet name is used by exactly one public method; changing a name here changes which
     * servlet executerAreaFse is asked to call for that method.
     */
    private static final String LISTE_PAIEMENTS_PONCTUELS_SERVLET = "recupererListePaiementsPonctuelsServlet";
    private static final String LISTE_RETENUES_PONCTUELLES_SERVLET = "recupererListeRetenuesPonctuellesServlet";
    private static final String RECUPERER_PAIEMENT_PAR_CLE_AUTRE_PAIEMENT = "recupererPaiementPonctuelParCleDetailAutrePaiementServlet";
    private static final String RECUPERER_RET_PONCT_PAR_CLE_MFI = "recupererRetenuePonctuelleParCleMfiServlet";

    /**
     * Nom des différents parametres à utiliser.
     */
    private static final String PARAM_FILTER = "filters";
    private static final String PARAM_SORT_FIELD = "sortField";
    private static final String PARAM_SORT_ORDER = "sortOrder";
    private static final String PARAM_FIRST_PAGE = "first";
    private static final String PARAM_PAGE_SIZE = "pageSize";
    private static final String PARAM_CLE_DETAIL_AUTRE_PAIEMENT = "cleDetailAutrePaiement";
    private static final String PARAM_CLE_MFI = "cleMfi";

    private static final Logger logger = LoggerFactory.getLogger(SuiviOperationsPonctuellesConnector.class);

    /**
     * @param first
     * @param pageSize
     * @param sortField
     * @param sortOrder
     * @param filters
     * @return Liste des factures paiement trouvé
     * @throws AreaFseConnectorException
     */
    public List<PaiementPonctuelDto> recupererListePaiementPonctuels(final int first, final int pageSize, final String sortField, final SortOrder sortOrder, final Map<String, Object> filters)
            throws AreaFseConnectorException {
        logger.debug("recuperer liste facture paiement ponctuels LazyModel fonction.");
        Map<String, String> params = null;

        // Every filter value must be non-null, since getClass() is called on it for the log line;
        // on an empty filter map the loop does nothing.
        for (final Map.Entry<String, Object> filter : filters.entrySet()) {
            logger.error("Map [Key / Value] : [{} / {}] ({})", new Object[] { filter.getKey(), filter.getValue(), filter.getValue().getClass() });
        }

        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_SORT_FIELD, sortField);
        // sortOrder is sent as its enum name, for instance ASCENDING, so it must be non-null; a
        // null sortField is kept as a null map value.
        params.put(PARAM_SORT_ORDER, sortOrder.toString());
        // With first=40 and pageSize=20 the servlet receives "40" and "20", the window beginning
        // at the forty-first row.
        params.put(PARAM_FIRST_PAGE, Integer.toString(first));
        params.put(PARAM_PAGE_SIZE, Integer.toString(pageSize));
        // Filters go as Map.toString text, so a single entry etat=1 becomes "{etat=1}"; with
        // several entries the order follows the caller's map.
        params.put(PARAM_FILTER, filters.toString());

        // The answer must be a ListePaiementPonctuelDto or the cast throws ClassCastException;
        // only its payment list is returned.
        final ListePaiementPonctuelDto ret = (ListePaiementPonctuelDto) executerAreaFse(LISTE_PAIEMENTS_PONCTUELS_SERVLET, params);

        return ret.getPaiements();
    }

    /**
     * Looks up one payment by its detail key, sent as decimal text so that key 42 becomes "42"; a
     * null answer passes through the cast to the caller.
     */
    public PaiementPonctuelDto recupererPaiementPonctuelParCleDetailAutrePaiement(final int cleDetailAutrePaiement) throws AreaFseConnectorException {
        logger.debug("recuperer  paiement ponctuels LazyModel fonction.");
        Map<String, String> params = null;
        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_CLE_DETAIL_AUTRE_PAIEMENT, Integer.toString(cleDetailAutrePaiement));
        return (PaiementPonctuelDto) executerAreaFse(RECUPERER_PAIEMENT_PAR_CLE_AUTRE_PAIEMENT, params);
    }

    /**
     * @param first
     * @param pageSize
     * @param sortField
     * @param sortOrder
     * @param filters
     * @return Liste des factures retenue ponctuelle
     * @throws AreaFseConnectorException
     */
    public List<RetenuePonctuelleDto> recupererListeRetenuePonctuelle(final int first, final int pageSize, final String sortField, final SortOrder sortOrder, final Map<String, Object> filters)
            throws AreaFseConnectorException {
        logger.debug("recuperer liste facture retenue ponctuelle LazyModel fonction.");
        Map<String, String> params = null;

        // As in the payment list, each filter value must be non-null for this log line to run.
        for (final Map.Entry<String, Object> filter : filters.entrySet()) {
            logger.error("Map [Key / Value] : [{} / {}] ({})", new Object[] { filter.getKey(), filter.getValue(), filter.getValue().getClass() });
        }

        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_SORT_FIELD, sortField);
        params.put(PARAM_SORT_ORDER, sortOrder.toString());
        params.put(PARAM_FIRST_PAGE, Integer.toString(first));
        params.put(PARAM_PAGE_SIZE, Integer.toString(pageSize));
        params.put(PARAM_FILTER, filters.toString());

        // Only the withholding list carried by the ListeRetenuePonctuelleDto answer is returned to
        // the lazy table.
        final ListeRetenuePonctuelleDto ret = (ListeRetenuePonctuelleDto) executerAreaFse(LISTE_RETENUES_PONCTUELLES_SERVLET, params);

        return ret.getRetenues();
    }

    /**
     * Fetches one withholding by cleMfi, using the same pattern as the payment lookup: session id,
     * facturier id and the key as text.
     */
    public RetenuePonctuelleDto recupererRetenuePonctuelleParCleMfi(final int cleMfi) throws AreaFseConnectorException {
        logger.debug("recuperer retenue ponctuelle .");
        Map<String, String> params = null;
        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_CLE_MFI, Integer.toString(cleMfi));
        return (RetenuePonctuelleDto) executerAreaFse(RECUPERER_RET_PONCT_PAR_CLE_MFI, params);
    }
}
