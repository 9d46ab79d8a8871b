/*
 * Gathers the SV macro-component configuration: an error label, a header of layer versions, reader
 * configurations, SV component versions and PC/SC reader details. Three of these, the header,
 * reader configurations and components, have JiBX accessor pairs here. The error label and PC/SC
 * reader list are reached in this class only through their getters and setters.
 */
package com.welnovia.areafse.commons.config.sv;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Configuration du macro composant SV (incluant les versions des logiciels du lecteur Vitale).
 */
public final class ConfigurationSV implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Explicitly starts null; nothing in this class sets it except setErrLib.
     */
    private String errLib = null;
    private EnTeteConfig enTeteConfig;
    /**
     * Each of these lists starts empty, so a getter returns null only after a setter or store call
     * passes null.
     */
    private List<ConfigLecteur> configsLecteur = new ArrayList<ConfigLecteur>();
    private List<ComposantSV> composantsSV = new ArrayList<ComposantSV>();
    /**
     * No JiBX_access pair exists for this list in this class; only getLecteursPCSC and
     * setLecteursPCSC touch it.
     */
    private List<InfosLecteurPCSC> lecteursPCSC = new ArrayList<InfosLecteurPCSC>();
    /**
     * Factory list read by JiBX lookups; it includes the Configuration factory because that
     * binding holds this type.
     */
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.config.JiBX_ConfigurationFactory|com.welnovia.areafse.commons.config.sv.JiBX_ConfigurationSVFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

    public String getErrLib() {
        return errLib;
    }

    public void setErrLib(String errLib) {
        this.errLib = errLib;
    }

    public EnTeteConfig getEnTeteConfig() {
        return enTeteConfig;
    }

    public void setEnTeteConfig(EnTeteConfig enTeteConfig) {
        this.enTeteConfig = enTeteConfig;
    }

    public List<ConfigLecteur> getConfigsLecteur() {
        return configsLecteur;
    }

    public void setConfigsLecteur(List<ConfigLecteur> configsLecteur) {
        this.configsLecteur = configsLecteur;
    }

    public List<ComposantSV> getComposantsSV() {
        return composantsSV;
    }

    public void setComposantsSV(List<ComposantSV> composantsSV) {
        this.composantsSV = composantsSV;
    }

    public List<InfosLecteurPCSC> getLecteursPCSC() {
        return lecteursPCSC;
    }

    public void setLecteursPCSC(List<InfosLecteurPCSC> lecteursPCSC) {
        this.lecteursPCSC = lecteursPCSC;
    }

    public EnTeteConfig JiBX_access_load_enTeteConfig_1_0() {
        return enTeteConfig;
    }

    public void JiBX_access_store_enTeteConfig_1_0(EnTeteConfig value) {
        enTeteConfig = value;
    }

    /**
     * Raw-typed accessors give binding code the live list; a store replaces the reference without
     * copying or checking element types.
     */
    public List JiBX_access_load_configsLecteur_1_0() {
        return configsLecteur;
    }

    public void JiBX_access_store_configsLecteur_1_0(List value) {
        configsLecteur = value;
    }

    public List JiBX_access_load_composantsSV_1_0() {
        return composantsSV;
    }

    public void JiBX_access_store_composantsSV_1_0(List value) {
        composantsSV = value;
    }
}
