package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour IdentifiantPSType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentifiantPSType", propOrder = {
    "noFacturation",
    "identifiantNational",
    "codeSpecialite"
})
public class IdentifiantPSType {

    // With field access JAXB reads and writes these fields directly and never calls the setters
    // below. Any logic added to the accessors is skipped by (un)marshalling.
    @XmlElement(name = "NoFacturation")
    protected String noFacturation;
    @XmlElement(name = "IdentifiantNational")
    protected String identifiantNational;
    // Required only in the schema; a null value is silently left out when marshalled unless schema
    // validation is turned on.
    @XmlElement(name = "CodeSpecialite", required = true)
    protected String codeSpecialite;

    /**
     * Obtient la valeur de la propriété noFacturation.
     * 
     */
    public String getNoFacturation() {
        return noFacturation;
    }

    /**
     * Définit la valeur de la propriété noFacturation.
     * 
     */
    public void setNoFacturation(String value) {
        this.noFacturation = value;
    }

    /**
     * Obtient la valeur de la propriété identifiantNational.
     * 
     */
    public String getIdentifiantNational() {
        return identifiantNational;
    }

    /**
     * Définit la valeur de la propriété identifiantNational.
     * 
     */
    public void setIdentifiantNational(String value) {
        this.identifiantNational = value;
    }

    /**
     * Obtient la valeur de la propriété codeSpecialite.
     * 
     */
    public String getCodeSpecialite() {
        return codeSpecialite;
    }

    /**
     * Définit la valeur de la propriété codeSpecialite.
     * 
     */
    public void setCodeSpecialite(String value) {
        this.codeSpecialite = value;
    }

}
