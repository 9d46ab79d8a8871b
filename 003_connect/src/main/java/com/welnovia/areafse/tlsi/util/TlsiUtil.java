package com.welnovia.areafse.tlsi.util;

import com.welnovia.areafse.commons.exception.FatalError;
import com.welnovia.areafse.connect.util.AreaFseConfigurator;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Utilitaires des téléservices (TLSi).
 */
public final class TlsiUtil {

    private TlsiUtil() {
    }

    /**
     * Emplacement du WSDL du service ADR : celui que publie le service à l'adresse configurée.
     */
    public static URL localiserADR() {
        try {
            // Appends "?wsdl" to the configured address. An absent urlADR gives the text
            // "null?wsdl", which has no protocol and ends in FatalError.
            return new URL(AreaFseConfigurator.getInstance().getUrlADR() + "?wsdl");
        } catch (MalformedURLException e) {
            throw new FatalError("Adresse du service ADR invalide : " + AreaFseConfigurator.getInstance().getUrlADR(), e);
        }
    }
}
