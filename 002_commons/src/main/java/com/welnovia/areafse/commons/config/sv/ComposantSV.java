/*
 * Records one layer of the SV driver: its identifier, label and version number, all as strings.
 * Binding code uses the JiBX_access pairs and other code uses the getters and setters, and both
 * work on the same three fields. The binding list names the ConfigurationSV and Configuration
 * factories as well, since this type is mapped inside them.
 */
package com.welnovia.areafse.commons.config.sv;

import java.io.Serializable;

/**
 * Versions des couches (composants) du driver SV.
 */
public final class ComposantSV implements Serializable {
    private static final long serialVersionUID = 1L;

    private String idComposant;
    private String libComposant;
    private String numVerComposant;
    /**
     * Pipe-separated factory names read by JiBX lookups; each one has to be present at runtime.
     */
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.config.sv.JiBX_ComposantSVFactory|com.welnovia.areafse.commons.config.JiBX_ConfigurationFactory|com.welnovia.areafse.commons.config.sv.JiBX_ConfigurationSVFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

    public String getIdComposant() {
        return idComposant;
    }

    public void setIdComposant(String idComposant) {
        this.idComposant = idComposant;
    }

    public String getLibComposant() {
        return libComposant;
    }

    public void setLibComposant(String libComposant) {
        this.libComposant = libComposant;
    }

    public String getNumVerComposant() {
        return numVerComposant;
    }

    public void setNumVerComposant(String numVerComposant) {
        this.numVerComposant = numVerComposant;
    }

    /**
     * These store accessors write the fields directly and skip the setters, so any logic put in a
     * setter is not applied to unmarshalled data.
     */
    public void JiBX_access_store_idComposant_1_0(String value) {
        idComposant = value;
    }

    public void JiBX_access_store_libComposant_1_0(String value) {
        libComposant = value;
    }

    public void JiBX_access_store_numVerComposant_1_0(String value) {
        numVerComposant = value;
    }

    /**
     * These load accessors return the fields as they are, null included, for marshalling.
     */
    public String JiBX_access_load_idComposant_1_0() {
        return idComposant;
    }

    public String JiBX_access_load_libComposant_1_0() {
        return libComposant;
    }

    public String JiBX_access_load_numVerComposant_1_0() {
        return numVerComposant;
    }
}
