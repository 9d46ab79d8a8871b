package com.welnovia.areafse.ui.form;

import com.welnovia.areafse.commons.config.DateLecteur;
import com.welnovia.areafse.ui.connecteurs.ConfigurationLecteurConnector;
import com.welnovia.areafse.ui.exceptions.AreaFseConnectorException;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.event.FileUploadEvent;
import org.primefaces.model.UploadedFile;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads and sets the card reader's date and time, and loads new software onto the reader.
 */
@ManagedBean
@ViewScoped
public class ConfigureLecteurForm extends AreaFseInterfaceForm implements Serializable {

    /** serialVersionUID. **/
	private static final long serialVersionUID = 1L;
	/** Logger. **/
	private static final Logger logger = LoggerFactory.getLogger(ConfigureLecteurForm.class);

	private DateLecteur lecteur;
	private String dateHeure;
	private String date;
	private String dayDate;
	private String heureLecteur = "";
	private String dateLecteur = "";
	private String typeAppli;
	private String versionLogiciel;

	private UploadedFile file;

	@ManagedProperty(value = "#{configurationLecteurConnector}")
	private ConfigurationLecteurConnector connecteur;

    @Override
    @PostConstruct
    protected void init() {
	super.init();
    }

    @Override
    protected void doInit() throws AreaFseConnectorException {
	Date time = new Date();
	DateFormat dfl;
	// This is the server's current time formatted in the default locale's MEDIUM style, not the
	// reader's time.
	dfl = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

	date = dfl.format(time);
    }

    /** Cette méthode permets de lire l'heure du lecteur. */

    public void lireHeureLecteur() throws ParseException {
	logger.debug("LireHeureLecteur fonction.");

	try {
	    // Expects at least 12 characters. Characters 0-7 become dateLecteur as XXXX/XX/XX, and
	    // 8-11 become heureLecteur as XX:XX. A shorter string throws
	    // StringIndexOutOfBoundsException, which is not caught here.
	    String tmpCompleteDate = connecteur.lireDateLecteur();
	    String tmpDate = tmpCompleteDate.substring(0, 8);
	    String tmpHeure = tmpCompleteDate.substring(8, 12);
	    dateLecteur = tmpDate.substring(0, 4) + "/" + tmpDate.substring(4, 6) + "/" + tmpDate.substring(6, 8);
	    heureLecteur = tmpHeure.substring(0, 2) + ":" + tmpHeure.substring(2, 4);
	} catch (AreaFseConnectorException e) {
	    messageRetour = e.getMessage();
	    logger.warn(messageRetour);
	}
    }

    /** Cette méthode permet de changer l'heure du lecteur. */

    public void majHeureLecteur() throws AreaFseConnectorException {
	logger.debug("MajHeureLecteur fonction.");
	// Cleared first so that a message from an earlier action is not shown after this one.
	messageRetour = "";
	// Inverse of lireHeureLecteur: separators are stripped and "00" seconds appended. A
	// 10-character date and a 5-character time give 8 + 4 + 2 = 14 digits. If nothing was read,
	// both fields are "" and the value sent is just "00".
	String date = dateLecteur.replace("/", "") + heureLecteur.replace(":", "") + "00";
	try {
	    connecteur.changerDateLecteur(date);
	    messageRetour = "La date du lecteur a été modifiée avec succès.";
	} catch (AreaFseConnectorException e) {
	    messageRetour = e.getMessage();
	    logger.warn(messageRetour);
	}
	// Outside the try, so a failure here propagates to the caller. The value read is discarded,
	// and dateLecteur and heureLecteur are not refreshed.
	connecteur.lireDateLecteur();
    }

    /**
     * Cette méthode permet de préparer le chargement du fichier contenant le
     * futur logiciel.
     *
     * @param event
     *            évènement de téléchargement.
     */
    public void initChargeLogicielLecteur(final FileUploadEvent event) {
	logger.debug("InitChargeLogicielLecteur fonction.");
	messageRetour = "";
	// Only stores the upload. chargeLogicielLecteur sends whatever file was stored last, which is
	// null if nothing was uploaded.
	file = event.getFile();
    }

    /** Cette méthode va charger la nouvelle version de l'appli lecture. */

    public void chargeLogicielLecteur() {
	logger.debug("ChargeLogicielLecteur fonction.");

	try {
	    // Uses typeAppli and versionLogiciel as bound from the page at the time of the call.
	    // Neither is checked here.
	    connecteur.chargeApplicationLecteur(file, typeAppli, versionLogiciel);
	    messageRetour = "Logiciel chargé avec succès.";
	} catch (AreaFseConnectorException e) {
	    messageRetour = e.getMessage();
	    logger.warn(messageRetour);
	}
    }

    /**
     * @return the file
     */
    public UploadedFile getFile() {
	return file;
    }

    /**
     * @return the lecteur
     */
    public DateLecteur getLecteur() {
	return lecteur;
    }

    /**
     * @param lecteur
     *            the lecteur to set
     */
    public void setLecteur(final DateLecteur lecteur) {
	this.lecteur = lecteur;
    }

    /**
     * @return the dateHeure
     */
    public String getDateHeure() {
	return dateHeure;
    }

    /**
     * @param dateHeure
     *            the dateHeure to set
     */
    public void setDateHeure(final String dateHeure) {
	this.dateHeure = dateHeure;
    }

    /**
     * @return the date
     */
    public String getDate() {
	return date;
    }

    /**
     * @param date
     *            the date to set
     */
    public void setDate(final String date) {
	this.date = date;
    }

    /**
     * @return the heureLecteur
     */
    public String getHeureLecteur() {
	return heureLecteur;
    }

    /**
     * @param heureLecteur
     *            the heureLecteur to set
     */
    public void setHeureLecteur(final String heureLecteur) {
	this.heureLecteur = heureLecteur;
    }

    /**
     * @return the dateLecteur
     */
    public String getDateLecteur() {
	return dateLecteur;
    }

    /**
     * @param dateLecteur
     *            the dateLecteur to set
     */
    public void setDateLecteur(final String dateLecteur) {
	this.dateLecteur = dateLecteur;
    }

    /**
     * @return the dayDate
     */
    public String getDayDate() {
	return dayDate;
    }

    /**
     * @param dayDate
     *            the dayDate to set
     */
    public void setDayDate(final String dayDate) {
	this.dayDate = dayDate;
    }

    /**
     * @return the typeAppli
     */
    public String getTypeAppli() {
	return typeAppli;
    }

    /**
     * @param typeAppli
     *            the typeAppli to set
     */
    public void setTypeAppli(final String typeAppli) {
	this.typeAppli = typeAppli;
    }

    /**
     * @return the versionLogiciel
     */
    public String getVersionLogiciel() {
	return versionLogiciel;
    }

    /**
     * @param versionLogiciel
     *            the versionLogiciel to set
     */
    public void setVersionLogiciel(final String versionLogiciel) {
	this.versionLogiciel = versionLogiciel;
    }

    @Override
    public String getMessageRetour() {
	return messageRetour;
    }

    @Override
    public void setMessageRetour(final String messageRetour) {
	this.messageRetour = messageRetour;
    }

    /**
     * @return the connecteur
     */
    public ConfigurationLecteurConnector getConnecteur() {
	return connecteur;
    }

    /**
     * @param connecteur
     *            the connecteur to set
     */
    public void setConnecteur(final ConfigurationLecteurConnector connecteur) {
	this.connecteur = connecteur;
    }

    @Override
    public String toString() {
	return "ConfigureLecteurForm [ lecteur=" + lecteur + ", dateHeure=" + dateHeure + ", date=" + date
		+ ", dayDate=" + dayDate + ", heureLecteur=" + heureLecteur + ", dateLecteur=" + dateLecteur
		+ ", typeAppli=" + typeAppli + ", versionLogiciel=" + versionLogiciel + ", file=" + file
		+ ", messageRetour=" + messageRetour + ", session=" + session + "]";
    }

}
