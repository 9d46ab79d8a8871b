package com.welnovia.areafse.ui.connecteurs;

import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.dto.suivitp.VirementDto;
import com.welnovia.areafse.commons.misc.ListeRspDto;
import com.welnovia.areafse.commons.misc.ListeVirementDto;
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
 * Connecteur pour la gestion du suivi virement par console.
 * 
 */
@ManagedBean
@ViewScoped
public class SuiviVirementConnector extends AreaFseConnector implements Serializable {
    /**
     * serialVersionUID is fixed at 1L so that saved view state stays readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identifiant du facturier et noms des servlets appelées.
     */
    private static final String PARAM_ID_FACT = "numIdentFact";
    private static final String RECUPERER_VIREMENTS_SERVLET = "recupererListeVirementsServlet";
    private static final String RECUPERER_DETAIL_VIREMENT_SERVLET = "recupererDetailVirementServlet";
    private static final String RECUPERER_RSPS = "extraireRSPs";
    private static final String RECUPERER_VIR_PAR_CLE_COMPOSITE = "recupererVirementParCleCompositeServlet";

    /**
     * Nom des différents parametres à utiliser.
     */
    private static final String PARAM_FILTER = "filters";
    private static final String PARAM_SORT_FIELD = "sortField";
    private static final String PARAM_SORT_ORDER = "sortOrder";
    private static final String PARAM_FIRST_PAGE = "first";
    private static final String PARAM_PAGE_SIZE = "pageSize";

    private static final String PARAM_LIB_VIR_1 = "libVir1";
    private static final String PARAM_LIB_VIR_2 = "libVir2";
    private static final String PARAM_DATE_GENERATION = "dateHeureDerniereGeneration";
    private static final String PARAM_DATE_COMPTABLE = "dateComptable";
    private static final String PARAM_MONTANT_VIREMENT = "montantVirement";
    private static final String PARAM_CLE_DEST_RSP = "cleDestRsp";

    private static final Logger logger = LoggerFactory.getLogger(SuiviVirementConnector.class);

    /**
     * Appelle la servlet liste virement pour récupérer les Virement et construire le LazyDataModel.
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
     * @return liste de Virement à afficher pour lazydm
     * @throws AreaFseConnectorException
     */
    public List<VirementDto> recupererListeVirements(final int first, final int pageSize, final String sortField, final SortOrder sortOrder, final Map<String, Object> filters)
            throws AreaFseConnectorException {
        logger.debug("recuperer virements LazyModel fonction.");
        Map<String, String> params = null;

        // Filter values must be non-null, because getClass() is called on each one before the
        // request is sent.
        for (final Map.Entry<String, Object> filter : filters.entrySet()) {
            logger.error("Map [Key / Value] : [{} / {}] ({})", new Object[] { filter.getKey(), filter.getValue(), filter.getValue().getClass() });
        }

        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_SORT_FIELD, sortField);
        // sortOrder must not be null. Its enum name is sent, such as "ASCENDING".
        params.put(PARAM_SORT_ORDER, sortOrder.toString());
        params.put(PARAM_FIRST_PAGE, Integer.toString(first));
        params.put(PARAM_PAGE_SIZE, Integer.toString(pageSize));
        // Filters are sent as Map.toString() text, "{}" when none are set, with no fixed entry
        // order.
        params.put(PARAM_FILTER, filters.toString());

        // The servlet must reply with a ListeVirementDto, or the cast throws.
        final ListeVirementDto ret = (ListeVirementDto) executerAreaFse(RECUPERER_VIREMENTS_SERVLET, params);
        // Recuperation et retour de la liste des virements
        return ret.getVirements();
    }

    /**
     * Appelle la servlet recuperer virements par cle composite.
     * 
     * @param cleDestRsp
     *            la cle du destinataire RSP
     * @param dateComptable
     * @param libVir1
     * @param libVir2
     * @param mtVirement
     * @return virement correspondant
     * @throws AreaFseConnectorException
     */
    public VirementDto recupererVirementParCleComposite(final int cleDestRsp, final String dateComptable, final String libVir1, final String libVir2, final long mtVirement)
            throws AreaFseConnectorException {
        logger.debug("recuperer virements par cle fonction.");
        Map<String, String> params = null;

        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        params.put(PARAM_CLE_DEST_RSP, String.valueOf(cleDestRsp));
        params.put(PARAM_DATE_COMPTABLE, dateComptable);
        params.put(PARAM_LIB_VIR_1, libVir1);
        params.put(PARAM_LIB_VIR_2, libVir2);
        // The amount is sent as its long value in decimal, such as 12345 -> "12345". No decimal
        // point is added.
        params.put(PARAM_MONTANT_VIREMENT, String.valueOf(mtVirement));

        final VirementDto ret = (VirementDto) executerAreaFse(RECUPERER_VIR_PAR_CLE_COMPOSITE, params);
        // Recuperation et retour du virement correspondant
        return ret;
    }

    /**
     * Appelle la servlet liste virement pour récupérer les details d'un virement à afficher
     * 
     * @param virement
     * 
     * @return l'ensemble des RSP appartenant à ce virement
     * @throws AreaFseConnectorException
     */
    public List<RspDto> recupererDetailVirement(final VirementDto virement) throws AreaFseConnectorException {
        logger.debug("recuperer details virements LazyModel fonction.");
        Map<String, String> params = null;

        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());

        // The int key and the long amount are sent as decimal text, so both lookups build
        // identical values.
        params.put(PARAM_CLE_DEST_RSP, String.valueOf(virement.getCleDestRsp()));
        params.put(PARAM_DATE_COMPTABLE, virement.getDateComptable());
        params.put(PARAM_LIB_VIR_1, virement.getLibVir1());
        params.put(PARAM_LIB_VIR_2, virement.getLibVir2());
        params.put(PARAM_MONTANT_VIREMENT, String.valueOf(virement.getMtVirement()));

        // The servlet must reply with a ListeRspDto, or the cast throws.
        final ListeRspDto ret = (ListeRspDto) executerAreaFse(RECUPERER_DETAIL_VIREMENT_SERVLET, params);

        return ret.getRsps();
    }

    /**
     * Appelle la servlet d'extraction des RSP.
     * 
     * @param dateGeneration
     *            la date et heure de la dernière génération
     * 
     * @return les RSP extraits
     * @throws AreaFseConnectorException
     */
    public ExtractionRspsDto exporterVirement(final String dateGeneration) throws AreaFseConnectorException {
        logger.debug("recuperer details virements LazyModel fonction.");
        Map<String, String> params = null;

        params = new HashMap<String, String>();
        params.put("idSession", session.getIdSession());
        params.put(PARAM_ID_FACT, session.getIdFact());
        // dateGeneration is passed unchanged, so its text format is whatever the servlet expects.
        params.put(PARAM_DATE_GENERATION, dateGeneration);

        // The reply must be an ExtractionRspsDto or null.
        final ExtractionRspsDto ret = (ExtractionRspsDto) executerAreaFse(RECUPERER_RSPS, params);

        return ret;
    }

}
