/*
 * Describes one STS module entry: its identifier, module version, table-file version, variant and
 * a free comment, all held as strings. This class has no marshal or unmarshal methods of its own.
 * Binding code reaches its fields only through the JiBX_access pairs, while other code uses the
 * getters and setters. Its binding list also names the factories for VersionsSTS and
 * Configuration, which hold it.
 */
package com.welnovia.areafse.commons.config.sts;

import java.io.Serializable;

/**
 * Version du module STS (et de ses composants).
 */
public final class VersionSTS implements Serializable {
    /**
     * Explicit stream identifier; changing it breaks deserialization of instances written with
     * value 1.
     */
    private static final long serialVersionUID = 1L;

    private String idModuleSTS;
    private String numVerModule;
    private String numVerFicTables;
    private String variante;
    private String commentaire;
    /**
     * Factory list read by JiBX lookups; it includes the factories of the types that contain this
     * one, because those bindings also map it.
     */
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.config.JiBX_ConfigurationFactory|com.welnovia.areafse.commons.config.sts.JiBX_VersionsSTSFactory|com.welnovia.areafse.commons.config.sts.JiBX_VersionSTSFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

    public String getIdModuleSTS() {
        return idModuleSTS;
    }

    public void setIdModuleSTS(String idModuleSTS) {
        this.idModuleSTS = idModuleSTS;
    }

    public String getNumVerModule() {
        return numVerModule;
    }

    public void setNumVerModule(String numVerModule) {
        this.numVerModule = numVerModule;
    }

    public String getNumVerFicTables() {
        return numVerFicTables;
    }

    public void setNumVerFicTables(String numVerFicTables) {
        this.numVerFicTables = numVerFicTables;
    }

    public String getVariante() {
        return variante;
    }

    public void setVariante(String variante) {
        this.variante = variante;
    }

    public String getCommentaire() {
        return commentaire;
    }

    public void setCommentaire(String commentaire) {
        this.commentaire = commentaire;
    }

    /**
     * The store accessors assign the fields directly, skipping the setters, so setter logic never
     * runs during unmarshalling.
     */
    public void JiBX_access_store_idModuleSTS_1_0(String value) {
        idModuleSTS = value;
    }

    public void JiBX_access_store_numVerModule_1_0(String value) {
        numVerModule = value;
    }

    public void JiBX_access_store_numVerFicTables_1_0(String value) {
        numVerFicTables = value;
    }

    public void JiBX_access_store_variante_1_0(String value) {
        variante = value;
    }

    public void JiBX_access_store_commentaire_1_0(String value) {
        commentaire = value;
    }

    /**
     * The load accessors return the current field values, null included, for marshalling.
     */
    public String JiBX_access_load_idModuleSTS_1_0() {
        return idModuleSTS;
    }

    public String JiBX_access_load_numVerModule_1_0() {
        return numVerModule;
    }

    public String JiBX_access_load_numVerFicTables_1_0() {
        return numVerFicTables;
    }

    public String JiBX_access_load_variante_1_0() {
        return variante;
    }

    public String JiBX_access_load_commentaire_1_0() {
        return commentaire;
    }
}
