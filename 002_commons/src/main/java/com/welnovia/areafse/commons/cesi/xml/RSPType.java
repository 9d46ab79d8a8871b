package com.welnovia.areafse.commons.cesi.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour RSPType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RSPType", propOrder = {
    "identifiantPS",
    "organismeAMO",
    "organismeAMC",
    "facture",
    "beneficiaireSoins",
    "assure",
    "montantsPayes",
    "virementBancaire",
    "commentaire",
    "listeRejet",
    "extension"
})
public class RSPType {

    // All fields are optional and have no nillable flag, so a null field is omitted rather than
    // written as an empty element.
    @XmlElement(name = "IdentifiantPS")
    protected IdentifiantPSRSPType identifiantPS;
    // OrganismeAMO and OrganismeAMC share OrganismeType; only the element name tells them apart in
    // the XML.
    @XmlElement(name = "OrganismeAMO")
    protected OrganismeType organismeAMO;
    @XmlElement(name = "OrganismeAMC")
    protected OrganismeType organismeAMC;
    @XmlElement(name = "Facture")
    protected FactureRSPType facture;
    @XmlElement(name = "BeneficiaireSoins")
    protected BeneficiaireType beneficiaireSoins;
    @XmlElement(name = "Assure")
    protected AssureType assure;
    @XmlElement(name = "MontantsPayes")
    protected MontantsPayesRSPType montantsPayes;
    @XmlElement(name = "VirementBancaire")
    protected VirementBancaireRSPType virementBancaire;
    @XmlElement(name = "Commentaire")
    protected CommentaireRSPType commentaire;
    // ListeRejet is a wrapper object; a null wrapper omits the whole list, while a wrapper with an
    // empty list writes an empty ListeRejet element.
    @XmlElement(name = "ListeRejet")
    protected RSPType.ListeRejet listeRejet;
    @XmlElement(name = "Extension")
    protected ExtensionType extension;

    /**
     * Obtient la valeur de la propriété identifiantPS.
     * 
     * @return
     *     possible object is
     *     {@link IdentifiantPSRSPType }
     *     
     */
    public IdentifiantPSRSPType getIdentifiantPS() {
        return identifiantPS;
    }

    /**
     * Définit la valeur de la propriété identifiantPS.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentifiantPSRSPType }
     *     
     */
    public void setIdentifiantPS(IdentifiantPSRSPType value) {
        this.identifiantPS = value;
    }

    /**
     * Obtient la valeur de la propriété organismeAMO.
     * 
     * @return
     *     possible object is
     *     {@link OrganismeType }
     *     
     */
    public OrganismeType getOrganismeAMO() {
        return organismeAMO;
    }

    /**
     * Définit la valeur de la propriété organismeAMO.
     * 
     * @param value
     *     allowed object is
     *     {@link OrganismeType }
     *     
     */
    public void setOrganismeAMO(OrganismeType value) {
        this.organismeAMO = value;
    }

    /**
     * Obtient la valeur de la propriété organismeAMC.
     * 
     * @return
     *     possible object is
     *     {@link OrganismeType }
     *     
     */
    public OrganismeType getOrganismeAMC() {
        return organismeAMC;
    }

    /**
     * Définit la valeur de la propriété organismeAMC.
     * 
     * @param value
     *     allowed object is
     *     {@link OrganismeType }
     *     
     */
    public void setOrganismeAMC(OrganismeType value) {
        this.organismeAMC = value;
    }

    /**
     * Obtient la valeur de la propriété facture.
     * 
     * @return
     *     possible object is
     *     {@link FactureRSPType }
     *     
     */
    public FactureRSPType getFacture() {
        return facture;
    }

    /**
     * Définit la valeur de la propriété facture.
     * 
     * @param value
     *     allowed object is
     *     {@link FactureRSPType }
     *     
     */
    public void setFacture(FactureRSPType value) {
        this.facture = value;
    }

    /**
     * Obtient la valeur de la propriété beneficiaireSoins.
     * 
     * @return
     *     possible object is
     *     {@link BeneficiaireType }
     *     
     */
    public BeneficiaireType getBeneficiaireSoins() {
        return beneficiaireSoins;
    }

    /**
     * Définit la valeur de la propriété beneficiaireSoins.
     * 
     * @param value
     *     allowed object is
     *     {@link BeneficiaireType }
     *     
     */
    public void setBeneficiaireSoins(BeneficiaireType value) {
        this.beneficiaireSoins = value;
    }

    /**
     * Obtient la valeur de la propriété assure.
     * 
     * @return
     *     possible object is
     *     {@link AssureType }
     *     
     */
    public AssureType getAssure() {
        return assure;
    }

    /**
     * Définit la valeur de la propriété assure.
     * 
     * @param value
     *     allowed object is
     *     {@link AssureType }
     *     
     */
    public void setAssure(AssureType value) {
        this.assure = value;
    }

    /**
     * Obtient la valeur de la propriété montantsPayes.
     * 
     * @return
     *     possible object is
     *     {@link MontantsPayesRSPType }
     *     
     */
    public MontantsPayesRSPType getMontantsPayes() {
        return montantsPayes;
    }

    /**
     * Définit la valeur de la propriété montantsPayes.
     * 
     * @param value
     *     allowed object is
     *     {@link MontantsPayesRSPType }
     *     
     */
    public void setMontantsPayes(MontantsPayesRSPType value) {
        this.montantsPayes = value;
    }

    /**
     * Obtient la valeur de la propriété virementBancaire.
     * 
     * @return
     *     possible object is
     *     {@link VirementBancaireRSPType }
     *     
     */
    public VirementBancaireRSPType getVirementBancaire() {
        return virementBancaire;
    }

    /**
     * Définit la valeur de la propriété virementBancaire.
     * 
     * @param value
     *     allowed object is
     *     {@link VirementBancaireRSPType }
     *     
     */
    public void setVirementBancaire(VirementBancaireRSPType value) {
        this.virementBancaire = value;
    }

    /**
     * Obtient la valeur de la propriété commentaire.
     * 
     * @return
     *     possible object is
     *     {@link CommentaireRSPType }
     *     
     */
    public CommentaireRSPType getCommentaire() {
        return commentaire;
    }

    /**
     * Définit la valeur de la propriété commentaire.
     * 
     * @param value
     *     allowed object is
     *     {@link CommentaireRSPType }
     *     
     */
    public void setCommentaire(CommentaireRSPType value) {
        this.commentaire = value;
    }

    /**
     * Obtient la valeur de la propriété listeRejet.
     * 
     * @return
     *     possible object is
     *     {@link RSPType.ListeRejet }
     *     
     */
    public RSPType.ListeRejet getListeRejet() {
        return listeRejet;
    }

    /**
     * Définit la valeur de la propriété listeRejet.
     * 
     * @param value
     *     allowed object is
     *     {@link RSPType.ListeRejet }
     *     
     */
    public void setListeRejet(RSPType.ListeRejet value) {
        this.listeRejet = value;
    }

    /**
     * Obtient la valeur de la propriété extension.
     * 
     * @return
     *     possible object is
     *     {@link ExtensionType }
     *     
     */
    public ExtensionType getExtension() {
        return extension;
    }

    /**
     * Définit la valeur de la propriété extension.
     * 
     * @param value
     *     allowed object is
     *     {@link ExtensionType }
     *     
     */
    public void setExtension(ExtensionType value) {
        this.extension = value;
    }


    /**
     * <p>Classe Java pour anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "rejet"
    })
    public static class ListeRejet {

        // Required in the schema; nothing here stops an empty list from being marshalled.
        @XmlElement(name = "Rejet", required = true)
        protected List<RejetRSPType> rejet;

        /**
         * Gets the value of the rejet property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the rejet property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRejet().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RejetRSPType }
         * 
         * 
         */
        public List<RejetRSPType> getRejet() {
            // Created on first access so callers can add to the list directly; no setter exists,
            // so this getter is the only way to fill it.
            if (rejet == null) {
                rejet = new ArrayList<RejetRSPType>();
            }
            // Returns the field itself, not a copy; changes to the result go straight into the
            // marshalled content.
            return this.rejet;
        }

    }

}
