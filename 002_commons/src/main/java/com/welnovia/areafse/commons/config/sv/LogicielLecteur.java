/*
 * Describes one piece of software on the Vitale reader: its name, version number, reader date-time
 * and checksum, all held as strings. The getters and setters serve other code. The JiBX store/load
 * pairs serve binding code as part of the ConfigLecteur software list.
 */
package com.welnovia.areafse.commons.config.sv;

import java.io.Serializable;

/**
 * Informations concernant un logiciel du lecteur Vitale.
 */
public final class LogicielLecteur implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nomLogiciel;
    private String numVerLogiciel;
    /**
     * Kept as unparsed text; no date format is checked here.
     */
    private String dateHeureLecteur;
    /**
     * Kept as the text that was supplied; this class does not compute or verify any checksum.
     */
    private String checkSum;
    /**
     * Factory list read by JiBX lookups; it names the ConfigLecteur, ConfigurationSV and
     * Configuration factories because those bindings contain this type.
     */
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.config.sv.JiBX_ConfigLecteurFactory|com.welnovia.areafse.commons.config.JiBX_ConfigurationFactory|com.welnovia.areafse.commons.config.sv.JiBX_ConfigurationSVFactory|com.welnovia.areafse.commons.config.sv.JiBX_LogicielLecteurFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

    public String getNomLogiciel() {
        return nomLogiciel;
    }

    public void setNomLogiciel(String nomLogiciel) {
        this.nomLogiciel = nomLogiciel;
    }

    public String getNumVerLogiciel() {
        return numVerLogiciel;
    }

    public void setNumVerLogiciel(String numVerLogiciel) {
        this.numVerLogiciel = numVerLogiciel;
    }

    public String getDateHeureLecteur() {
        return dateHeureLecteur;
    }

    public void setDateHeureLecteur(String dateHeureLecteur) {
        this.dateHeureLecteur = dateHeureLecteur;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    /**
     * The store accessors set the fields directly, bypassing the setters, so setter logic never
     * runs during unmarshalling.
     */
    public void JiBX_access_store_nomLogiciel_1_0(String value) {
        nomLogiciel = value;
    }

    public void JiBX_access_store_numVerLogiciel_1_0(String value) {
        numVerLogiciel = value;
    }

    public void JiBX_access_store_dateHeureLecteur_1_0(String value) {
        dateHeureLecteur = value;
    }

    public void JiBX_access_store_checkSum_1_0(String value) {
        checkSum = value;
    }

    /**
     * The load accessors return the current values, null included, for marshalling.
     */
    public String JiBX_access_load_nomLogiciel_1_0() {
        return nomLogiciel;
    }

    public String JiBX_access_load_numVerLogiciel_1_0() {
        return numVerLogiciel;
    }

    public String JiBX_access_load_dateHeureLecteur_1_0() {
        return dateHeureLecteur;
    }

    public String JiBX_access_load_checkSum_1_0() {
        return checkSum;
    }
}
