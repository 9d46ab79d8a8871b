/*
 * Backs the screen that lists the other return files and lets the user view, download or import
 * the selected one. The inherited init gates loading on a billing id, then doInit fills
 * listeRetours through the extraction connector. Row selection sets retourSelectedConteneur, and
 * isSelected turns the three button flags on or off from the return type. Each action fetches the
 * selected return's bytes again through the connector, reports the outcome in messageRetour, and
 * then opens a PrimeFaces dialog through RequestContext.
 */
package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.dto.extract.autres.AutreRetourDto;
import com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto;
import com.welnovia.areafse.commons.enums.TypeFichierRetour;
import com.welnovia.areafse.ui.connecteurs.ConventionConnector;
import com.welnovia.areafse.ui.connecteurs.ExtractionConnector;
import com.welnovia.areafse.ui.connecteurs.RegroupementConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;
import com.welnovia.areafse.ui.misc.Conteneur;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.apache.commons.io.IOUtils;
import org.primefaces.context.RequestContext;
import org.primefaces.event.data.FilterEvent;
import org.primefaces.event.data.SortEvent;
import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ManagedBean
@ViewScoped
public class AutresRetoursForm extends AreaFseInterfaceForm implements Serializable {

    /** serialVersionUID. **/
	private static final long serialVersionUID = 1L;
	/** Logger. **/
	private static final Logger logger = LoggerFactory.getLogger(AutresRetoursForm.class);

	/**
	 * Text of the last return shown by visualiserRetour, decoded from its bytes as UTF-8.
	 */
	private String autresRetoursContenus;
	/**
	 * Grid row the user last selected. The actions dereference it, so they expect a selection.
	 * onFilter and onSort reset it to null.
	 */
	private Conteneur<AutreRetourDto> retourSelectedConteneur;
	private List<Conteneur<AutreRetourDto>> listeRetours;
	/**
	 * The three button flags start at true, so every button stays disabled until isSelected
	 * enables some of them.
	 */
	private boolean importerDisable = true;
	private boolean visualiserDisable = true;
	private boolean EnregistrerDisable = true;
	/**
	 * Last return fetched by enregistrerRetour or visualiserRetour. enregistrerRetour takes the
	 * download's file name from it.
	 */
	private RecuperationRetourDto recupererRetour;
	/**
	 * Download content that enregistrerRetour builds from the fetched bytes.
	 */
	private StreamedContent file;

	/**
	 * The three connectors below are injected by JSF through the setters further down. The
	 * extraction connector lists and fetches returns, and the other two import CSV content.
	 */
	@ManagedProperty(value = "#{extractionConnector}")
	private ExtractionConnector connecteur;

	@ManagedProperty(value = "#{conventionConnector}")
	private ConventionConnector connecteurConvention;

	@ManagedProperty(value = "#{regroupementConnector}")
	private RegroupementConnector connecteurRegroupement;

    @Override
    @PostConstruct
    protected void init() {
	// Runs the parent's billing id check. doInit runs only if a non-empty idFact ends up in the
	// session.
	super.init();
    }

    @Override
    protected void doInit() throws AreaFseConnectorException {
	// Wraps every DTO from the connector in a Conteneur so the grid can work with selectable rows.
	setListeRetours(Conteneur.conteneursDepuisObjets((connecteur.recupererAutresRetours().getListeAutreRetour())));

	// When there is no list, returning here leaves the button flags as they already are.
	if (listeRetours == null) {
	    return;
	}

	for (Conteneur<AutreRetourDto> cur : listeRetours) {
	    logger.debug("id {} - value {} -  ", cur.getId(), cur.getValue());
	}
	// Reloading the list invalidates any earlier selection, so all three buttons are disabled.
	setImporterDisable(true);
	setVisualiserDisable(true);
	setEnregistrerDisable(true);
    }

    /**
     * Cette méthode permet d'enregistrer le retour sélectionné dans la grille.
     */
    public void enregistrerRetour() {
	try {
	    recupererRetour = connecteur.recupererRetour(retourSelectedConteneur.getValue());
	    InputStream contenuFichierRetour = new ByteArrayInputStream(recupererRetour.getContenu());
	    // The content type is left empty. When the return has no name, the download is called
	    // "autreRetourFichier".
	    file = new DefaultStreamedContent(contenuFichierRetour, "",
		    recupererRetour.getNomFic() == null ? "autreRetourFichier" : recupererRetour.getNomFic());
	    messageRetour = "Le fichier a été enregistré.";
	} catch (AreaFseConnectorException e) {
	    messageRetour = e.getMessage();
	}
	// The dialog is refreshed and shown both on success and on failure, so the user always sees
	// messageRetour.
	RequestContext.getCurrentInstance().update("autresRetoursForm:dialogueErreur");
	RequestContext.getCurrentInstance().execute("PF('erreurMessageGlobalWdt').show();");
    }

    /**
     * Cette méthode permet de visualiser le retour sélectionné dans la grille.
     */
    public void visualiserRetour() {
	try {
	    recupererRetour = connecteur.recupererRetour(retourSelectedConteneur.getValue());
	    logger.debug("Contenu retour selectionné {}", recupererRetour.getContenu());
	    ByteArrayInputStream contenuFichierRetour = new ByteArrayInputStream(recupererRetour.getContenu());
	    // Decodes the whole byte array as UTF-8 for display. A fetch or decoding error leaves the
	    // previous text in place and only sets messageRetour.
	    setAutresRetoursContenus(IOUtils.toString(contenuFichierRetour, "UTF-8"));
	} catch (AreaFseConnectorException e) {
	    messageRetour = e.getMessage();
	} catch (IOException e) {
	    messageRetour = e.getMessage();
	}
	// The form is refreshed before the dialog inside it, so the dialog shows the new
	// autresRetoursContenus when it opens.
	RequestContext.getCurrentInstance().update("visualisationForm");
	RequestContext.getCurrentInstance().update("visualisationForm:visualisationMailDlg");
	RequestContext.getCurrentInstance().execute("PF('visualisationMailWgt').show();");
    }

    /**
     * Cette méthode permet d'importer dans la base de données le retour
     * sélectionné dans la grille.
     */
    public void importerRetour() {
	logger.debug("InitFichier fonction");

	// Stays null only when the connector throws. The exception text set at 382 is then replaced by
	// the no-file message at 387.
	ByteArrayInputStream contenuFichierToImport = null;
	try {
	    byte[] retour = (connecteur.recupererRetour(retourSelectedConteneur.getValue())).getContenu();
	    contenuFichierToImport = new ByteArrayInputStream(retour);
	} catch (AreaFseConnectorException e) {
	    messageRetour = e.getMessage();
	}

	if (contenuFichierToImport == null) {
	    logger.info("Le fichier importé est null.");
	    messageRetour = "Aucun fichier n'a été séléctionné.";
	} else {
	    logger.debug("Importer Retour");

	    // The constant is the receiver of equals, so a null typeRetour falls through both branches
	    // and is not dereferenced.
	    if (TypeFichierRetour.CONVENTION.equals(retourSelectedConteneur.getValue().getTypeRetour())) {
		try {
		    // Gives the whole stream to the convention connector, which overwrites the conventions
		    // from the CSV content. A REGROUPEMENT return goes to the regroupement connector in
		    // the same way.
		    connecteurConvention.ecraserListeConventionsDepuisCsv(contenuFichierToImport);
		    messageRetour = "Le fichier a été importé avec succès";
		} catch (AreaFseConnectorException e) {
		    messageRetour = e.getMessage();
		}
	    } else if (TypeFichierRetour.REGROUPEMENT.equals(retourSelectedConteneur.getValue().getTypeRetour())) {
		try {
		    connecteurRegroupement.ecraserListeRegroupementsDepuisCsv(contenuFichierToImport);
		    messageRetour = "Le fichier a été importé avec succès";
		} catch (AreaFseConnectorException e) {
		    messageRetour = e.getMessage();
		}
	    }

	}
	// For a type that is neither CONVENTION nor REGROUPEMENT no branch sets messageRetour, so the
	// dialog shows whatever message was left before.
	RequestContext.getCurrentInstance().update("autresRetoursForm:dialogueErreur");
	RequestContext.getCurrentInstance().execute("PF('erreurMessageGlobalWdt').show();");

	contenuFichierToImport = null;
    }

    /**
     * Permet de vérifier lorsque l'on sélectionne une ligne.
     */
    public void isSelected() {
	// A row without an idRetour cannot be fetched, so every button is disabled.
	if (retourSelectedConteneur.getValue().getIdRetour() == null) {
	    setVisualiserDisable(true);
	    setImporterDisable(true);
	    setEnregistrerDisable(true);
	} else if (retourSelectedConteneur.getValue().getTypeRetour().equals(TypeFichierRetour.CONVENTION)
		|| retourSelectedConteneur.getValue().getTypeRetour().equals(TypeFichierRetour.REGROUPEMENT)) {
	    setImporterDisable(false);
	    setEnregistrerDisable(false);
	    setVisualiserDisable(true);
	} else if (retourSelectedConteneur.getValue().getTypeRetour().equals(TypeFichierRetour.ART)
		|| retourSelectedConteneur.getValue().getTypeRetour().equals(TypeFichierRetour.NON_SV)) {
	    setVisualiserDisable(false);
	    setEnregistrerDisable(false);
	    setImporterDisable(true);
	}
    }

    /**
     * Permet de vérifier lorsque l'on déselectionne une ligne.
     */
    public void isUnselected() {
	// Deselecting brings back the initial state, with all three buttons disabled.
	setImporterDisable(true);
	setVisualiserDisable(true);
	setEnregistrerDisable(true);
    }

    /**
     * Cette méthode permet de remettre à jour les boutons quand on filtre.
     *
     * @param filterEvent
     *            l'évènement
     */
    public void onFilter(final FilterEvent filterEvent) {
	// Filtering changes which rows are shown, so the selection is dropped and the buttons are
	// disabled.
	setImporterDisable(true);
	setVisualiserDisable(true);
	setEnregistrerDisable(true);
	retourSelectedConteneur = null;
    }

    /**
     * Cette méthode permet de remettre à jour les boutons quand on trie.
     *
     * @param sortEvent
     *            l'évènement
     */
    public void onSort(final SortEvent sortEvent) {
	// Sorting is handled like filtering: the selection is cleared and the buttons are disabled.
	setImporterDisable(true);
	setVisualiserDisable(true);
	setEnregistrerDisable(true);
	retourSelectedConteneur = null;
    }

    /**
     * @return the globalFiltre
     */
    public String getGlobalFiltre() {
	// Reads the globalFiltre field inherited from AreaFseInterfaceForm.
	return globalFiltre;
    }

    /**
     * @param child
     *            the globalFiltre to set
     */
    public void setGlobalFiltre(final String child) {
	globalFiltre = child;
    }

    /**
     * @return the connecteur
     */
    public ExtractionConnector getConnecteur() {
	return connecteur;
    }

    /**
     * @param connecteur
     *            the connecteur to set
     */
    public void setConnecteur(final ExtractionConnector connecteur) {
	this.connecteur = connecteur;
    }

    /**
     * @return the connecteurRegroupement
     */
    public RegroupementConnector getConnecteurRegroupement() {
	return connecteurRegroupement;
    }

    /**
     * @param connecteurRegroupement
     *            the connecteurRegroupement to set
     */
    public void setConnecteurRegroupement(final RegroupementConnector connecteurRegroupement) {
	this.connecteurRegroupement = connecteurRegroupement;
    }

    /**
     * @return the connecteurConvention
     */
    public ConventionConnector getConnecteurConvention() {
	return connecteurConvention;
    }

    /**
     * @param connecteurConvention
     *            the connecteurConvention to set
     */
    public void setConnecteurConvention(final ConventionConnector connecteurConvention) {
	this.connecteurConvention = connecteurConvention;
    }

    /**
     * @return the importerDisable
     */
    public boolean isImporterDisable() {
	return importerDisable;
    }

    /**
     * @param importerDisable
     *            the importerDisable to set
     */
    public void setImporterDisable(final boolean importerDisable) {
	this.importerDisable = importerDisable;
    }

    /**
     * @return the visualiserDisable
     */
    public boolean isVisualiserDisable() {
	return visualiserDisable;
    }

    /**
     * @param visualiserDisable
     *            the visualiserDisable to set
     */
    public void setVisualiserDisable(final boolean visualiserDisable) {
	this.visualiserDisable = visualiserDisable;
    }

    /**
     * @return the enregistrerDisable
     */
    public boolean isEnregistrerDisable() {
	// The field is spelled EnregistrerDisable, but the view reaches it through the
	// enregistrerDisable property defined by this getter and its setter.
	return EnregistrerDisable;
    }

    /**
     * @param enregistrerDisable
     *            the enregistrerDisable to set
     */
    public void setEnregistrerDisable(final boolean enregistrerDisable) {
	this.EnregistrerDisable = enregistrerDisable;
    }

    /**
     * @return the listeRetours
     */
    public List<Conteneur<AutreRetourDto>> getListeRetours() {
	return listeRetours;
    }

    /**
     * @param listeRetours
     *            the listeRetours to set
     */
    public void setListeRetours(final List<Conteneur<AutreRetourDto>> listeRetours) {
	this.listeRetours = listeRetours;
    }

    /**
     * @return the retourSelected
     */
    public Conteneur<AutreRetourDto> getRetourSelectedConteneur() {
	return retourSelectedConteneur;
    }

    /**
     * @param RetourSelected
     *            the RetourSelected to set
     */
    public void setRetourSelectedConteneur(final Conteneur<AutreRetourDto> RetourSelected) {
	// The view calls this setter on row selection, before it calls isSelected, which reads the
	// value stored here.
	this.retourSelectedConteneur = RetourSelected;
    }

    /**
     * @return the autresRetoursContenus
     */
    public String getAutresRetoursContenus() {
	return autresRetoursContenus;
    }

    /**
     * @param autresRetoursContenus
     *            the autresRetoursContenus to set
     */
    public void setAutresRetoursContenus(final String autresRetoursContenus) {
	this.autresRetoursContenus = autresRetoursContenus;
    }

    /**
     * @return the file
     */
    public StreamedContent getFile() {
	return file;
    }

    /**
     * @param file
     *            the file to set
     */
    public void setFile(final StreamedContent file) {
	this.file = file;
    }

    /**
     * @return the recupererRetour
     */
    public RecuperationRetourDto getRecupererRetour() {
	return recupererRetour;
    }

    /**
     * @param recupererRetour
     *            the recupererRetour to set
     */
    public void setRecupererRetour(final RecuperationRetourDto recupererRetour) {
	this.recupererRetour = recupererRetour;
    }
}
