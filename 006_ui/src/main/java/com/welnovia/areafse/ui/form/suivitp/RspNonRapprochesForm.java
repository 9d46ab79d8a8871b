/*
 * Backs a view-scoped JSF screen that lists RSPs with no matching invoice. It also opens a detail
 * dialog for an RSP's rejections and a second dialog for linking one RSP to an invoice by hand.
 * Two PrimeFaces lazy models page the RSPs and the invoices through their connectors. Each fetches
 * one row more than the page size to tell whether another page follows, and grows its row count as
 * the user pages. Both models read the shared date range and replace it after use, so a date
 * filter set in the view applies to the next load only. The table selections selectedRsp and
 * selectedFacture must be set before initDetailleeVue or rapprocherManuellement is called.
 */
package com.welnovia.areafse.ui.form.suivitp;

import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RejetDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.ui.connecteurs.RspNonRapprochesConnector;
import com.welnovia.areafse.ui.connecteurs.SuiviTpFactureConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;
import com.welnovia.areafse.ui.form.AreaFseInterfaceForm;
import com.welnovia.areafse.ui.misc.DetailSuiviRejetOuDiffere;
import com.welnovia.areafse.ui.misc.InputDateRange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.context.RequestContext;
import org.primefaces.event.data.FilterEvent;
import org.primefaces.event.data.SortEvent;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cette classe gère les actions de l'écran de gestion des RSPs non rapprochés
 * 
 */
@ManagedBean
@ViewScoped
public class RspNonRapprochesForm extends AreaFseInterfaceForm implements Serializable {

    private static final long    serialVersionUID = 1L;

    private static final Logger  logger           = LoggerFactory.getLogger(RspNonRapprochesForm.class);

    /**
     * Row selected in the RSP table; onFilter and onSort set it back to null and disable editing.
     */
    private RspDto               selectedRsp;
    private ExtractionRspsDto    extractionRsp;
    private FactureSuiviTpDto    selectedFacture;
    /**
     * In the shown code this value is only logged, by modifierEtatPaiement.
     */
    private String               etatPaiementFacture;

    /**
     * Date bounds entered in the view. Each load of either lazy model copies the bounds that are
     * set into the filter map as dateFacture_from and dateFacture_to, then swaps in an empty
     * range.
     */
    private InputDateRange       range            = new InputDateRange();
    private LazyDataModel<RspDto> model;
    private LazyDataModel<FactureSuiviTpDto> modelFacture;
    /**
     * Rows of the detail dialog, rebuilt from the selected RSP's rejections on each call to
     * initDetailleeVue.
     */
    private List<DetailSuiviRejetOuDiffere> listeRejetDiffere;

    /**
     * JSF injects managed properties through their setters, which is why setConnecteur and
     * setConnecteurFacture must stay public.
     */
    @ManagedProperty("#{rspNonRapprochesConnector}")
    private RspNonRapprochesConnector connecteur;
    @ManagedProperty("#{suiviTpFactureConnector}")
    private SuiviTpFactureConnector connecteurFacture;

    @Override
    @PostConstruct
    protected void init() {
        super.init();
    }

    @Override
    protected void doInit() throws AreaFseConnectorException {
        // The anonymous model keeps its own filter memory and paging state between loads; the
        // model field is only assigned here.
        model = new LazyDataModel<RspDto>() {

            private static final long          serialVersionUID = 1L;
            // Filters of the previous load, compared with the new ones to detect a filter change
            // that must restart the row count.
            Map<String, Object>                lastFilters;
            // True while the row count still has to be seeded from the first page of a new filter
            // set.
            boolean                            topPremierePage  = true;
            int                                maxPage          = -1;

            @Override
            public List<RspDto> load(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) {
                List<RspDto> result = null;

                // Clears the client-side table selection before new rows arrive, since the
                // selected key may not be on the new page.
                RequestContext.getCurrentInstance().execute("PF('rspRetoursWidget').unselectAllRows();");
                
                
                // The date bounds go into the filter map itself, so they also take part in the
                // lastFilters comparison below. Adding or changing a range therefore counts as a
                // new filter and restarts the count.
                if(range.getFrom() != null){
                	filters.put("dateFacture_from", DateUtil.formaterDateHomme(range.getFrom()));
                }
                if(range.getTo() !=null){
                	filters.put("dateFacture_to", DateUtil.formaterDateHomme(range.getTo()));	
                }
                
                // Replacing the range here means the next paging or sorting load sends no date
                // bounds unless the view sets them again.
                range = new InputDateRange();
               
                try {
                    // Asking for pageSize + 1 rows lets the extra row signal that a further page
                    // exists, without a separate count query.
                    result = connecteur.recupererRSPsNonRapproches(first, pageSize + 1, sortField, sortOrder, filters);
                } catch (AreaFseConnectorException e) {
                    logger.error("Une erreur est survenue lors du chargement des lignes organismes.");
                    // Returning null leaves the row count and lastFilters as they were after the
                    // previous load.
                    return null;
                }

                // A switch between no filters and some filters, or between two different filter
                // maps, zeroes the row count and marks the first page to be reseeded.
                if (lastFilters != null && !lastFilters.isEmpty()) {
                    if (filters == null || filters.isEmpty()) {
                        topPremierePage = true;
                        this.setRowCount(0);
                        maxPage = -1;
                    } else {
                        // detection d'un nouveau filtre
                        topPremierePage = !lastFilters.equals(filters);
                        if (topPremierePage) {
                            this.setRowCount(0);
                            maxPage = -1;
                        }
                    }
                } else {
                    if (filters != null && !filters.isEmpty()) {
                        topPremierePage = true;
                        this.setRowCount(0);
                        maxPage = -1;
                    } else {
                        logger.debug("Aucune action à faire car aucun changement de filtre");
                    }
                }

                // Example with pageSize 10 and no filters. First load: first 0, 11 rows back, row
                // count 0, so maxPage is -11 and the first branch sets the count to 11, showing a
                // second page. Next load: first 10, 11 rows back, so maxPage is 0 and the second
                // branch gives 21. If only 5 rows came back instead, maxPage is 6 and the third
                // branch sets the count to 10 + 5 = 15, which ends the pager.
                maxPage = this.getRowCount() - result.size();

                if (topPremierePage && first > maxPage) {
                    this.setRowCount(this.getRowCount() + result.size());
                    topPremierePage = false;
                } else if (result.size() > pageSize && first > maxPage) {
                    this.setRowCount(this.getRowCount() + pageSize);
                } else if (result.size() <= pageSize && this.getRowCount() > 1) {
                    this.setRowCount(first + result.size());
                }

                // The map stored here includes the date entries added above.
                lastFilters = filters;
                return result;
            }

            // Looks the key up in the rows currently loaded, scanning no further than the page
            // size. The loop does not stop on a match, so a later row with the same key wins.
            @Override
            public RspDto getRowData(String rowKey) {
                RspDto retour = null;

                int cpt = 0;
                for (RspDto suivi : model) {
                    cpt++;
                    // rowKey is the text form of the value returned by getRowKey; parseInt throws
                    // NumberFormatException on a non-numeric key.
                    if (suivi.getCleRsp() == Integer.parseInt(rowKey)) {
                        retour = suivi;
                    }

                    if (cpt == model.getPageSize()) {
                        break;
                    }
                }

                // A row missing from the page, or one without a dateComptable, is fetched again
                // from the connector by key. If that call fails, the method returns null or the
                // incomplete row.
                if (retour == null || retour.getDateComptable() == null) {
                    try {
                        retour = connecteur.recupererRSP(rowKey);
                    } catch (NumberFormatException e) {
                        logger.debug("Une erreur est survenue lors du cast de la cle rsp ");
                    } catch (AreaFseConnectorException e) {
                        logger.debug("Une erreur est survenue lors de la récuperation de la facture par cle rsp ");
                    }
                }

                return retour;
            }

            /**
             * Renvoi la clé utilisée par le Primefaces column key
             */
            @Override
            public Object getRowKey(RspDto rsp) {
                return rsp.getCleRsp();
            }
        };
    }

    /**
     * Méthode qui initialiser et afficher la vue
     */
    public void initDetailleeVue() {

        // A new list on each call, so rejections of a previously opened RSP do not carry over.
        listeRejetDiffere = new ArrayList<DetailSuiviRejetOuDiffere>();

        // An RSP without rejections shows an empty list; selectedRsp itself must not be null.
        if (selectedRsp.getListeRejet() != null) {
            for (RejetDto rejet : selectedRsp.getListeRejet()) {

                // Payment state column: the text R when the rejection names no part, the AMC
                // part's state when the part is C, and the AMO part's state for any other value.
                listeRejetDiffere.add(new DetailSuiviRejetOuDiffere(0, selectedRsp.getCleRsp(), rejet.getPartConcernee() == null ? "R" : "C"
                        .equals(rejet.getPartConcernee()) ? selectedRsp.getPartAMC().getEtatPaiement() : selectedRsp.getPartAMO().getEtatPaiement(), selectedRsp.getDateComptable(), rejet, selectedRsp.getListeCommentaire()));
            }
        }
        // The form is re-rendered before the dialog is shown so that the dialog opens with the new
        // list.
        RequestContext.getCurrentInstance().update("detailRspForm");
        RequestContext.getCurrentInstance().execute("PF('detailRspWgt').show();");
    }

    /**
     * Logs the chosen payment state and re-renders the detail dialog; the shown code stores
     * nothing else.
     */
    public void modifierEtatPaiement() {
        logger.debug(this.etatPaiementFacture);

        RequestContext.getCurrentInstance().update("detailRspForm");
        RequestContext.getCurrentInstance().execute("PF('detailRspWgt').show();");
    }

    public void afficherFenetreRapprochement() {

        logger.debug("Afficher liste facture avec bouton rapprocher");

        // A fresh model is built on each opening, so the invoice list starts with no remembered
        // filters and a zero row count.
        modelFacture = new LazyDataModel<FactureSuiviTpDto>() {

            private static final long          serialVersionUID = 1L;
            Map<String, Object>                lastFilters;
            boolean                            topPremierePage  = true;
            int                                maxPage          = -1;

            @Override
            public List<FactureSuiviTpDto> load(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) {
                List<FactureSuiviTpDto> result = null;

                // Shares the range field with the RSP model, so whichever model loads first after
                // the view sets a range uses it and clears it.
                if(range.getFrom() != null){
                	filters.put("dateFacture_from", DateUtil.formaterDateHomme(range.getFrom()));
                }
                if(range.getTo() !=null){
                	filters.put("dateFacture_to", DateUtil.formaterDateHomme(range.getTo()));	
                }
                
                range = new InputDateRange();
                
                RequestContext.getCurrentInstance().execute("PF('suiviFactureWidget').unselectAllRows();");
                try {
                    // Same one-row look-ahead as the RSP model.
                    result = connecteurFacture.recupererListeFactureSuiviTp(first, pageSize + 1, sortField, sortOrder, filters);

                    // An empty page returns null after resetting the count and lastFilters, so
                    // that the next load rebuilds them.
                    if (result.size() == 0) {
                        this.setRowCount(0);
                        topPremierePage = true;
                        maxPage = -1;
                        lastFilters = null;
                        return null;
                    }
                } catch (AreaFseConnectorException e) {
                    logger.error("Une erreur est survenue lors du chargement des lignes factures.");
                    return null;
                }

                // The filter tracking and row-count steps repeat those of the RSP model, except
                // that an empty page has already returned above.
                if (lastFilters != null && !lastFilters.isEmpty()) {
                    if (filters == null || filters.isEmpty()) {
                        topPremierePage = true;
                        this.setRowCount(0);
                        maxPage = -1;
                    } else {
                        // detection d'un nouveau filtre
                        topPremierePage = !lastFilters.equals(filters);
                        if (topPremierePage) {
                            this.setRowCount(0);
                            maxPage = -1;
                        }
                    }
                } else {
                    if (filters != null && !filters.isEmpty()) {
                        topPremierePage = true;
                        this.setRowCount(0);
                        maxPage = -1;
                    } else {
                        logger.debug("Aucune action à faire");
                    }
                }

                maxPage = this.getRowCount() - result.size();

                if (topPremierePage && first > maxPage) {
                    this.setRowCount(this.getRowCount() + result.size());
                    topPremierePage = false;
                } else if (result.size() > pageSize && first > maxPage) {
                    this.setRowCount(this.getRowCount() + pageSize);
                } else if (result.size() <= pageSize && this.getRowCount() > 1) {
                    this.setRowCount(first + result.size());
                }

                lastFilters = filters;
                return result;
            }

            @Override
            public FactureSuiviTpDto getRowData(String rowKey) {
                FactureSuiviTpDto retour = null;

                int cpt = 0;
                // Walks the invoice rows currently loaded to find the one whose cleFact equals the
                // parsed key.
                for (FactureSuiviTpDto suivi : modelFacture) {
                    cpt++;
                    if (suivi.getCleFact() == Integer.parseInt(rowKey)) {
                        retour = suivi;
                    }

                    if (cpt == model.getPageSize()) {
                        break;
                    }
                }

                // A row missing from the page, or one without a cleSuiviTp, is reloaded by cleFact
                // from the invoice connector; on failure null or the incomplete row is returned.
                if (retour == null || retour.getCleSuiviTp() == null) {
                    try {
                        retour = connecteurFacture.recupererFactureDepuisCleFact(Integer.parseInt(rowKey));
                    } catch (NumberFormatException e) {
                        logger.debug("Une erreur est survenue lors du cast de la cle fact ");
                    } catch (AreaFseConnectorException e) {
                        logger.debug("Une erreur est survenue lors de la récuperation de la facture par cle fact ");
                    }
                }

                return retour;
            }

            /**
             * Renvoi la clé utilisée par le Primefaces column key
             */
            @Override
            public Object getRowKey(FactureSuiviTpDto suivi) {
                return suivi.getCleFact();
            }
        };
        // Re-rendering rapprochementForm makes the table bind to the new modelFacture before the
        // dialog opens.
        RequestContext.getCurrentInstance().update("rapprochementForm");
        RequestContext.getCurrentInstance().execute("PF('rapprochementWgt').show();");
    }

    /**
     * Both selections must be set. Success or failure is reported through the error dialog, and
     * the linking dialog is closed in either case.
     */
    public void rapprocherManuellement() {
        logger.debug(" Rapprochement du Rsp {} et de la facture {}", selectedRsp.getCleRsp(), selectedFacture.getCleFact());
        try {
            connecteur.rapprocherManuellement(selectedRsp.getCleRsp(), selectedFacture.getCleFact());
            // messageRetour is an inherited field, read by the dialog updated below.
            this.messageRetour = "Le rapprochement a été effectué.";
        } catch (AreaFseConnectorException e) {
            this.messageRetour = "Une erreur est survenue lors du rapprochement manel.";
            logger.debug("Une erreur est survenue lors du rapprochement manuel.");
        }
        RequestContext.getCurrentInstance().update("rapprochementForm:dialogueErreur");
        RequestContext.getCurrentInstance().execute("PF('erreurMessageGlobalRappWdt').show();");
        RequestContext.getCurrentInstance().execute("PF('rapprochementWgt').hide();");
    }

    /**
     * Row selection listeners; this one and isUnselected toggle the inherited editionDisabled
     * flag.
     */
    public void isSelected() {
        this.setEditionDisabled(false);
    }

    public void isUnselected() {
        this.setEditionDisabled(true);
    }

    /**
     * Filtering or sorting reloads the rows, so the old selection is dropped and editing stays
     * disabled until a new row is selected.
     */
    public void onFilter(FilterEvent filterEvent) {
        this.setEditionDisabled(true);
        this.selectedRsp = null;
    }

    public void onSort(SortEvent sortEvent) {
        this.setEditionDisabled(true);
        this.selectedRsp = null;
    }

    // Ferme la fenêtre de rapprochement
    public void fermerFenetreRapprochement() {
        RequestContext.getCurrentInstance().execute("PF('rapprochementWgt').hide();");
    }

    // Ferme la fenêtre de détail
    public void fermerDetails() {
        RequestContext.getCurrentInstance().execute("PF('detailRspWgt').hide();");
    }

    /**
     * globalFiltre and editionDisabled are inherited fields, exposed here for the view bindings.
     */
    public String getGlobalFiltre() {
        return globalFiltre;
    }

    public void setGlobalFiltre(String globalFiltre) {
        this.globalFiltre = globalFiltre;
    }

    public RspNonRapprochesConnector getConnecteur() {
        return connecteur;
    }

    public void setConnecteur(RspNonRapprochesConnector connecteur) {
        this.connecteur = connecteur;
    }

    public ExtractionRspsDto getExtractionRsp() {
        return extractionRsp;
    }

    public void setExtractionRsp(ExtractionRspsDto extractionRsp) {
        this.extractionRsp = extractionRsp;
    }

    public String getEtatPaiementFacture() {
        return etatPaiementFacture;
    }

    public void setEtatPaiementFacture(String etatPaiementFacture) {
        this.etatPaiementFacture = etatPaiementFacture;
    }

    public InputDateRange getRange() {
        return range;
    }

    public void setRange(InputDateRange range) {
        this.range = range;
    }

    public RspDto getSelectedRsp() {
        return selectedRsp;
    }

    public void setSelectedRsp(RspDto selectedRsp) {
        this.selectedRsp = selectedRsp;
    }

    public LazyDataModel<RspDto> getModel() {
        return model;
    }

    public void setModel(LazyDataModel<RspDto> model) {
        this.model = model;
    }

    public SuiviTpFactureConnector getConnecteurFacture() {
        return connecteurFacture;
    }

    public void setConnecteurFacture(SuiviTpFactureConnector connecteurFacture) {
        this.connecteurFacture = connecteurFacture;
    }

    public LazyDataModel<FactureSuiviTpDto> getModelFacture() {
        return modelFacture;
    }

    public void setModelFacture(LazyDataModel<FactureSuiviTpDto> modelFacture) {
        this.modelFacture = modelFacture;
    }

    public FactureSuiviTpDto getSelectedFacture() {
        return selectedFacture;
    }

    public void setSelectedFacture(FactureSuiviTpDto selectedFacture) {
        this.selectedFacture = selectedFacture;
    }

    public List<DetailSuiviRejetOuDiffere> getListeRejetDiffere() {
        return listeRejetDiffere;
    }

    public void setListeRejetDiffere(List<DetailSuiviRejetOuDiffere> listeRejetDiffere) {
        this.listeRejetDiffere = listeRejetDiffere;
    }

    public boolean isEditionDisabled() {
        return editionDisabled;
    }

    public void setEditionDisabled(boolean editionDisabled) {
        this.editionDisabled = editionDisabled;
    }

}
