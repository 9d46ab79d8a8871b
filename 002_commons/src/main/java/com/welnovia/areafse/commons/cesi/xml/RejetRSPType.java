package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour RejetRSPType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RejetRSPType", propOrder = {
    "partConcernee",
    "codeRejet",
    "libelleRejet",
    "niveauRejet",
    "detailPrestationRejetee"
})
public class RejetRSPType {

    // PartConcernee holds the same field name as in IdentifiantRapportType, but the two are
    // separate strings with no link between them.
    @XmlElement(name = "PartConcernee")
    protected String partConcernee;
    @XmlElement(name = "CodeRejet")
    protected String codeRejet;
    @XmlElement(name = "LibelleRejet")
    protected String libelleRejet;
    @XmlElement(name = "NiveauRejet")
    protected String niveauRejet;
    // At most one rejected-service detail per rejection; a null value omits the element.
    @XmlElement(name = "DetailPrestationRejetee")
    protected DetailPrestationRejeteeType detailPrestationRejetee;

    /**
     * Obtient la valeur de la propriété partConcernee.
     * 
     */
    public String getPartConcernee() {
        return partConcernee;
    }

    /**
     * Définit la valeur de la propriété partConcernee.
     * 
     */
    public void setPartConcernee(String value) {
        this.partConcernee = value;
    }

    /**
     * Obtient la valeur de la propriété codeRejet.
     * 
     */
    public String getCodeRejet() {
        return codeRejet;
    }

    /**
     * Définit la valeur de la propriété codeRejet.
     * 
     */
    public void setCodeRejet(String value) {
        this.codeRejet = value;
    }

    /**
     * Obtient la valeur de la propriété libelleRejet.
     * 
     */
    public String getLibelleRejet() {
        return libelleRejet;
    }

    /**
     * Définit la valeur de la propriété libelleRejet.
     * 
     */
    public void setLibelleRejet(String value) {
        this.libelleRejet = value;
    }

    /**
     * Obtient la valeur de la propriété niveauRejet.
     * 
     */
    public String getNiveauRejet() {
        return niveauRejet;
    }

    /**
     * Définit la valeur de la propriété niveauRejet.
     * 
     */
    public void setNiveauRejet(String value) {
        this.niveauRejet = value;
    }

    /**
     * Obtient la valeur de la propriété detailPrestationRejetee.
     * 
     * @return
     *     possible object is
     *     {@link DetailPrestationRejeteeType }
     *     
     */
    public DetailPrestationRejeteeType getDetailPrestationRejetee() {
        return detailPrestationRejetee;
    }

    /**
     * Définit la valeur de la propriété detailPrestationRejetee.
     * 
     * @param value
     *     allowed object is
     *     {@link DetailPrestationRejeteeType }
     *     
     */
    public void setDetailPrestationRejetee(DetailPrestationRejeteeType value) {
        this.detailPrestationRejetee = value;
    }

}
