package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour MontantsPSDemandesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MontantsPSDemandesType", propOrder = {
    "montantRO",
    "montantRC",
    "montantAssure",
    "montantGlobal"
})
public class MontantsPSDemandesType {

    // Amounts are held as strings, so no rounding or numeric check happens here, and the text is
    // written back exactly as set.
    @XmlElement(name = "MontantRO")
    protected String montantRO;
    @XmlElement(name = "MontantRC")
    protected String montantRC;
    @XmlElement(name = "MontantAssure")
    protected String montantAssure;
    // MontantGlobal is not computed from the other amounts; each is set on its own.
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
     * Obtient la valeur de la propriété montantAssure.
     * 
     */
    public String getMontantAssure() {
        return montantAssure;
    }

    /**
     * Définit la valeur de la propriété montantAssure.
     * 
     */
    public void setMontantAssure(String value) {
        this.montantAssure = value;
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
