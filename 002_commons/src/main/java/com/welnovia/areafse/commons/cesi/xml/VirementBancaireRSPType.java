package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour VirementBancaireRSPType complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="VirementBancaireRSPType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LibelleVirement" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DateJourneeComptable" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="OrganismePayeur" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirementBancaireRSPType", propOrder = {
    "libelleVirement",
    "dateJourneeComptable",
    "organismePayeur"
})
public class VirementBancaireRSPType {

    // Element name differs from field name in case, so renaming the field changes nothing on the
    // wire but renaming the annotation value breaks reading of existing documents.
    @XmlElement(name = "LibelleVirement")
    protected String libelleVirement;
    // Kept as a plain string rather than a date type, so no format is checked when unmarshalling;
    // callers must parse it themselves.
    @XmlElement(name = "DateJourneeComptable")
    protected String dateJourneeComptable;
    // All three elements are optional in the schema, so any of these fields may be null after
    // unmarshalling.
    @XmlElement(name = "OrganismePayeur")
    protected String organismePayeur;

    /**
     * Obtient la valeur de la propriété libelleVirement.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLibelleVirement() {
        // Returns null when LibelleVirement was absent from the document.
        return libelleVirement;
    }

    /**
     * Définit la valeur de la propriété libelleVirement.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLibelleVirement(String value) {
        // Null is accepted and leaves the element out when marshalling.
        this.libelleVirement = value;
    }

    /**
     * Obtient la valeur de la propriété dateJourneeComptable.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateJourneeComptable() {
        return dateJourneeComptable;
    }

    /**
     * Définit la valeur de la propriété dateJourneeComptable.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateJourneeComptable(String value) {
        this.dateJourneeComptable = value;
    }

    /**
     * Obtient la valeur de la propriété organismePayeur.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrganismePayeur() {
        return organismePayeur;
    }

    /**
     * Définit la valeur de la propriété organismePayeur.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrganismePayeur(String value) {
        this.organismePayeur = value;
    }

}
