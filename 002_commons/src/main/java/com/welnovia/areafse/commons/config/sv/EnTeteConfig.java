/*
 * Holds the header of the reader configuration: three version numbers for the SV layers, kept as
 * strings. Other code uses the getters and setters; binding code uses the JiBX store/load pairs,
 * and both touch the same fields.
 */
package com.welnovia.areafse.commons.config.sv;

import java.io.Serializable;

/**
 * EnTete de la configuration du lecteur vitale.
 */
public final class EnTeteConfig implements Serializable {
    /**
     * Explicit stream identifier; altering it breaks deserialization of instances written with
     * value 1.
     */
    private static final long serialVersionUID = 1L;

    private String numVerSSV;
    private String numVerGALSS;
    private String numVerPSS;
    /**
     * Pipe-separated factory names read by JiBX lookups; every one has to be available at runtime.
     */
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.config.JiBX_ConfigurationFactory|com.welnovia.areafse.commons.config.sv.JiBX_ConfigurationSVFactory|com.welnovia.areafse.commons.config.sv.JiBX_EnTeteConfigFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

    public String getNumVerSSV() {
        return numVerSSV;
    }

    public void setNumVerSSV(String numVerSSV) {
        this.numVerSSV = numVerSSV;
    }

    public String getNumVerGALSS() {
        return numVerGALSS;
    }

    public void setNumVerGALSS(String numVerGALSS) {
        this.numVerGALSS = numVerGALSS;
    }

    public String getNumVerPSS() {
        return numVerPSS;
    }

    public void setNumVerPSS(String numVerPSS) {
        this.numVerPSS = numVerPSS;
    }

    /**
     * The store accessors assign the fields directly, so no setter logic runs on unmarshalled
     * values.
     */
    public void JiBX_access_store_numVerSSV_1_0(String value) {
        numVerSSV = value;
    }

    public void JiBX_access_store_numVerGALSS_1_0(String value) {
        numVerGALSS = value;
    }

    public void JiBX_access_store_numVerPSS_1_0(String value) {
        numVerPSS = value;
    }

    /**
     * The load accessors return the raw field values, which may be null, for marshalling.
     */
    public String JiBX_access_load_numVerSSV_1_0() {
        return numVerSSV;
    }

    public String JiBX_access_load_numVerGALSS_1_0() {
        return numVerGALSS;
    }

    public String JiBX_access_load_numVerPSS_1_0() {
        return numVerPSS;
    }
}
