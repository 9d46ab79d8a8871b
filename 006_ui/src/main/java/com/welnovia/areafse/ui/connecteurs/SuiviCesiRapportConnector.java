/*
 * Fetches CESI reports for a JSF view. Each public method builds a string-to-string map holding
 * the session id and the facturier id from the inherited session field, and adds its own arguments
 * as text. It then passes the map and a servlet name to the inherited executerAreaFse and casts
 * the object that comes back. The list call forwards a PrimeFaces lazy table's paging, sort and
 * filter arguments after turning them into text.
 */
package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.cesi.RapportCesiDto;
import com.welnovia.areafse.commons.misc.ListeCesiRapportDto;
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
public class SuiviCesiRapportConnector extends AreaFseConnector implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Nom de la servlet permettant de recuperer la liste des rapports cesi.
     */
    private static final String LISTE_RAPPORT_CESI_SERVLET = "recupererListeCesiRapportServlet";

    /**
     * Nom de la servlet permettant de recuperer un rapport cesi depuis sa cle.
     */
    private static final String RECUPERER_RAPPORT_DEPUIS_CLE_SERVLET = "recupererCesiRapportParCleServlet";

    /**
     * Nom des différents parametres à utiliser.
     */
    private static final String PARAM_FILTER = "filters";
    private static final String PARAM_SORT_FIELD = "sortField";
    private static final String PARAM_SORT_ORDER = "sortOrder";
    private static final String PARAM_FIRST_PAGE = "first";
    private static final String PARAM_PAGE_SIZE = "pageSize";

    private static final String PARAM_ID_FACT = "numIdentFact";
    private static final String PARAM_CLE_RAPPORT_CESI = "cleRapportCesi";

    private static final Logger logger = LoggerFactory.getLogger(SuiviCesiRapportConnector.class);

    /**
     * sortOrder and filters must be non-null, because toString() is called on both; a null
     * sortField is stored as a null map value, which HashMap accepts.
     */
    public List<RapportCesiDto> recupererListeCesiRapports(final int first, final int pageSize, final String sortField,
            final SortOrder sortOrder, final Map<String, Object> filters) throws AreaFseConnectorException {
        logger.debug("recuperer liste rapport cesi LazyModel fonction.");
        final Map<String, String> params;
        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_SORT_FIELD, sortField);
        params.put(PARAM_SORT_ORDER, sortOrder.toString());
        // Paging travels as decimal text: with first=20 and pageSize=10 the servlet receives "20"
        // and "10", the window that starts at the twenty-first row.
        params.put(PARAM_FIRST_PAGE, Integer.toString(first));
        params.put(PARAM_PAGE_SIZE, Integer.toString(pageSize));
        // Filters are flattened with Map.toString, so a single filter statut set to OK reaches the
        // servlet as the text "{statut=OK}".
        params.put(PARAM_FILTER, filters.toString());

        // The cast expects a ListeCesiRapportDto; any other answer type raises ClassCastException
        // before the list is read.
        final ListeCesiRapportDto ret = (ListeCesiRapportDto) executerAreaFse(LISTE_RAPPORT_CESI_SERVLET, params);
        // Recuperation et retour de la liste des rapports cesi
        return ret.getRapportCesi();
    }

    /**
     * @param cleRapportCesi
     * @return RapportCesiDto
     * @throws AreaFseConnectorException
     */
    public RapportCesiDto recupererRapportDepuisCle(final int cleRapportCesi) throws AreaFseConnectorException {
        logger.debug(" Recuperer facture depuis cle fact ");
        RapportCesiDto retour = null;
        Map<String, String> params = null;
        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_CLE_RAPPORT_CESI, Integer.toString(cleRapportCesi));

        // Casting null yields null, so a null answer from the servlet reaches the caller
        // unchanged.
        retour = (RapportCesiDto) executerAreaFse(RECUPERER_RAPPORT_DEPUIS_CLE_SERVLET, params);
        return retour;
    }
}
