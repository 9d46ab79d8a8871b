/*
 * Backs a paged, filterable table of bank transfers (virements), along with a detail dialog and an
 * export download, for a JSF view. doInit builds a lazy model that fetches each page from the
 * connector. It adds the date range filters, asks for one extra row and uses that look-ahead row
 * to grow the paginator's row count as the user advances. Selecting a row sets selectedVirement,
 * which initFenetreDetailVirement later reads to sort the transfer's detail records into three
 * lists shown in a dialog. exporterVirement turns dateGeneration into a query for the connector
 * and serialises the answer into the downloadable file.
 */
package com.welnovia.areafse.ui.form.suivitp;

import com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto;
import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;
import com.welnovia.areafse.commons.dto.extract.rsp.MfiDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;
import com.welnovia.areafse.commons.dto.suivitp.VirementDto;
import com.welnovia.areafse.commons.enums.BindingName;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.commons.util.XMLFormatter;
import com.welnovia.areafse.ui.connecteurs.SuiviVirementConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;
import com.welnovia.areafse.ui.form.AreaFseInterfaceForm;
import com.welnovia.areafse.ui.misc.DetailSuiviMfi;
import com.welnovia.areafse.ui.misc.InputDateRange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.context.RequestContext;
import org.primefaces.event.data.FilterEvent;
import org.primefaces.event.data.SortEvent;
import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortOrder;
import org.primefaces.model.StreamedContent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class SuiviVirementsForm extends AreaFseInterfaceForm implements Serializable  {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(SuiviVirementsForm.class);

    /**
     * Joins the five fields of a row key; getRowData splits on the same string, so both sides must
     * keep the same order and count of fields.
     */
    private static final String SEPARATEUR_ROW_KEY = ",,,";

    /**
     * Built once in doInit; the paginator reads its row count, which load recomputes on every page
     * request.
     */
    private LazyDataModel<VirementDto> model;
    /**
     * These three lists and the three has* flags are refilled together by
     * initFenetreDetailVirement and feed the detail dialog.
     */
    private List<PaiementPonctuelDto> listePaiementPonctuel;
    private List<DetailSuiviMfi> listeSuiviMfi;
    private List<RspDto> listePaiement;

    /**
     * Set by the table selection, cleared on filter or sort, and read by initFenetreDetailVirement
     * as the transfer to detail.
     */
    private VirementDto selectedVirement;
    private StreamedContent file;
    /**
     * Input for exporterVirement; it is formatted into dateGenerationStr on each export.
     */
    private Date dateGeneration;
    private String dateGenerationStr;
    private boolean hasPaiement = false;
    private boolean hasMfi = false;
    private boolean hasPaiementPonct = false;

    /**
     * Read on every page load, so a change in the range reaches the query the next time the table
     * reloads.
     */
    private InputDateRange range = new InputDateRange();

    /**
     * Injected by JSF through setConnecteur; every data access in this bean goes through it.
     */
    @ManagedProperty(value = "#{suiviVirementConnector}")
    private SuiviVirementConnector connecteur;

    /**
     * Runs once per view after JSF has injected the managed properties, so connecteur is set by
     * then.
     */
    @Override
    @PostConstruct
    protected void init() {
        super.init();
    }

    @Override
    protected void doInit() throws AreaFseConnectorException {

        // Anonymous lazy model whose state persists between page loads for the life of the view,
        // because the bean is view scoped.
        model = new LazyDataModel<VirementDto>() {

            private static final long serialVersionUID = 1L;
            // Filters of the previous load; they are compared with the new ones to tell whether
            // the count must restart.
            Map<String, Object> lastFilters;
            // True while the row count must be rebuilt from zero, as on the first load or after a
            // filter change.
            boolean topPremierePage = true;
            // Recomputed from the current count before each paging decision.
            int maxPage = -1;

            // Fetches one page plus a look-ahead row and adjusts the row count so that the
            // paginator offers one more page while rows remain.
            public List<VirementDto> load(final int first, final int pageSize, final String sortField, final SortOrder sortOrder,
                    final Map<String, Object> filters) {

                List<VirementDto> result = null;
                // Clears the client-side selection on each load, so a row chosen on another page
                // or under other filters does not stay selected.
                RequestContext.getCurrentInstance().execute("PF('virementsWidget').unselectAllRows();");
                // The date bounds go into the same filters map that is later compared with
                // lastFilters, so changing the range counts as a filter change and resets the
                // count.
                if (range.getFrom() != null) {
                    filters.put("dateFacture_from", DateUtil.formaterDateHomme(range.getFrom()));
                }
                if (range.getTo() != null) {
                    filters.put("dateFacture_to", DateUtil.formaterDateHomme(range.getTo()));
                }
                try {
                    // Requests pageSize + 1 rows; getting back more than pageSize rows tells the
                    // code that at least one further page exists.
                    result = connecteur.recupererListeVirements(first, pageSize + 1, sortField, sortOrder, filters);
                    // An empty result returns null rather than an empty list, after resetting the
                    // count and lastFilters so that the next load rebuilds them.
                    if (result.isEmpty()) {
                        this.setRowCount(0);
                        topPremierePage = true;
                        maxPage = -1;
                        lastFilters = null;
                        return null;
                    }
                } catch (final AreaFseConnectorException e) {
                    logger.error("Une erreur est survenue lors du chargement des lignes virements.");
                    return null;
                }
                // Gestion du count
                if (lastFilters != null && !lastFilters.isEmpty()) {
                    if (filters != null && !filters.isEmpty()) {
                        // Same filters as last time keeps the running count; different filters
                        // start the count again from the first page.
                        topPremierePage = !lastFilters.equals(filters);
                        if (topPremierePage) {
                            this.setRowCount(0);
                            maxPage = -1;
                        }
                    } else {
                        // Filters were just removed, so the earlier count no longer fits and is
                        // reset.
                        topPremierePage = true;
                        this.setRowCount(0);
                        maxPage = -1;
                    }
                } else if (filters != null && !filters.isEmpty()) {
                    topPremierePage = true;
                    this.setRowCount(0);
                    maxPage = -1;
                } else {
                    logger.debug("Aucune action à faire");
                }
                // Example with pageSize 10: the first load gets 11 rows with a count of 0, so
                // maxPage is -11 and first (0) exceeds it, and the count becomes 11.
                maxPage = this.getRowCount() - result.size();
                if (topPremierePage && first > maxPage) {
                    this.setRowCount(this.getRowCount() + result.size());
                    topPremierePage = false;
                } else if (result.size() > pageSize && first > maxPage) {
                    this.setRowCount(this.getRowCount() + pageSize);
                } else if (result.size() <= pageSize && this.getRowCount() > 1) {
                    this.setRowCount(first + result.size());
                }
                // The map reference is kept as it stands, including the date keys added above.
                lastFilters = filters;
                return result;
            }

            // Resolves a selection key to a row, first from the rows in memory and otherwise from
            // the connector.
            @Override
            public VirementDto getRowData(final String rowKey) {

                VirementDto retour = null;
                int cpt = 0;
                // Scans at most pageSize rows; if several rows share a key, the last match wins
                // because the loop does not stop on a match.
                for (final VirementDto suivi : model) {
                    cpt++;
                    if (rowKey.equals(calculerCleVirementDto(suivi))) {
                        retour = suivi;
                    }
                    if (cpt == model.getPageSize()) {
                        break;
                    }
                }

                // A missing match, or a match without an accounting date, falls back to a lookup
                // by the parsed key.
                if (retour == null || retour.getDateComptable() == null) {
                    // The parts follow calculerCleVirementDto: recipient key, accounting date, two
                    // transfer labels and amount.
                    final String[] cleComposite = rowKey.split(SEPARATEUR_ROW_KEY);
                    logger.debug("1 : {} ", cleComposite[0]);
                    try {
                        // The first part must parse as an int and the fifth as a long; on a parse
                        // or connector failure retour keeps whatever the scan found, which may be
                        // null.
                        retour = connecteur.recupererVirementParCleComposite(Integer.parseInt(cleComposite[0]), cleComposite[1], cleComposite[2],
                                cleComposite[3], Long.valueOf(cleComposite[4]));
                    } catch (final NumberFormatException e) {
                        logger.debug("Une erreur est survenue lors du cast de la cle  ");
                    } catch (final AreaFseConnectorException e) {
                        logger.debug("Une erreur est survenue lors de la récuperation de la facture par cle  ");
                    }
                }
                return retour;
            }

            // The table uses this string to identify rows across requests; getRowData must be able
            // to turn it back into a row.
            @Override
            public Object getRowKey(final VirementDto suivi) {
                return calculerCleVirementDto(suivi);
            }

            // Relies on the string form of each field, so any field containing the separator would
            // make the split in getRowData misalign.
            private String calculerCleVirementDto(final VirementDto suivi) {
                return suivi.getCleDestRsp() + SEPARATEUR_ROW_KEY + suivi.getDateComptable() + SEPARATEUR_ROW_KEY + suivi.getLibVir1()
                        + SEPARATEUR_ROW_KEY + suivi.getLibVir2() + SEPARATEUR_ROW_KEY + suivi.getMtVirement();
            }

        };
    }
    
    /**
     * Loads the detail records of selectedVirement, sorts them into the dialog lists, then
     * refreshes and opens the dialog.
     */
    public void initFenetreDetailVirement() {
        // Resetting before the fetch means that a failed fetch shows an empty dialog rather than
        // the previous transfer's details.
        listePaiementPonctuel = new ArrayList<>();
        listeSuiviMfi = new ArrayList<>();
        listePaiement = new ArrayList<>();
        hasMfi = false;
        hasPaiement = false;
        hasPaiementPonct = false;
        try {
            final List<RspDto> listeRsp = connecteur.recupererDetailVirement(selectedVirement);
            for (final RspDto curRsp : listeRsp) {
                // Records of return type "03" are handled only as one-off payments; every other
                // type goes through the payment and MFI checks instead.
                if ("03".equals(curRsp.getTypeRetour())) {
                    if (curRsp.getListeAutrePaiement() != null && !curRsp.getListeAutrePaiement().isEmpty()) {
                        hasPaiementPonct = true;
                        for (final AutrePaiementDto curAutrePaiement : curRsp.getListeAutrePaiement()) {
                            final PaiementPonctuelDto pp = new PaiementPonctuelDto();
                            pp.setDateComptable(curRsp.getDateComptable());
                            pp.setMtVirement(curRsp.getMtVirement());
                            pp.setLibVir1(curRsp.getLibVir1());
                            pp.setLibVir2(curRsp.getLibVir2());
                            pp.setOrganismeAmo(curRsp.getOrganismeAmo());
                            pp.setAutrePaiement(curAutrePaiement);
                            listePaiementPonctuel.add(pp);
                        }
                    }
                } else {
                    // A record is listed as a payment when either its AMO or its AMC part is in
                    // state "P"; a null part is skipped.
                    if ((curRsp.getPartAMO() != null && "P".equals(curRsp.getPartAMO().getEtatPaiement()))
                            || (curRsp.getPartAMC() != null && "P".equals(curRsp.getPartAMC().getEtatPaiement()))) {
                        listePaiement.add(curRsp);
                        hasPaiement = true;
                    }
                    // This test is independent of the payment test above, so one record can appear
                    // in both listePaiement and listeSuiviMfi.
                    if (curRsp.getListeMFI() != null && !curRsp.getListeMFI().isEmpty()) {
                        hasMfi = true;
                        for (final MfiDto mfi : curRsp.getListeMFI()) {
                            // Each MFI entry becomes one row, carrying the selected transfer's
                            // recipient key together with the record's own key, dates, labels and
                            // comments.
                            listeSuiviMfi.add(new DetailSuiviMfi(selectedVirement.getCleDestRsp(), curRsp.getCleRsp().intValue(), curRsp
                                    .getDateComptable(), curRsp.getLibVir1(), curRsp.getLibVir2(), curRsp.getMtVirement(), mfi, curRsp
                                    .getListeCommentaire()));
                        }
                    }
                }
            }
        } catch (final AreaFseConnectorException e) {
            logger.debug("Une erreur est survenue lors de la récupération du détails du virement.");
        }
        // Runs even after a connector error, so the dialog always opens with whatever the lists
        // hold.
        RequestContext.getCurrentInstance().update("detailVirementForm");
        RequestContext.getCurrentInstance().execute("PF('detailVirementWidget').show();");
    }

    /**
     * Only refreshes and opens the export dialog; the export itself happens in exporterVirement.
     */
    public void initExportVirement() {
        logger.debug("Init export des virements ");
        RequestContext.getCurrentInstance().update("exporterForm");
        RequestContext.getCurrentInstance().execute("PF('formExportDialog').show();");
    }

    /**
     * Builds the download in memory: connector result, then XML encoded in UTF-8, then a byte
     * stream wrapped as a streamed file.
     */
    public void exporterVirement() {
        logger.debug("Lancer l'export du virement ");
        // Formats the date as year, month, day, hour, minute and second; the resulting string is
        // also exposed to the view.
        dateGenerationStr = DateUtil.formaterAAAAMMJJHHmmss(dateGeneration);
        RequestContext.getCurrentInstance().update("exporterVirementsForm");

        ByteArrayOutputStream baos = null;
        InputStream is = null;
        try {
            final ExtractionRspsDto ret = connecteur.exporterVirement(dateGenerationStr.trim());
            baos = new ByteArrayOutputStream();
            // The binding name chosen here determines the XML root that is written into the file.
            XMLFormatter.ObjectToXmlAvecEncodage(ret, baos, BindingName.LISTE_RSPS.getBindingName(), "UTF-8");
            is = new ByteArrayInputStream(baos.toByteArray());
            // The file is named with a .txt extension even though it holds XML, and the content
            // type is left empty.
            file = new DefaultStreamedContent(is, "", "export_virements.txt");
            logger.debug("############## {}", dateGeneration);
        } catch (final AreaFseConnectorException e) {
            // A null file after a connector failure leaves the view with nothing to download.
            file = null;
            logger.error("Une erreur est survenue lors de l'export des virements", e);
        } finally {
            // Closing byte-array streams has no effect in the JDK, so the streamed content stays
            // readable after this block.
            try {
                if (baos != null) {
                    baos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (final IOException e) {
                logger.debug("Une erreur est survenue lors de la fermeture du OutputStream.");
            }
        }
    }

    /**
     * Only hides the dialog on the client; the detail lists keep their contents until the next
     * detail load.
     */
    public void fermerDetailVirement() {
        RequestContext.getCurrentInstance().execute("PF('detailVirementWidget').hide();");
    }
    
    /**
     * Row selection unlocks the edit actions and unselection locks them again, through the
     * inherited editionDisabled flag.
     */
    public void isSelected() {
        this.setEditionDisabled(false);
    }

    public void isUnselected() {
        this.setEditionDisabled(true);
    }

    /**
     * Filtering or sorting may move the selected row off the page, so the selection is dropped and
     * editing is locked.
     */
    public void onFilter(final FilterEvent filterEvent) {
        this.setEditionDisabled(true);
        selectedVirement = null;
    }

    public void onSort(final SortEvent sortEvent) {
        this.setEditionDisabled(true);
        selectedVirement = null;
    }


    // ************************************************************************
    // Getter & Setter
    // ************************************************************************
    /**
     * @return the messageRetour
     */
    @Override
    public String getMessageRetour() {
        // messageRetour, editionDisabled, globalFiltre and creationMode are not declared here;
        // they come from AreaFseInterfaceForm.
        return messageRetour;
    }

    /**
     * @param messageRetour
     *            the messageRetour to set
     */
    @Override
    public void setMessageRetour(final String messageRetour) {
        this.messageRetour = messageRetour;
    }

    /**
     * @return the editionDisabled
     */
    public boolean isEditionDisabled() {
        return editionDisabled;
    }

    /**
     * @param editionDisabled
     *            the editionDisabled to set
     */
    public void setEditionDisabled(final boolean editionDisabled) {
        this.editionDisabled = editionDisabled;
    }

    /**
     * @return the globalFiltre
     */
    public String getGlobalFiltre() {
        return globalFiltre;
    }

    /**
     * @param globalFiltre
     *            the globalFiltre to set
     */
    public void setGlobalFiltre(final String globalFiltre) {
        this.globalFiltre = globalFiltre;
    }

    /**
     * @return the creationMode
     */
    public boolean isCreationMode() {
        return creationMode;
    }

    /**
     * @param creationMode
     *            the creationMode to set
     */
    public void setCreationMode(final boolean creationMode) {
        this.creationMode = creationMode;
    }

    /**
     * @return the connecteur
     */
    public SuiviVirementConnector getConnecteur() {
        return connecteur;
    }

    /**
     * @param connecteur
     *            the connecteur to set
     */
    public void setConnecteur(final SuiviVirementConnector connecteur) {
        // JSF needs this setter to inject the connector named in the ManagedProperty.
        this.connecteur = connecteur;
    }

    /**
     * @return the model
     */
    public LazyDataModel<VirementDto> getModel() {
        return model;
    }

    /**
     * @param model
     *            the model to set
     */
    public void setModel(final LazyDataModel<VirementDto> model) {
        this.model = model;
    }

    /**
     * @return the range
     */
    public InputDateRange getRange() {
        // The lazy model reads the from and to dates from this object on each page load.
        return range;
    }

    /**
     * @param range
     *            the range to set
     */
    public void setRange(final InputDateRange range) {
        this.range = range;
    }

    /**
     * @return the selectedVirement
     */
    public VirementDto getSelectedVirement() {
        return selectedVirement;
    }

    /**
     * @param selectedVirement
     *            the selectedVirement to set
     */
    public void setSelectedVirement(final VirementDto selectedVirement) {
        this.selectedVirement = selectedVirement;
    }

    /**
     * @return the listePaiementPonctuel
     */
    public List<PaiementPonctuelDto> getListePaiementPonctuel() {
        return listePaiementPonctuel;
    }

    /**
     * @param listePaiementPonctuel
     *            the listePaiementPonctuel to set
     */
    public void setListePaiementPonctuel(final List<PaiementPonctuelDto> listePaiementPonctuel) {
        this.listePaiementPonctuel = listePaiementPonctuel;
    }

    /**
     * @return the listeSuiviMfi
     */
    public List<DetailSuiviMfi> getListeSuiviMfi() {
        return listeSuiviMfi;
    }

    /**
     * @param listeSuiviMfi
     *            the listeSuiviMfi to set
     */
    public void setListeSuiviMfi(final List<DetailSuiviMfi> listeSuiviMfi) {
        this.listeSuiviMfi = listeSuiviMfi;
    }

    /**
     * @return the listePaiement
     */
    public List<RspDto> getListePaiement() {
        return listePaiement;
    }

    /**
     * @param listePaiement
     *            the listePaiement to set
     */
    public void setListePaiement(final List<RspDto> listePaiement) {
        this.listePaiement = listePaiement;
    }

    /**
     * @return the dateGenerationStr
     */
    public String getDateGenerationStr() {
        return dateGenerationStr;
    }

    /**
     * @param dateGenerationStr
     *            the dateGenerationStr to set
     */
    public void setDateGenerationStr(final String dateGenerationStr) {
        this.dateGenerationStr = dateGenerationStr;
    }

  /**
   * The three has* flags are true only when initFenetreDetailVirement found at least one entry of
   * the matching kind.
   */
  public boolean isHasMfi() {
        return hasMfi;
    }

    public void setHasMfi(final boolean hasMfi) {
        this.hasMfi = hasMfi;
    }

    public boolean isHasPaiement() {
        return hasPaiement;
    }

    public void setHasPaiement(final boolean hasPaiement) {
        this.hasPaiement = hasPaiement;
    }

    public boolean isHasPaiementPonct() {
        return hasPaiementPonct;
    }

    public void setHasPaiementPonct(final boolean hasPaiementPonct) {
        this.hasPaiementPonct = hasPaiementPonct;
    }
    
    /**
     * @return the dateGeneration
     */
    public Date getDateGeneration() {
        // Must be set before exporterVirement runs, because the export query is built from it.
        return dateGeneration;
    }

    /**
     * @param dateGeneration
     *            the dateGeneration to set
     */
    public void setDateGeneration(final Date dateGeneration) {
        this.dateGeneration = dateGeneration;
    }

    /**
     * @return the file
     */
    public StreamedContent getFile() {
        // Holds the result of the last export, or null after a failed one.
        return file;
    }

    /**
     * @param file
     *            the file to set
     */
    public void setFile(final StreamedContent file) {
        this.file = file;
    }

   
}
