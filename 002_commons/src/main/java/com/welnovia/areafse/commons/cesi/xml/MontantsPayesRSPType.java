package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour MontantsPayesRSPType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MontantsPayesRSPType", propOrder = {
    "montantRO",
    "montantRC",
    "montantGlobal"
})
public class MontantsPayesRSPType {

    // This is the paid-amount counterpart of MontantsPSDemandesType, without MontantAssure; values
    // stay as unparsed strings.
    @XmlElement(name = "MontantRO")
    protected String montantRO;
    @XmlElement(name = "MontantRC")
    protected String montantRC;
    @XmlElement(name = "MontantGlobal")
    protected String montantGlobal;

    /**
     * Obtient la valeur de la propriété montantRO.
     * 
     */
    public String getMontantRO() {
        return montantRO;
    }

    /**
     * Définit la valeur de la propriété montantRO.
     * 
     */
    public void setMontantRO(String value) {
        this.montantRO = value;
    }

    /**
     * Obtient la valeur de la propriété montantRC.
     * 
     */
    public String getMontantRC() {
        return montantRC;
    }

    /**
     * Définit la valeur de la propriété montantRC.
     * 
     */
    public void setMontantRC(String value) {
        this.montantRC = value;
    }

    /**
     * Obtient la valeur de la propriété montantGlobal.
     * 
     */
    public String getMontantGlobal() {
        return montantGlobal;
    }

    /**
     * Définit la valeur de la propriété montantGlobal.
     * 
     */
    public void setMontantGlobal(String value) {
        this.montantGlobal = value;
    }

}
