package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour IdentifiantRapportType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentifiantRapportType", propOrder = {
    "dateCreation",
    "identifiantRapport",
    "type",
    "objet",
    "partConcernee",
    "telephone",
    "mail"
})
public class IdentifiantRapportType {

    // The creation date is kept as raw text; no date parsing or format check happens in this
    // class.
    @XmlElement(name = "DateCreation")
    protected String dateCreation;
    @XmlElement(name = "IdentifiantRapport")
    protected String identifiantRapport;
    // Type, Objet and PartConcernee are free strings here; any code values they hold are not
    // checked in this class.
    @XmlElement(name = "Type")
    protected String type;
    @XmlElement(name = "Objet")
    protected String objet;
    @XmlElement(name = "PartConcernee")
    protected String partConcernee;
    @XmlElement(name = "Telephone")
    protected String telephone;
    @XmlElement(name = "Mail")
    protected String mail;

    /**
     * Obtient la valeur de la propriété dateCreation.
     * 
     */
    public String getDateCreation() {
        return dateCreation;
    }

    /**
     * Définit la valeur de la propriété dateCreation.
     * 
     */
    public void setDateCreation(String value) {
        this.dateCreation = value;
    }

    /**
     * Obtient la valeur de la propriété identifiantRapport.
     * 
     */
    public String getIdentifiantRapport() {
        return identifiantRapport;
    }

    /**
     * Définit la valeur de la propriété identifiantRapport.
     * 
     */
    public void setIdentifiantRapport(String value) {
        this.identifiantRapport = value;
    }

    /**
     * Obtient la valeur de la propriété type.
     * 
     */
    public String getType() {
        return type;
    }

    /**
     * Définit la valeur de la propriété type.
     * 
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Obtient la valeur de la propriété objet.
     * 
     */
    public String getObjet() {
        return objet;
    }

    /**
     * Définit la valeur de la propriété objet.
     * 
     */
    public void setObjet(String value) {
        this.objet = value;
    }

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
     * Obtient la valeur de la propriété telephone.
     * 
     */
    public String getTelephone() {
        return telephone;
    }

    /**
     * Définit la valeur de la propriété telephone.
     * 
     */
    public void setTelephone(String value) {
        this.telephone = value;
    }

    /**
     * Obtient la valeur de la propriété mail.
     * 
     */
    public String getMail() {
        return mail;
    }

    /**
     * Définit la valeur de la propriété mail.
     * 
     */
    public void setMail(String value) {
        this.mail = value;
    }

}
