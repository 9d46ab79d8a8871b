/*
 * Wraps the list of STS module versions so that it can appear as one element of Configuration.
 * Binding code reads and replaces the list through the raw-typed JiBX accessors.
 */
package com.welnovia.areafse.commons.config.sts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Versions du module STS (et de ses composants).
 */
public final class VersionsSTS implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list, so the getter returns null only after a setter or store call
     * supplies null.
     */
    private List<VersionSTS> versionsSTS = new ArrayList<VersionSTS>();
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.config.JiBX_ConfigurationFactory|com.welnovia.areafse.commons.config.sts.JiBX_VersionsSTSFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

    public List<VersionSTS> getVersionsSTS() {
        return versionsSTS;
    }

    public void setVersionsSTS(List<VersionSTS> versionsSTS) {
        this.versionsSTS = versionsSTS;
    }

    public List JiBX_access_load_versionsSTS_1_0() {
        return versionsSTS;
    }

    /**
     * Replaces the list reference rather than copying elements; the raw type accepts a list of any
     * element type.
     */
    public void JiBX_access_store_versionsSTS_1_0(List value) {
        versionsSTS = value;
    }
}
