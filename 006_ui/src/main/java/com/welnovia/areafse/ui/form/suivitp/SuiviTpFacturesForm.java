/*
 * Backs a view-scoped JSF page that lists third-party-payment invoice tracking rows in a lazily
 * paged PrimeFaces table and opens detail and complaint dialogs for the selected row. The table's
 * load pulls one row more than a page from the connector to decide whether another page exists,
 * with the date range turned into filters. The selected invoice, set by the view, is the shared
 * state. Detail loading, forcing a part to paid and sending a complaint all read it, so it must be
 * set before they are called. Dialogs are driven by re-rendering form ids and running widget
 * scripts through RequestContext.
 */
package com.welnovia.areafse.ui.form.suivitp;

import com.welnovia.areafse.commons.cesi.CesiRapportDto;
import com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto;
import com.welnovia.areafse.commons.dto.extract.rsp.MfiDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RejetDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;
import com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto;
import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;
import com.welnovia.areafse.commons.enums.CodeRegion2016;
import com.welnovia.areafse.commons.enums.PartConcerneeCESI;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.ui.connecteurs.SuiviTpFactureConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;
import com.welnovia.areafse.ui.form.AreaFseInterfaceForm;
import com.welnovia.areafse.ui.misc.DetailSuiviMfi;
import com.welnovia.areafse.ui.misc.DetailSuiviRejetOuDiffere;
import com.welnovia.areafse.ui.misc.InputDateRange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

@ManagedBean
@ViewScoped
public class SuiviTpFacturesForm extends AreaFseInterfaceForm implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(SuiviTpFacturesForm.class);

	/**
	 * Created in doInit; the view binds to it through getModel.
	 */
	private LazyDataModel<FactureSuiviTpDto> model;

	/**
	 * Starts as an empty DTO in doInit. onFilter and onSort set it to null, so any action reading
	 * it needs a fresh selection first.
	 */
	private FactureSuiviTpDto selectedFacture;
	private DetailFactureSuiviTpDto detailFacture;

	/**
	 * These three lists and the three flags below are rebuilt on each call to
	 * initFenetreDetailFacture for the detail dialog.
	 */
	private List<RspDto> listePaiement;
	private List<DetailSuiviMfi> listeSuiviMfi;
	private List<DetailSuiviRejetOuDiffere> listeRejetDiffere;

	/**
	 * Read on every table load: a non-null bound becomes a date filter sent to the connector.
	 */
	private InputDateRange range = new InputDateRange();

	private boolean hasMfi = false;
	private boolean hasRejet = false;
	private boolean hasPaiement = false;

	// CESI
	private String email;
	private String numero;
	private String objet;
	private CodeRegion2016 codeRegion;
	private PartConcerneeCESI typeRapport;

	@ManagedProperty("#{suiviTpFactureConnector}")
	private SuiviTpFactureConnector connecteur;

	/** INITIALISATION **/
	@Override
	@PostConstruct
	protected void init() {
		super.init();
	}

	@Override
	protected void doInit() throws AreaFseConnectorException {
		selectedFacture = new FactureSuiviTpDto();
		model = new LazyDataModel<FactureSuiviTpDto>() {

			private static final long serialVersionUID = 1L;

			// Paging state kept between loads: the filters of the previous load, whether the row
			// count must be rebuilt from scratch, and a threshold derived from the current row
			// count.
			Map<String, Object> lastFilters;
			boolean topPremierePage = true;
			int maxPage = -1;

			public List<FactureSuiviTpDto> load(int first, int pageSize, String sortField, SortOrder sortOrder,
					Map<String, Object> filters) {

				List<FactureSuiviTpDto> result = null;

				if (SuiviTpFacturesForm.this.range.getFrom() != null) {
					filters.put("dateFacture_from",
							DateUtil.formaterDateHomme(SuiviTpFacturesForm.this.range.getFrom()));
				}

				if (SuiviTpFacturesForm.this.range.getTo() != null) {
					filters.put("dateFacture_to", DateUtil.formaterDateHomme(SuiviTpFacturesForm.this.range.getTo()));
				}

				RequestContext.getCurrentInstance().execute("PF('suiviFactureWidget').unselectAllRows();");

				// Recuperation d'une ligne de plus que la page pour savoir s'il reste des lignes.
				try {
					// Asking for pageSize + 1 rows means a full page plus one extra row signals
					// that a next page exists without a separate count query.
					result = connecteur.recupererListeFactureSuiviTp(first, pageSize + 1, sortField, sortOrder, filters);
					// An empty result returns null after resetting the count and lastFilters, so
					// that the next load rebuilds them; a connector failure returns null too.
					if (result.size() == 0) {
						setRowCount(0);
						topPremierePage = true;
						maxPage = -1;
						lastFilters = null;
						return null;
					}
				} catch (AreaFseConnectorException e) {
					logger.error("Une erreur est survenue lors du chargement des lignes factures.");
					return null;
				}

				// Lose de memoire (filtres precedents en arriere plan)
				if (lastFilters != null && !lastFilters.isEmpty()) {
					if (filters != null && !filters.isEmpty()) {
						topPremierePage = !lastFilters.equals(filters);
						if (topPremierePage == true) {
							setRowCount(0);
							maxPage = -1;
						}
					} else {
						topPremierePage = true;
						setRowCount(0);
						maxPage = -1;
					}
				} else if (filters != null && !filters.isEmpty()) {
					topPremierePage = true;
					setRowCount(0);
					maxPage = -1;
				} else {
					logger.debug("Aucune action à faire");
				}

				// maxPage is the row count minus what was just fetched; a page start beyond it
				// means the count must grow to cover this page.
				maxPage = getRowCount() - result.size();

				// Worked example with pageSize 10: the first load gets 11 rows, count 0, so
				// maxPage -11 and count becomes 11. The next load at first 10 gets 11, so maxPage
				// 0 and count becomes 21. A load at first 20 gets 5 rows, so maxPage 16, neither
				// growth branch applies, and the last branch sets count to 25. The count stays one
				// row ahead while more rows exist, then settles on the exact total.
				if (topPremierePage == true && first > maxPage) {
					setRowCount(getRowCount() + result.size());
					topPremierePage = false;
				} else if (result.size() > pageSize && first > maxPage) {
					setRowCount(getRowCount() + pageSize);
				} else if (result.size() <= pageSize && getRowCount() > 1) {
					setRowCount(first + result.size());
				}

				// The same map reference is kept for comparison on the next load.
				lastFilters = filters;

				logger.debug("RowCount : {}", getRowCount());

				return result;
			}

			@Override
			public FactureSuiviTpDto getRowData(String rowKey) {
				logger.debug("GetRowData");
				FactureSuiviTpDto retour = null;

				int cpt = 0;

				for (FactureSuiviTpDto suivi : model) {
					cpt++;
					// The key string is the invoice's cleFact as produced by getRowKey, so it is
					// parsed and compared numerically.
					if (suivi.getCleFact() == Integer.parseInt(rowKey)) {
						retour = suivi;
					}
					if (cpt == model.getPageSize()) {
						break;
					}
				}

				if (retour == null || retour.getCleSuiviTp() == null) {
					try {
						retour = connecteur.recupererFactureDepuisCleFact(Integer.parseInt(rowKey));
					} catch (NumberFormatException e) {
						logger.debug("Une erreur est survenue lors du cast de la cle fact ");
					} catch (AreaFseConnectorException e) {
						logger.debug("Une erreur est survenue lors de la récuperation de la facture par cle fact ");
					}
				}

				return retour;
			}

			@Override
			public Object getRowKey(FactureSuiviTpDto suivi) {
				// This key is what the table hands back to getRowData when a row is selected.
				return suivi.getCleFact();
			}
		};
	}

	/**
	 * Resetting lists and flags first keeps a previous invoice's data out of the dialog. On a
	 * connector error, the dialog still opens with empty sections.
	 */
	public void initFenetreDetailFacture() {
		logger.debug("Init detaille facture ");
		listeRejetDiffere = new ArrayList<DetailSuiviRejetOuDiffere>();
		listePaiement = new ArrayList<RspDto>();
		listeSuiviMfi = new ArrayList<DetailSuiviMfi>();

		hasPaiement = hasMfi = hasRejet = false;
		logger.debug(" SELECTED FACTURE " + selectedFacture.getCleFact());

		try {
			detailFacture = connecteur.recupererDetailFactureSuiviTp(selectedFacture.getCleFact());

			if (detailFacture.getListeDestRsp() != null) {
				// Parcourir les lignes facture puis extraire les informations.
				for (DestinataireRspDto curDestRsp : detailFacture.getListeDestRsp()) {
					for (RspDto curRsp : curDestRsp.getListeRsp()) {
						// An RSP counts as a payment when either its AMO or its AMC part has
						// payment state "P".
						if ((curRsp.getPartAMO() != null && "P".equals(curRsp.getPartAMO().getEtatPaiement()))
								|| (curRsp.getPartAMC() != null
										&& "P".equals(curRsp.getPartAMC().getEtatPaiement()))) {
							hasPaiement = true;
							listePaiement.add(curRsp);
						}

						if (curRsp.getListeRejet() != null) {
							// The flag is set as soon as the list is non-null, even when it holds
							// no rejection.
							hasRejet = true;
							for (RejetDto rejet : curRsp.getListeRejet()) {
								// The state label is "R" when the rejection names no part. It is
								// the AMC part's payment state when the part is "C", otherwise the
								// AMO part's.
								listeRejetDiffere.add(new DetailSuiviRejetOuDiffere(curDestRsp.getCleDestRsp(),
										curRsp.getCleRsp(),
										rejet.getPartConcernee() == null ? "R"
												: "C".equals(rejet.getPartConcernee())
														? curRsp.getPartAMC().getEtatPaiement()
														: curRsp.getPartAMO().getEtatPaiement(),
										curRsp.getDateComptable(), rejet, curRsp.getListeCommentaire()));
							}
						}

						// Like rejections, MFI entries are flattened into one list, each carrying
						// its destination key, its RSP key and its RSP's payment details.
						if (curRsp.getListeMFI() != null) {
							hasMfi = true;
							for (MfiDto mfi : curRsp.getListeMFI()) {
								listeSuiviMfi.add(new DetailSuiviMfi(curDestRsp.getCleDestRsp(), curRsp.getCleRsp(),
										curRsp.getDateComptable(), curRsp.getLibVir1(), curRsp.getLibVir2(),
										curRsp.getMtVirement(), mfi, curRsp.getListeCommentaire()));
							}
						}
					}
				}
			}
		} catch (AreaFseConnectorException e) {
			logger.debug("Une erreur est survenue lors de l'extraction du détails de la facture.");
		}

		// The form is re-rendered before the widget is shown, so the dialog opens on the freshly
		// built lists.
		RequestContext.getCurrentInstance().update("detailFactureSuiviTpForm");
		RequestContext.getCurrentInstance().execute("PF('detailFactureSuiviTpWgt').show();");
	}

	/**
	 * Permet de passer l'état de paiement de la part AMO comme payée.
	 * 
	 * @throws AreaFseConnectorException
	 *             En cas d'erreur.
	 */
	public void modifierEtatPaiementAmo() throws AreaFseConnectorException {
		logger.debug("ON FORCE LA PART AMO A PAYEE pour la facture : {}", selectedFacture.getCleFact());
		// The boolean selects the part, false for AMO here and true for AMC below. The connector's
		// returned invoice replaces the selection so the view shows the new state.
		selectedFacture = connecteur.marquerPartCommePayee(selectedFacture.getCleFact(), false);
	}

	/**
	 * Permet de passer l'état de paiement de la part AMC comme payée.
	 * 
	 * @throws AreaFseConnectorException
	 *             En cas d'erreur.
	 */
	public void modifierEtatPaiementAmc() throws AreaFseConnectorException {
		logger.debug("ON FORCE LA PART AMC A PAYEE pour la facture : {}", selectedFacture.getCleFact());
		selectedFacture = connecteur.marquerPartCommePayee(selectedFacture.getCleFact(), true);
	}

	/**
	 * Validates the complaint form, builds a CesiRapportDto and sends it with the selected
	 * invoice's number and date. Each failure, whether validation or the connector, sets
	 * messageRetour, re-renders reclamationForm, shows the error widget and leaves the dialog
	 * open. Only success closes and resets it.
	 */
	public void envoyerRapport() {
		messageRetour = null;
		// Rule: the subject is required, plus at least an email or a phone number. Example: email
		// "" with phone "0601" and a subject passes this check.
		if ((email.isEmpty() && numero.isEmpty()) || objet.isEmpty()) {
			messageRetour = "Vous devez obligatoirement renseigner soit le numéro de téléphone soit l'adresse mail ainsi que l'objet de votre réclamation.";
			RequestContext.getCurrentInstance().update("reclamationForm");
			RequestContext.getCurrentInstance().execute("PF('erreurMessageGlobalRappWdt').show();");
			return;
		} else if (!email.isEmpty() && !validate(email)) {
			messageRetour = "L'adresse email saisie n'est pas valide (format).";
			RequestContext.getCurrentInstance().update("reclamationForm");
			RequestContext.getCurrentInstance().execute("PF('erreurMessageGlobalRappWdt').show();");
			return;
		}

		logger.debug("Le rapport est de type {}", typeRapport);
		logger.debug("La région est {} et le message du rapport est {}", codeRegion, objet);

		CesiRapportDto rapport = new CesiRapportDto();
		rapport.setPart(typeRapport);
		rapport.setMail(email);
		rapport.setTelephone(numero);
		rapport.setObjet(objet);
		rapport.setRegion(codeRegion);

		try {
			connecteur.envoyerRapportReclamation(selectedFacture.getNumFacture(), selectedFacture.getDateFact(),
					rapport, "EDITEUR EXEMPLE", "LOGICIELFSE", "2.4");
		} catch (AreaFseConnectorException e) {
			messageRetour = e.getMessage();
			logger.warn(messageRetour);
			RequestContext.getCurrentInstance().update("reclamationForm");
			RequestContext.getCurrentInstance().execute("PF('erreurMessageGlobalRappWdt').show();");
			return;
		}

		fermerRC();
	}

	/**
	 * Case-insensitive pattern: a local part of letters, digits and ._%+-, an "@", a domain of
	 * letters, digits, dots and hyphens, then a dot and 2 to 6 letters.
	 */
	public static final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",
			Pattern.CASE_INSENSITIVE);

	public static boolean validate(String emailStr) {
		Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
		return matcher.find();
	}

	public void fermerDetailMfi() {
		RequestContext.getCurrentInstance().execute("PF('detailMfiSuiviTpWgt').hide();");
	}

	/**
	 * Hides the complaint dialog and clears its inputs, with the region back to GUADELOUPE. It
	 * then re-renders reclamationForm so the next opening starts blank.
	 */
	public void fermerRC() {
		RequestContext.getCurrentInstance().execute("PF('rapportCesiWidget').hide();");

		email = "";
		objet = "";
		numero = "";
		codeRegion = CodeRegion2016.GUADELOUPE;

		RequestContext.getCurrentInstance().update("reclamationForm");
	}

	public void fermerDetails() {
		RequestContext.getCurrentInstance().execute("PF('detailFactureSuiviTpWgt').hide();");
	}

	/**
	 * Selection listeners: a selected row enables edition actions, unselecting disables them.
	 */
	public void isSelected() {
		setEditionDisabled(false);
	}

	public void isUnselected() {
		setEditionDisabled(true);
	}

	/**
	 * Filtering or sorting can move the selected row off screen, so the selection is dropped and
	 * editing is disabled until a new row is picked.
	 */
	public void onFilter(FilterEvent filterEvent) {
		setEditionDisabled(true);
		selectedFacture = null;
	}

	public void onSort(SortEvent sortEvent) {
		setEditionDisabled(true);
		selectedFacture = null;
	}

	@Override
	public String getMessageRetour() {
		return messageRetour;
	}

	@Override
	public void setMessageRetour(String messageRetour) {
		this.messageRetour = messageRetour;
	}

	public boolean isEditionDisabled() {
		return editionDisabled;
	}

	public void setEditionDisabled(boolean editionDisabled) {
		this.editionDisabled = editionDisabled;
	}

	public String getGlobalFiltre() {
		return globalFiltre;
	}

	public void setGlobalFiltre(String globalFiltre) {
		this.globalFiltre = globalFiltre;
	}

	public boolean isCreationMode() {
		return creationMode;
	}

	public void setCreationMode(boolean creationMode) {
		this.creationMode = creationMode;
	}

	public SuiviTpFactureConnector getConnecteur() {
		return connecteur;
	}

	public void setConnecteur(SuiviTpFactureConnector connecteur) {
		this.connecteur = connecteur;
	}

	public LazyDataModel<FactureSuiviTpDto> getModel() {
		return model;
	}

	public void setModel(LazyDataModel<FactureSuiviTpDto> model) {
		this.model = model;
	}

	public FactureSuiviTpDto getSelectedFacture() {
		return selectedFacture;
	}

	public void setSelectedFacture(FactureSuiviTpDto selectedFacture) {
		this.selectedFacture = selectedFacture;
	}

	public List<RspDto> getListePaiement() {
		return listePaiement;
	}

	public void setListePaiement(List<RspDto> listePaiement) {
		this.listePaiement = listePaiement;
	}

	public boolean isHasMfi() {
		return hasMfi;
	}

	public void setHasMfi(boolean hasMfi) {
		this.hasMfi = hasMfi;
	}

	public boolean isHasRejet() {
		return hasRejet;
	}

	public void setHasRejet(boolean hasRejet) {
		this.hasRejet = hasRejet;
	}

	public InputDateRange getRange() {
		return range;
	}

	public void setRange(InputDateRange range) {
		this.range = range;
	}

	public List<DetailSuiviMfi> getListeSuiviMfi() {
		return listeSuiviMfi;
	}

	public void setListeSuiviMfi(List<DetailSuiviMfi> listeSuiviMfi) {
		this.listeSuiviMfi = listeSuiviMfi;
	}

	public List<DetailSuiviRejetOuDiffere> getListeRejetDiffere() {
		return listeRejetDiffere;
	}

	public void setListeRejetDiffere(List<DetailSuiviRejetOuDiffere> listeRejetDiffere) {
		this.listeRejetDiffere = listeRejetDiffere;
	}

	public boolean isHasPaiement() {
		return hasPaiement;
	}

	public void setHasPaiement(boolean hasPaiement) {
		this.hasPaiement = hasPaiement;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getObjet() {
		return objet;
	}

	public void setObjet(String objet) {
		this.objet = objet;
	}

	public DetailFactureSuiviTpDto getDetailFacture() {
		return detailFacture;
	}

	public void setDetailFacture(DetailFactureSuiviTpDto detailFacture) {
		this.detailFacture = detailFacture;
	}

	public PartConcerneeCESI getTypeRapport() {
		return typeRapport;
	}

	public void setTypeRapport(PartConcerneeCESI typeRapport) {
		this.typeRapport = typeRapport;
	}

	public CodeRegion2016 getCodeRegion() {
		return codeRegion;
	}

	public void setCodeRegion(CodeRegion2016 codeRegion) {
		this.codeRegion = codeRegion;
	}

	/**
	 * Returns every region constant, used as the complaint form's region choices.
	 */
	public CodeRegion2016[] getCodeRegions() {
		return CodeRegion2016.values();
	}
}
