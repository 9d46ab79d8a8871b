package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.welnovia.areafse.commons.cesi.xml package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _RapportReclamation_QNAME = new QName("http://www.sesam-vitale.fr/XMLSchema/SVRapportReclamation/1/0", "RapportReclamation");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.welnovia.areafse.commons.cesi.xml
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RapportReclamationType.ListeRSP }
     * 
     */
    public RapportReclamationType.ListeRSP createRapportReclamationTypeListeRSP() {
        // Nested anonymous types get their own factory methods, so JAXB can instantiate them while
        // reading the XML.
        return new RapportReclamationType.ListeRSP();
    }

    /**
     * Create an instance of {@link RapportReclamationType }
     * 
     */
    public RapportReclamationType createRapportReclamationType() {
        return new RapportReclamationType();
    }

    /**
     * Create an instance of {@link RSPType.ListeRejet }
     * 
     */
    public RSPType.ListeRejet createRSPTypeListeRejet() {
        return new RSPType.ListeRejet();
    }

    /**
     * Create an instance of {@link CommentaireRSPType }
     * 
     */
    public CommentaireRSPType createCommentaireRSPType() {
        return new CommentaireRSPType();
    }

    /**
     * Create an instance of {@link IdentifiantPSRSPType }
     * 
     */
    public IdentifiantPSRSPType createIdentifiantPSRSPType() {
        return new IdentifiantPSRSPType();
    }

    /**
     * Create an instance of {@link IdentifiantRapportType }
     * 
     */
    public IdentifiantRapportType createIdentifiantRapportType() {
        return new IdentifiantRapportType();
    }

    /**
     * Create an instance of {@link FactureType }
     * 
     */
    public FactureType createFactureType() {
        return new FactureType();
    }

    /**
     * Create an instance of {@link BeneficiaireType }
     * 
     */
    public BeneficiaireType createBeneficiaireType() {
        return new BeneficiaireType();
    }

    /**
     * Create an instance of {@link RSPType }
     * 
     */
    public RSPType createRSPType() {
        return new RSPType();
    }

    /**
     * Create an instance of {@link MatriculeType }
     * 
     */
    public MatriculeType createMatriculeType() {
        return new MatriculeType();
    }

    /**
     * Create an instance of {@link RapportReclamationType.ListeCritereRoutage }
     * 
     */
    public RapportReclamationType.ListeCritereRoutage createRapportReclamationTypeListeCritereRoutage() {
        return new RapportReclamationType.ListeCritereRoutage();
    }

    /**
     * Create an instance of {@link DetailPrestationRejeteeType }
     * 
     */
    public DetailPrestationRejeteeType createDetailPrestationRejeteeType() {
        return new DetailPrestationRejeteeType();
    }

    /**
     * Create an instance of {@link OrganismeComplementaireType }
     * 
     */
    public OrganismeComplementaireType createOrganismeComplementaireType() {
        return new OrganismeComplementaireType();
    }

    /**
     * Create an instance of {@link ExtensionType }
     * 
     */
    public ExtensionType createExtensionType() {
        return new ExtensionType();
    }

    /**
     * Create an instance of {@link OrganismeType }
     * 
     */
    public OrganismeType createOrganismeType() {
        return new OrganismeType();
    }

    /**
     * Create an instance of {@link IdentifiantLPSType }
     * 
     */
    public IdentifiantLPSType createIdentifiantLPSType() {
        return new IdentifiantLPSType();
    }

    /**
     * Create an instance of {@link MontantsPayesRSPType }
     * 
     */
    public MontantsPayesRSPType createMontantsPayesRSPType() {
        return new MontantsPayesRSPType();
    }

    /**
     * Create an instance of {@link CritereRoutageType }
     * 
     */
    public CritereRoutageType createCritereRoutageType() {
        return new CritereRoutageType();
    }

    /**
     * Create an instance of {@link RejetRSPType }
     * 
     */
    public RejetRSPType createRejetRSPType() {
        return new RejetRSPType();
    }

    /**
     * Create an instance of {@link FactureRSPType }
     * 
     */
    public FactureRSPType createFactureRSPType() {
        return new FactureRSPType();
    }

    /**
     * Create an instance of {@link VirementBancaireRSPType }
     * 
     */
    public VirementBancaireRSPType createVirementBancaireRSPType() {
        return new VirementBancaireRSPType();
    }

    /**
     * Create an instance of {@link MontantsPSDemandesType }
     * 
     */
    public MontantsPSDemandesType createMontantsPSDemandesType() {
        return new MontantsPSDemandesType();
    }

    /**
     * Create an instance of {@link AssureType }
     * 
     */
    public AssureType createAssureType() {
        return new AssureType();
    }

    /**
     * Create an instance of {@link IdentifiantPSType }
     * 
     */
    public IdentifiantPSType createIdentifiantPSType() {
        return new IdentifiantPSType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RapportReclamationType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.sesam-vitale.fr/XMLSchema/SVRapportReclamation/1/0", name = "RapportReclamation")
    public JAXBElement<RapportReclamationType> createRapportReclamation(RapportReclamationType value) {
        // RapportReclamationType has no @XmlRootElement, so a report can only be marshalled as a
        // document root once it is wrapped here. A null scope makes it a global element.
        return new JAXBElement<RapportReclamationType>(_RapportReclamation_QNAME, RapportReclamationType.class, null, value);
    }

}
