package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour OrganismeType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganismeType", propOrder = {
    "codeOrganisme"
})
public class OrganismeType {

    // Shared by the AMO and AMC organisms in RSPType and by RapportReclamationType; a change here
    // affects every one of those elements.
    @XmlElement(name = "CodeOrganisme")
    protected String codeOrganisme;

    /**
     * Obtient la valeur de la propriété codeOrganisme.
     * 
     */
    public String getCodeOrganisme() {
        return codeOrganisme;
    }

    /**
     * Définit la valeur de la propriété codeOrganisme.
     * 
     */
    public void setCodeOrganisme(String value) {
        this.codeOrganisme = value;
    }

}
