package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.cesi.CesiRapportDto;
import com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.primefaces.model.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Connecteur pour la gestion du suivi TP des factures.
 * 
 */
@ManagedBean
@ViewScoped
public class SuiviTpFactureConnector extends AreaFseConnector implements Serializable {
    /**
     * serialVersionUID is fixed at 1L so that saved view state can be restored.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Noms des servlets appelées.
     */
    private static final String LISTE_FACTURE_TP_SERVLET = "recupererListeFacturesSuiviTpServlet";
    private static final String DETAIL_FACTURE_SERVLET = "recupererDetailFactureServlet";
    private static final String FORCER_PART_PAYEE_SERVLET = "marquerPartCommePayeeServlet";
    private static final String ENVOYER_RAPPORT_RECLAMATION_SERVLET = "envoyerRapportCesiServlet";
    private static final String RECUPERER_FACTURE_DEPUIS_CLE = "recupererFactureSuiviTpDepuisCleFactServlet";

    /**
     * Nom des différents parametres à utiliser.
     */
    private static final String TOP_PART_AMC = "topPartAmc";
    private static final String PARAM_FILTER = "filters";
    private static final String PARAM_SORT_FIELD = "sortField";
    private static final String PARAM_SORT_ORDER = "sortOrder";
    private static final String PARAM_FIRST_PAGE = "first";
    private static final String PARAM_PAGE_SIZE = "pageSize";

    private static final String PARAM_ID_FACT = "numIdentFact";
    private static final String PARAM_CLE_FACT = "cleFact";
    private static final String PARAM_NUM_FACTURE = "numFacture";
    private static final String PARAM_DATE_FACTURE = "dateFacture";
    private static final String PARAM_CESI_RAPPORT = "rapportCesi";

    private static final String PARAM_NOM_EDITEUR = "nomEditeur";
    private static final String PARAM_NOM_LOGICIEL = "nomLogiciel";
    private static final String PARAM_VERSION_LOGICIEL = "versionLogiciel";

    private static final Logger logger = LoggerFactory.getLogger(SuiviTpFactureConnector.class);

    /**
     * Appelle la servlet liste factures suivi TP pour récupérer les factures et construire le LazyDataModel.
     * 
     * @param first
     *            l'indice du premier element à retourner.
     * @param pageSize
     *            le nombre d'élément à afficher par page.
     * @param sortField
     *            le nom du champ de tri.
     * @param sortOrder
     *            le sens du tri (Ascending ou Descending).
     * @param filters
     *            les filtres à appliquer.
     * @return liste de factures à afficher pour lazydm
     * @throws AreaFseConnectorException
     */
    public List<FactureSuiviTpDto> recupererListeFactureSuiviTp(final int first, final int pageSize, final String sortField, final SortOrder sortOrder, final Map<String, Object> filters)
            throws AreaFseConnectorException {
        logger.debug("recuperer liste facture suiviTp LazyModel fonction.");
        final Map<String, String> params;
        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_SORT_FIELD, sortField);
        // sortOrder is dereferenced and must not be null.
        params.put(PARAM_SORT_ORDER, sortOrder.toString());
        params.put(PARAM_FIRST_PAGE, Integer.toString(first));
        params.put(PARAM_PAGE_SIZE, Integer.toString(pageSize));
        // The filters travel as Map.toString() text, "{}" when empty, with entries in no fixed
        // order.
        params.put(PARAM_FILTER, filters.toString());

        // The servlet reply must be a ListeFacturesSuiviTpDto. Otherwise this throws
        // ClassCastException.
        final ListeFacturesSuiviTpDto ret = (ListeFacturesSuiviTpDto) executerAreaFse(LISTE_FACTURE_TP_SERVLET, params);
        // Recuperation et retour de la liste des factures
        return ret.getFacture();
    }

    /**
     * 
     * @param cleFact
     * @return détail de la facture
     * @throws AreaFseConnectorException
     */
    public DetailFactureSuiviTpDto recupererDetailFactureSuiviTp(final int cleFact) throws AreaFseConnectorException {
        // Detail lookup by invoice key. The key is sent as decimal text, and the result is cast to
        // DetailFactureSuiviTpDto.
        logger.debug("recuperer detail facture suiviTp LazyModel fonction.");
        final Map<String, String> params;
        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_CLE_FACT, Integer.toString(cleFact));

        final DetailFactureSuiviTpDto ret = (DetailFactureSuiviTpDto) executerAreaFse(DETAIL_FACTURE_SERVLET, params);

        return ret;
    }

    /**
     * Appelle la servlet marquant comme payée une part de la facture.
     * 
     * @param cleFact
     *            l'id de la facture souhaitée pour récupérer l'objet facture suivi tp dto
     * @param topPartAmc
     *            le boolean qui indique quelle sera la part marquée comme payée
     * @return FactureSuiviTPdto
     * @throws AreaFseConnectorException
     */
    public FactureSuiviTpDto marquerPartCommePayee(final int cleFact, final boolean topPartAmc) throws AreaFseConnectorException {
        // Asks the servlet to mark one part of the invoice as paid and returns the invoice as it
        // stands afterwards.
        logger.debug("Marquer par comme payée la part ");
        Map<String, String> params = null;
        params = new HashMap<String, String>();

        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_CLE_FACT, Integer.toString(cleFact));
        // The part is chosen by a boolean sent as the text "true" or "false".
        params.put(TOP_PART_AMC, Boolean.toString(topPartAmc));

        // The servlet must return a FactureSuiviTpDto or null.
        final FactureSuiviTpDto ret = (FactureSuiviTpDto) executerAreaFse(FORCER_PART_PAYEE_SERVLET, params);

        return ret;
    }

    /**
     * Envoie le rapport de réclamation CESI sérialisé en XML.
     * 
     * @param numFacture
     *            le numero de la facture
     * @param dateFacture
     *            la date de cette derniere
     * @param rapport
     *            le rapport à envoyer
     * @param nomEditeur
     *            variable d'info
     * @param nomLogiciel
     *            variable d'info
     * @param versionLogiciel
     *            variable d'info
     * @throws AreaFseConnectorException
     */
    public void envoyerRapportReclamation(final String numFacture, final String dateFacture, final CesiRapportDto rapport, final String nomEditeur, final String nomLogiciel,
            final String versionLogiciel) throws AreaFseConnectorException {

        // Serializes the CESI report to XML and sends it with the invoice and the software
        // identification.
        logger.debug("Envoyer le rapport de réclamation à la part concernée ");
        Map<String, String> params = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // The report is written as UTF-8 bytes. It is read back with the same charset at line
            // 399, so the string matches the encoding the XML declares.
            XMLFormatter.ObjectToXmlAvecEncodage(rapport, baos, BindingName.CESI_RAPPORT.getBindingName(), "UTF-8");
            params = new HashMap<String, String>();
            params.put("idSession", session.getIdSession());
            params.put(PARAM_ID_FACT, session.getIdFact());
            params.put(PARAM_NUM_FACTURE, numFacture);
            params.put(PARAM_DATE_FACTURE, dateFacture);

            params.put(PARAM_NOM_EDITEUR, nomEditeur);
            params.put(PARAM_NOM_LOGICIEL, nomLogiciel);
            params.put(PARAM_VERSION_LOGICIEL, versionLogiciel);

            // The whole XML document goes as one string parameter. An UnsupportedEncodingException
            // from this decoding is rethrown as AreaFseConnectorException.
            params.put(PARAM_CESI_RAPPORT, baos.toString("UTF-8"));
            // The servlet's return value is ignored. Only a thrown AreaFseConnectorException
            // signals failure.
            executerAreaFse(ENVOYER_RAPPORT_RECLAMATION_SERVLET, params);
        } catch (final UnsupportedEncodingException e) {
            logger.warn("Problème d'encodage lors de la modification d'un convention : {}", e.getMessage());
            throw new AreaFseConnectorException("Problème d'encodage lors de la modification d'un convention", e);
        }

    }

    /**
     * Reloads one invoice by its key. The key is sent as decimal text, and the reply must be a
     * FactureSuiviTpDto or null.
     */
    public FactureSuiviTpDto recupererFactureDepuisCleFact(final int cleFact) throws AreaFseConnectorException {
        logger.debug(" Recuperer facture depuis cle fact ");
        FactureSuiviTpDto retour = null;
        Map<String, String> params = null;
        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_CLE_FACT, Integer.toString(cleFact));

        retour = (FactureSuiviTpDto) executerAreaFse(RECUPERER_FACTURE_DEPUIS_CLE, params);
        return retour;
    }

}
