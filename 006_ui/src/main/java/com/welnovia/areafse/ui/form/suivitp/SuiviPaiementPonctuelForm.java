/*
 * Backs a view-scoped JSF page that shows PaiementPonctuelDto rows in a PrimeFaces lazy table
 * whose total is never known in advance. The LazyDataModel built in doInit asks the injected
 * connector for one row more than each page. Between calls it keeps the previous filters and a
 * first-page flag, and uses them to grow the row count one page at a time. getRowKey keys rows by
 * getCleAutrePaiement, and getRowData turns such a key back into a row, from the loaded page or
 * through the connector.
 */
package com.welnovia.areafse.ui.form.suivitp;

import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;
import com.welnovia.areafse.ui.connecteurs.SuiviOperationsPonctuellesConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;
import com.welnovia.areafse.ui.form.AreaFseInterfaceForm;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.context.RequestContext;
import org.primefaces.event.data.FilterEvent;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class SuiviPaiementPonctuelForm extends AreaFseInterfaceForm implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(SuiviPaiementPonctuelForm.class);

	/**
	 * Built by doInit and read by the table through getModel; it stays null until that runs.
	 */
	private LazyDataModel<PaiementPonctuelDto> model;
	
	@ManagedProperty("#{suiviOperationsPonctuellesConnector}")
	private SuiviOperationsPonctuellesConnector connecteur;
	
	/**
	 * Runs once per view, after injection; it only delegates to the parent's initialisation.
	 */
	@Override
	@PostConstruct
	protected void init(){
		super.init();
	}
	
	@Override
	protected void doInit() throws AreaFseConnectorException {
		model = new LazyDataModel<PaiementPonctuelDto>() {
			private static final long serialVersionUID = 1L;
			// Filters from the last load that returned rows, compared by equals to detect a change
			// that must restart the count.
			Map<String,Object> lastFilters;
			// True until the first page under the current filters has been counted; that load adds
			// the whole fetched size, extra row included.
			boolean topPremierePage = true ;
			// Recomputed on each load as rowCount minus the fetched size; a first beyond it means
			// the fetch reaches rows not yet counted.
			int maxPage = -1;
			
			public List<PaiementPonctuelDto> load(int first, int pageSize, String sortField,
                    SortOrder sortOrder, Map<String,Object> filters) {
				List<PaiementPonctuelDto> result = null;
				// Clears the client-side selection before each fetch, so no selected row survives
				// a page, sort or filter change.
				RequestContext.getCurrentInstance().execute("PF('paiementPonctuelsWidget').unselectAllRows();");
				try {
					//Une requête de plus est fait pour savoir s'il reste des données dans la base
					result =  connecteur.recupererListePaiementPonctuels(first, pageSize+1, sortField, sortOrder, filters);
					// An empty result returns null after resetting the count and lastFilters, so that
					// the next load rebuilds them; a connector failure returns null and keeps them.
					if(result.size() == 0){
						setRowCount(0);
						topPremierePage = true;
						maxPage = -1;
						lastFilters = null;
						return null;
					}
					}catch (AreaFseConnectorException e) {
						logger.error("Une erreur est survenue lors du chargement des lignes factures.");
						return null;
				}
				// Clearing, changing or first setting filters resets rowCount to 0 and raises the
				// first-page flag; equal filters, or none before and none now, keep the count
				// built so far.
				if(lastFilters != null && !lastFilters.isEmpty()){
					if(filters == null || filters.isEmpty()){
						topPremierePage = true;
						setRowCount(0);
						maxPage = -1;
					}else{
						topPremierePage = !lastFilters.equals(filters);
						if(topPremierePage){
							setRowCount(0);
							maxPage = -1;
						}
					}
				}else if(filters!=null && !filters.isEmpty()){
					topPremierePage = true;
					setRowCount(0);
					maxPage = -1;
				}else{
					logger.debug("Aucune action à faire");
				}
				// With pageSize 10: first 0 fetching 11 rows gives maxPage -11 and rowCount 11;
				// first 10 fetching 11 gives maxPage 0 and rowCount 21; first 20 fetching 5 gives
				// rowCount 25. The count stays one row ahead while more rows exist, which keeps a
				// next page in the paginator, and becomes exact once a short page arrives.
				maxPage = getRowCount()-result.size();
				if(topPremierePage && first > maxPage){
					setRowCount(getRowCount() + result.size());
					topPremierePage = false;
				}else if (result.size() > pageSize && first > maxPage) {
					setRowCount(getRowCount() + pageSize);
				}else if((result.size() <= pageSize) && getRowCount() > 1){
					setRowCount(first + result.size());
				}
				// Saved only after a non-empty fetch, so the next load compares against the
				// filters that produced the current count.
				lastFilters = filters; 
				return result;
			}
			
			// Checks at most pageSize rows of the loaded page for the key, then asks the connector
			// when nothing matched or the match has no dateComptable; on a connector error it
			// returns the page match, possibly null.
			@Override
			public PaiementPonctuelDto getRowData(String rowKey) {
				PaiementPonctuelDto retour = null;
				int cpt = 0;
				for (PaiementPonctuelDto suivi : model) {
					cpt++;
					if(suivi.getCleAutrePaiement() == Integer.parseInt(rowKey))
						retour = suivi;
					if(cpt == model.getPageSize()){ break; }
						
				}
				if(retour == null || retour.getDateComptable() == null){
					try {
						retour = connecteur.recupererPaiementPonctuelParCleDetailAutrePaiement(Integer.parseInt(rowKey));
					}catch (NumberFormatException e) {
						logger.debug("Une erreur est survenue lors du cast de la cle fact ");
					}
					catch (AreaFseConnectorException e) {
						logger.debug("Une erreur est survenue lors de la récuperation de la facture par cle fact ");
					}
	
				}
				return retour;
			}
			// The key returned here comes back to getRowData as a string and is parsed back to an
			// int there.
			@Override
			public Object getRowKey(PaiementPonctuelDto suivi) {
				logger.debug("CleFact [id Facture] {}", suivi.getCleAutrePaiement());
				return suivi.getCleAutrePaiement();
			}
		};
	}

	
	/**
	 * Hides a client-side dialog by its PrimeFaces widget variable; fermerDetails does the same
	 * for another widget.
	 */
	public void fermerDetailMfi() {
		RequestContext.getCurrentInstance().execute("PF('detailMfiSuiviTpWgt').hide();");
	}

	public void fermerDetails() {
		RequestContext.getCurrentInstance().execute("PF('detailFactureSuiviTpWgt').hide();");
	}

	
	public void isSelected(){
		
	}
	
	public void isUnselected(){
		
	}
	
	public void onFilter(FilterEvent filterEvent) {
		
	}
	
	//***************Getter Setter *************//
	
	@Override
	public String getMessageRetour() {
		return messageRetour;
	}

	@Override
	public void setMessageRetour(String messageRetour) {
		this.messageRetour = messageRetour;
	}

	/**
	 * These accessors expose fields inherited from AreaFseInterfaceForm to the view's expressions.
	 */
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

	public LazyDataModel<PaiementPonctuelDto> getModel() {
		return model;
	}

	public void setModel(LazyDataModel<PaiementPonctuelDto> model) {
		this.model = model;
	}

	public SuiviOperationsPonctuellesConnector getConnecteur() {
		return connecteur;
	}

	public void setConnecteur(SuiviOperationsPonctuellesConnector connecteur) {
		this.connecteur = connecteur;
	}

}
