/*
 * Describes one Vitale card reader: manufacturer name, reader type, serial number, operating
 * system and the list of software it runs. The scalar fields are strings reached through getters,
 * setters and JiBX store/load pairs. The software list is exchanged with binding code as a raw
 * List.
 */
package com.welnovia.areafse.commons.config.sv;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Configuration (lecteur et versions des ses logiciels) du lecteur Vitale.
 */
public final class ConfigLecteur implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nomConstructeur;
    private String typeLecteur;
    private String numSerie;
    /**
     * Upper-case field name; the JiBX accessor names and the getter/setter pair follow this
     * spelling, so a rename has to cover all of them.
     */
    private String OS;
    /**
     * Starts empty, so it is non-null until a setter or store call supplies null.
     */
    private List<LogicielLecteur> logicielsLecteur = new ArrayList<LogicielLecteur>();
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.config.sv.JiBX_ConfigLecteurFactory|com.welnovia.areafse.commons.config.JiBX_ConfigurationFactory|com.welnovia.areafse.commons.config.sv.JiBX_ConfigurationSVFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

    public String getNomConstructeur() {
        return nomConstructeur;
    }

    public void setNomConstructeur(String nomConstructeur) {
        this.nomConstructeur = nomConstructeur;
    }

    public String getTypeLecteur() {
        return typeLecteur;
    }

    public void setTypeLecteur(String typeLecteur) {
        this.typeLecteur = typeLecteur;
    }

    public String getNumSerie() {
        return numSerie;
    }

    public void setNumSerie(String numSerie) {
        this.numSerie = numSerie;
    }

    public String getOS() {
        return OS;
    }

    /**
     * The parameter is spelled oS to avoid clashing with the field name OS.
     */
    public void setOS(String oS) {
        OS = oS;
    }

    public List<LogicielLecteur> getLogicielsLecteur() {
        return logicielsLecteur;
    }

    public void setLogicielsLecteur(List<LogicielLecteur> logicielsLecteur) {
        this.logicielsLecteur = logicielsLecteur;
    }

    public void JiBX_access_store_nomConstructeur_1_0(String value) {
        nomConstructeur = value;
    }

    public void JiBX_access_store_typeLecteur_1_0(String value) {
        typeLecteur = value;
    }

    public void JiBX_access_store_numSerie_1_0(String value) {
        numSerie = value;
    }

    public void JiBX_access_store_OS_1_0(String value) {
        OS = value;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller are visible in this
     * object.
     */
    public List JiBX_access_load_logicielsLecteur_1_0() {
        return logicielsLecteur;
    }

    /**
     * Replaces the whole list reference; elements are not checked to be LogicielLecteur because
     * the parameter is a raw List.
     */
    public void JiBX_access_store_logicielsLecteur_1_0(List value) {
        logicielsLecteur = value;
    }

    public String JiBX_access_load_nomConstructeur_1_0() {
        return nomConstructeur;
    }

    public String JiBX_access_load_typeLecteur_1_0() {
        return typeLecteur;
    }

    public String JiBX_access_load_numSerie_1_0() {
        return numSerie;
    }

    public String JiBX_access_load_OS_1_0() {
        return OS;
    }
}
