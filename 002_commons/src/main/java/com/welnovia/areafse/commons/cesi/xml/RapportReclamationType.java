package com.welnovia.areafse.commons.cesi.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour RapportReclamationType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RapportReclamationType", propOrder = {
    "description",
    "identifiantPS",
    "organismeAMO",
    "organismeComplementaire",
    "facture",
    "assure",
    "beneficiaireSoins",
    "logicielPS",
    "montantsPSDemandes",
    "listeRSP",
    "listeCritereRoutage",
    "extension"
})
public class RapportReclamationType {

    @XmlElement(name = "Description")
    protected IdentifiantRapportType description;
    // Marked required, but nothing here checks it: if identifiantPS stays null, the element is
    // simply left out when marshalled.
    @XmlElement(name = "IdentifiantPS", required = true)
    protected IdentifiantPSType identifiantPS;
    @XmlElement(name = "OrganismeAMO")
    protected OrganismeType organismeAMO;
    @XmlElement(name = "OrganismeComplementaire")
    protected OrganismeComplementaireType organismeComplementaire;
    @XmlElement(name = "Facture")
    protected FactureType facture;
    @XmlElement(name = "Assure")
    protected AssureType assure;
    @XmlElement(name = "BeneficiaireSoins")
    protected BeneficiaireType beneficiaireSoins;
    @XmlElement(name = "LogicielPS")
    protected IdentifiantLPSType logicielPS;
    @XmlElement(name = "MontantsPSDemandes")
    protected MontantsPSDemandesType montantsPSDemandes;
    @XmlElement(name = "ListeRSP")
    protected RapportReclamationType.ListeRSP listeRSP;
    @XmlElement(name = "ListeCritereRoutage")
    protected RapportReclamationType.ListeCritereRoutage listeCritereRoutage;
    @XmlElement(name = "Extension")
    protected ExtensionType extension;
    // The attribute has no name given, so JAXB uses the field name "version"; renaming the field
    // renames the attribute.
    @XmlAttribute
    @XmlSchemaType(name = "anySimpleType")
    protected String version;

    /**
     * Obtient la valeur de la propriété description.
     * 
     * @return
     *     possible object is
     *     {@link IdentifiantRapportType }
     *     
     */
    public IdentifiantRapportType getDescription() {
        return description;
    }

    /**
     * Définit la valeur de la propriété description.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentifiantRapportType }
     *     
     */
    public void setDescription(IdentifiantRapportType value) {
        this.description = value;
    }

    /**
     * Obtient la valeur de la propriété identifiantPS.
     * 
     * @return
     *     possible object is
     *     {@link IdentifiantPSType }
     *     
     */
    public IdentifiantPSType getIdentifiantPS() {
        return identifiantPS;
    }

    /**
     * Définit la valeur de la propriété identifiantPS.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentifiantPSType }
     *     
     */
    public void setIdentifiantPS(IdentifiantPSType value) {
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
     * Obtient la valeur de la propriété organismeComplementaire.
     * 
     * @return
     *     possible object is
     *     {@link OrganismeComplementaireType }
     *     
     */
    public OrganismeComplementaireType getOrganismeComplementaire() {
        return organismeComplementaire;
    }

    /**
     * Définit la valeur de la propriété organismeComplementaire.
     * 
     * @param value
     *     allowed object is
     *     {@link OrganismeComplementaireType }
     *     
     */
    public void setOrganismeComplementaire(OrganismeComplementaireType value) {
        this.organismeComplementaire = value;
    }

    /**
     * Obtient la valeur de la propriété facture.
     * 
     * @return
     *     possible object is
     *     {@link FactureType }
     *     
     */
    public FactureType getFacture() {
        return facture;
    }

    /**
     * Définit la valeur de la propriété facture.
     * 
     * @param value
     *     allowed object is
     *     {@link FactureType }
     *     
     */
    public void setFacture(FactureType value) {
        this.facture = value;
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
     * Obtient la valeur de la propriété logicielPS.
     * 
     * @return
     *     possible object is
     *     {@link IdentifiantLPSType }
     *     
     */
    public IdentifiantLPSType getLogicielPS() {
        return logicielPS;
    }

    /**
     * Définit la valeur de la propriété logicielPS.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentifiantLPSType }
     *     
     */
    public void setLogicielPS(IdentifiantLPSType value) {
        this.logicielPS = value;
    }

    /**
     * Obtient la valeur de la propriété montantsPSDemandes.
     * 
     * @return
     *     possible object is
     *     {@link MontantsPSDemandesType }
     *     
     */
    public MontantsPSDemandesType getMontantsPSDemandes() {
        return montantsPSDemandes;
    }

    /**
     * Définit la valeur de la propriété montantsPSDemandes.
     * 
     * @param value
     *     allowed object is
     *     {@link MontantsPSDemandesType }
     *     
     */
    public void setMontantsPSDemandes(MontantsPSDemandesType value) {
        this.montantsPSDemandes = value;
    }

    /**
     * Obtient la valeur de la propriété listeRSP.
     * 
     * @return
     *     possible object is
     *     {@link RapportReclamationType.ListeRSP }
     *     
     */
    public RapportReclamationType.ListeRSP getListeRSP() {
        return listeRSP;
    }

    /**
     * Définit la valeur de la propriété listeRSP.
     * 
     * @param value
     *     allowed object is
     *     {@link RapportReclamationType.ListeRSP }
     *     
     */
    public void setListeRSP(RapportReclamationType.ListeRSP value) {
        this.listeRSP = value;
    }

    /**
     * Obtient la valeur de la propriété listeCritereRoutage.
     * 
     * @return
     *     possible object is
     *     {@link RapportReclamationType.ListeCritereRoutage }
     *     
     */
    public RapportReclamationType.ListeCritereRoutage getListeCritereRoutage() {
        return listeCritereRoutage;
    }

    /**
     * Définit la valeur de la propriété listeCritereRoutage.
     * 
     * @param value
     *     allowed object is
     *     {@link RapportReclamationType.ListeCritereRoutage }
     *     
     */
    public void setListeCritereRoutage(RapportReclamationType.ListeCritereRoutage value) {
        this.listeCritereRoutage = value;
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
     * Obtient la valeur de la propriété version.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        // The default exists only in this getter. The field stays null, and field access marshals
        // the field, so the attribute is left out of the output while getVersion() still reports
        // "1.0.2".
        if (version == null) {
            return "1.0.2";
        } else {
            return version;
        }
    }

    /**
     * Définit la valeur de la propriété version.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        // Passing null brings back the default from getVersion() and drops the attribute on
        // output.
        this.version = value;
    }


    /**
     * <p>Classe Java pour anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "critereRoutage"
    })
    public static class ListeCritereRoutage {

        // Required means at least one CritereRoutage per list in the schema; an empty list still
        // marshals as an empty ListeCritereRoutage wrapper.
        @XmlElement(name = "CritereRoutage", required = true)
        protected List<CritereRoutageType> critereRoutage;

        /**
         * Gets the value of the critereRoutage property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the critereRoutage property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCritereRoutage().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link CritereRoutageType }
         * 
         * 
         */
        public List<CritereRoutageType> getCritereRoutage() {
            // The list is created on first read, so this getter never returns null. After
            // unmarshalling input with no CritereRoutage children, the field stays null until this
            // is called.
            if (critereRoutage == null) {
                critereRoutage = new ArrayList<CritereRoutageType>();
            }
            return this.critereRoutage;
        }

    }


    /**
     * <p>Classe Java pour anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "rsp"
    })
    public static class ListeRSP {

        // Same rule as critereRoutage: required in the schema, not enforced on an empty list.
        @XmlElement(name = "RSP", required = true)
        protected List<RSPType> rsp;

        /**
         * Gets the value of the rsp property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the rsp property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRSP().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RSPType }
         * 
         * 
         */
        public List<RSPType> getRSP() {
            // Lazy creation, as for getCritereRoutage(); callers add RSP entries through the
            // returned live list.
            if (rsp == null) {
                rsp = new ArrayList<RSPType>();
            }
            return this.rsp;
        }

    }

}
