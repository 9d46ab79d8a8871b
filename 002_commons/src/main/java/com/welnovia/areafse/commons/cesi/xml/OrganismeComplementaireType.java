package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour OrganismeComplementaireType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganismeComplementaireType", propOrder = {
    "noOrganisme",
    "noOperateurReglementAMC",
    "contexteConventionnelAMC",
    "typeContrat"
})
public class OrganismeComplementaireType {

    // Every element here is optional; a report may carry an OrganismeComplementaire with any
    // subset of these values.
    @XmlElement(name = "NoOrganisme")
    protected String noOrganisme;
    @XmlElement(name = "NoOperateurReglementAMC")
    protected String noOperateurReglementAMC;
    @XmlElement(name = "ContexteConventionnelAMC")
    protected String contexteConventionnelAMC;
    @XmlElement(name = "TypeContrat")
    protected String typeContrat;

    /**
     * Obtient la valeur de la propriété noOrganisme.
     * 
     */
    public String getNoOrganisme() {
        return noOrganisme;
    }

    /**
     * Définit la valeur de la propriété noOrganisme.
     * 
     */
    public void setNoOrganisme(String value) {
        this.noOrganisme = value;
    }

    /**
     * Obtient la valeur de la propriété noOperateurReglementAMC.
     * 
     */
    public String getNoOperateurReglementAMC() {
        return noOperateurReglementAMC;
    }

    /**
     * Définit la valeur de la propriété noOperateurReglementAMC.
     * 
     */
    public void setNoOperateurReglementAMC(String value) {
        this.noOperateurReglementAMC = value;
    }

    /**
     * Obtient la valeur de la propriété contexteConventionnelAMC.
     * 
     */
    public String getContexteConventionnelAMC() {
        return contexteConventionnelAMC;
    }

    /**
     * Définit la valeur de la propriété contexteConventionnelAMC.
     * 
     */
    public void setContexteConventionnelAMC(String value) {
        this.contexteConventionnelAMC = value;
    }

    /**
     * Obtient la valeur de la propriété typeContrat.
     * 
     */
    public String getTypeContrat() {
        return typeContrat;
    }

    /**
     * Définit la valeur de la propriété typeContrat.
     * 
     */
    public void setTypeContrat(String value) {
        this.typeContrat = value;
    }

}
