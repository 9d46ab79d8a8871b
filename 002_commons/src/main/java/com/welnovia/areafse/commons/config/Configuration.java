/*
 * Holds the application's version information: two version strings plus the reader/SV
 * configuration tree and the STS version list beneath them. Code reaches the four fields in two
 * ways: through ordinary getters and setters, and through the JiBX_access_store and
 * JiBX_access_load pairs that JiBX binding code uses to fill or read them. marshal and unmarshal
 * pass the whole object to whichever marshaller or unmarshaller the JiBX context holds under this
 * class's fully qualified name. The class is also Serializable, so the same tree can travel by
 * Java serialization.
 */
package com.welnovia.areafse.commons.config;

import com.welnovia.areafse.commons.config.sts.VersionsSTS;
import com.welnovia.areafse.commons.config.sv.ConfigurationSV;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Configuration de l'applicatif contenant les versions de lecteur vitale, du module STS et du macro-composant SV.
 */
public class Configuration implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Fixed stream identifier; changing it makes instances serialized with the previous value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3309566247521207280L;

    private String versionAreaFSE;
    private String versionCDCSV;
    private ConfigurationSV configSV;
    private VersionsSTS versionsSTS;
    /**
     * Pipe-separated binding factory class names, with a pipe at both ends; JiBX runtime lookups
     * read this field to find the bindings that cover this class, so each listed factory has to be
     * present at runtime.
     */
    public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.config.JiBX_ConfigurationFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

    /**
     * Leaves every field null; unmarshalling then fills the fields through the store accessors
     * below.
     */
    public Configuration() {
        super();
    }

    /**
     * Keeps the given references as they are, with no null checks and no copies of the nested
     * objects.
     */
    public Configuration(final String versionAreaFSE, final String versionCDCSV, final ConfigurationSV configSV,
            final VersionsSTS versionsSTS) {
        super();
        this.versionAreaFSE = versionAreaFSE;
        this.versionCDCSV = versionCDCSV;
        this.configSV = configSV;
        this.versionsSTS = versionsSTS;
    }

    public ConfigurationSV getConfigSV() {
        return configSV;
    }

    public void setConfigSV(ConfigurationSV configSV) {
        this.configSV = configSV;
    }

    public VersionsSTS getVersionsSTS() {
        return versionsSTS;
    }

    public void setVersionsSTS(VersionsSTS versionsSTS) {
        this.versionsSTS = versionsSTS;
    }

    public String getVersionAreaFSE() {
        return versionAreaFSE;
    }

    public void setVersionAreaFSE(String versionAreaFSE) {
        this.versionAreaFSE = versionAreaFSE;
    }

    public String getVersionCDCSV() {
        return versionCDCSV;
    }

    public void setVersionCDCSV(String versionCDCSV) {
        this.versionCDCSV = versionCDCSV;
    }

    /**
     * The store and load accessors read and write the fields directly, bypassing the public
     * setters, so logic added to a setter does not run while binding code fills the object.
     */
    public void JiBX_access_store_versionAreaFSE_1_0(String value) {
        versionAreaFSE = value;
    }

    public void JiBX_access_store_versionCDCSV_1_0(String value) {
        versionCDCSV = value;
    }

    public ConfigurationSV JiBX_access_load_configSV_1_0() {
        return configSV;
    }

    public void JiBX_access_store_configSV_1_0(ConfigurationSV value) {
        configSV = value;
    }

    public VersionsSTS JiBX_access_load_versionsSTS_1_0() {
        return versionsSTS;
    }

    public void JiBX_access_store_versionsSTS_1_0(VersionsSTS value) {
        versionsSTS = value;
    }

    /**
     * The lookup key is the literal class name; it has to stay identical to JiBX_getName,
     * JiBX_className and the binding's registered name if the class is renamed or moved.
     */
    public void unmarshal(IUnmarshallingContext context) throws JiBXException {
        context.getUnmarshaller("com.welnovia.areafse.commons.config.Configuration").unmarshal(this, context);
    }

    public String JiBX_getName() {
        return "com.welnovia.areafse.commons.config.Configuration";
    }

    public String JiBX_access_load_versionAreaFSE_1_0() {
        return versionAreaFSE;
    }

    public String JiBX_access_load_versionCDCSV_1_0() {
        return versionCDCSV;
    }

    @Override
    public void marshal(IMarshallingContext context) throws JiBXException {
        // Uses the same class-name key as unmarshal to find the marshaller that writes this
        // object.
        context.getMarshaller("com.welnovia.areafse.commons.config.Configuration").marshal(this, context);
    }

    /**
     * Returns the same fully qualified name that JiBX_getName returns.
     */
    public String JiBX_className() {
        return "com.welnovia.areafse.commons.config.Configuration";
    }
}
