/*
 * Backs a view-scoped JSF screen that lists CESI reports through a PrimeFaces lazy model paged
 * from the report connector, with a detail dialog for the selected report. The model asks for one
 * row more than the page size and grows its row count as pages are visited. It resets that count
 * whenever the filters change or a page comes back empty. Row lookup by key first scans the loaded
 * page, then falls back to the connector.
 */
package com.welnovia.areafse.ui.form.suivitp;

import com.welnovia.areafse.commons.cesi.RapportCesiDto;
import com.welnovia.areafse.commons.enums.EtatCesiRapport;
import com.welnovia.areafse.commons.util.DateUtil;
import com.welnovia.areafse.ui.connecteurs.SuiviCesiRapportConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;
import com.welnovia.areafse.ui.form.AreaFseInterfaceForm;
import com.welnovia.areafse.ui.misc.InputDateRange;

import java.io.Serializable;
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
 * Cette classe gère les actions de l'écran de suivi des rapports CESI
 * 
 */
@ManagedBean
@ViewScoped
public class SuiviCesiRapportsForm extends AreaFseInterfaceForm implements Serializable {


	private static final long			serialVersionUID	= 1L;
	private static final Logger			logger				= LoggerFactory.getLogger(SuiviCesiRapportsForm.class);

	private LazyDataModel<RapportCesiDto>		model;
	private RapportCesiDto						selectedRapport;
	/**
	 * Holds a report state; getEtatCesis lists every possible value.
	 */
	private EtatCesiRapport				 		   etatCesi;

	
	/**
	 * Date bounds copied into the filter map on each load. Here the range is never replaced after
	 * use, so the same bounds are sent on every later load.
	 */
	private InputDateRange				range				= new InputDateRange();

	
	/**
	 * Injected through setConnecteur, the setter JSF uses for managed properties.
	 */
	@ManagedProperty("#{suiviCesiRapportConnector}")
	private SuiviCesiRapportConnector connecteur;

	@Override
	@PostConstruct
	protected void init() {
		super.init();
	}

	@Override
	protected void doInit() throws AreaFseConnectorException {
		// The selection starts as an empty report rather than null; onFilter and onSort later set
		// it to null.
		selectedRapport = new RapportCesiDto();
	    model = new LazyDataModel<RapportCesiDto>() {

			private static final long	serialVersionUID	= 1L;
			Map<String, Object>			lastFilters;
			boolean						topPremierePage		= true;
			int							maxPage				= -1;

			
			@Override
			public List<RapportCesiDto> load(int first, int pageSize, String sortField, SortOrder sortOrder, Map<String, Object> filters) {
				List<RapportCesiDto> result = null;
				
				// Clears the client-side selection before the new page arrives.
				RequestContext.getCurrentInstance().execute("PF('rapportCesiWgt').unselectAllRows();");


				// Because the dates enter the filter map, a changed range is compared with
				// lastFilters like any other filter and restarts the row count.
				if(range.getFrom() != null){
                	filters.put("dateFacture_from", DateUtil.formaterDateHomme(range.getFrom()));
                }
                if(range.getTo() !=null){
                	filters.put("dateFacture_to", DateUtil.formaterDateHomme(range.getTo()));	
                }

				

				try {
					// Requests pageSize + 1 rows; the extra row signals that another page follows.
					result = connecteur.recupererListeCesiRapports(first, pageSize + 1, sortField, sortOrder, filters);

					// An empty result returns null after resetting the count and lastFilters, so
					// that the next load rebuilds them.
					if (result.isEmpty()) {
						this.setRowCount(0);
						topPremierePage = true;
						maxPage = -1;
						lastFilters = null;
						return null;
					}
				}
				catch (AreaFseConnectorException e) {
					logger.error("Une erreur est survenue lors du chargement des lignes virements.");
					// On a connector failure the paging state is kept and null is returned.
					return null;
				}

				if (lastFilters != null && !lastFilters.isEmpty()) {
					if (filters == null || filters.isEmpty()) {
						topPremierePage = true;
						this.setRowCount(0);
						maxPage = -1;
					}
					else {
						// detection d'un nouveau filtre
						topPremierePage = !lastFilters.equals(filters);
						if (topPremierePage) {
							this.setRowCount(0);
							maxPage = -1;
						}
					}
				}
				else {
					if (filters != null && !filters.isEmpty()) {
						topPremierePage = true;
						this.setRowCount(0);
						maxPage = -1;
					}
					else {
						logger.debug("Aucune action à faire");
					}
				}

				// Example with pageSize 20 and a row count of 21 after a full first page. A second
				// load at first 20 that returns 7 rows gives maxPage 14, and the third branch sets
				// the count to 20 + 7 = 27.
				maxPage = this.getRowCount() - result.size();

				if (topPremierePage && first > maxPage) {
					this.setRowCount(this.getRowCount() + result.size());
					topPremierePage = false;
				}
				else if (result.size() > pageSize && first > maxPage) {
					this.setRowCount(this.getRowCount() + pageSize);
				}
				else if (result.size() <= pageSize && this.getRowCount() > 1) {
					this.setRowCount(first + result.size());
				}

				lastFilters = filters;
				return result;
			}

			// Scans at most one page of loaded reports for the key. It then asks the connector
			// when no row matches or the match has no dateFact.
			@Override
			public RapportCesiDto getRowData(String rowKey) {
				RapportCesiDto retour = null;

				int cpt = 0;
				for (RapportCesiDto suivi : model) {
					cpt++;
					if (Integer.parseInt(rowKey) == suivi.getCleCesiRapport() ) {
						retour = suivi;
					}

					if (cpt == model.getPageSize()) {
						break;
					}
				}

				// If the connector call fails, the method returns null or the incomplete page row.
				if (retour == null || retour.getDateFact() == null) {
					try {
						retour = connecteur.recupererRapportDepuisCle(Integer.parseInt(rowKey));
					}
					catch (NumberFormatException e) {
						logger.debug("Une erreur est survenue lors du cast de la cle  ");
					}
					catch (AreaFseConnectorException e) {
						logger.debug("Une erreur est survenue lors de la récuperation de la facture par cle  ");
					}
				}

				return retour;
			}

			/**
			 * Renvoi la clé utilisée par le Primefaces column key
			 */
			@Override
			public Object getRowKey(RapportCesiDto suivi) {
				return suivi.getCleCesiRapport();
			}
		};
	}

	/**
	 * Re-renders detailsRapportForm before showing its dialog, so the dialog opens with freshly
	 * rendered content.
	 */
	public void initFenetreDetailRapport() {
		RequestContext.getCurrentInstance().update("detailsRapportForm");
		RequestContext.getCurrentInstance().execute("PF('detailWgt').show();");
	}
	

	public void isSelected() {
		this.setEditionDisabled(false);
	}

	public void isUnselected() {
		this.setEditionDisabled(true);
	}

	/**
	 * Filtering or sorting reloads the rows, so the selection is dropped and editing is disabled.
	 */
	public void onFilter(FilterEvent filterEvent) {
		this.setEditionDisabled(true);
		this.selectedRapport = null;
	}

	public void onSort(SortEvent sortEvent) {
		this.setEditionDisabled(true);
		this.selectedRapport = null;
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

	public LazyDataModel<RapportCesiDto> getModel() {
		return model;
	}

	public void setModel(LazyDataModel<RapportCesiDto> model) {
		this.model = model;
	}

	public InputDateRange getRange() {
		return range;
	}

	public void setRange(InputDateRange range) {
		this.range = range;
	}



	public RapportCesiDto getSelectedRapport() {
		return selectedRapport;
	}

	public void setSelectedRapport(RapportCesiDto selectedRapport) {
		this.selectedRapport = selectedRapport;
	}


	public SuiviCesiRapportConnector getConnecteur() {
		return connecteur;
	}

	public void setConnecteur(SuiviCesiRapportConnector connecteur) {
		this.connecteur = connecteur;
	}

	public EtatCesiRapport getEtatCesi() {
		return etatCesi;
	}

	public void setEtatCesi(EtatCesiRapport etatCesi) {
		this.etatCesi = etatCesi;
	}

	/**
	 * Every EtatCesiRapport constant, in declaration order.
	 */
	public EtatCesiRapport[] getEtatCesis() {
		return EtatCesiRapport.values();
	}

}
