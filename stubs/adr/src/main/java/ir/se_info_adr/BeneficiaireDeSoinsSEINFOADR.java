/*
 * Stand-in for the JAX-WS/JAXB class generated (wsimport/xjc) from the CNAM ADR WSDL and schemas, which are not
 * in the tree: only the members that connect/adr/AdrServiceClient and ResponseMapper use (stubs/adr).
 */
package ir.se_info_adr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A plain JAXB bean: each field is bound by field access to the element named in its annotation,
 * and the accessors only store and return values. BaseBeneficiaires.chercher fills these fields
 * when building a response, and leaves NIRcertifie null when the file line has no certified NIR.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BeneficiaireDeSoinsSEINFOADR")
public class BeneficiaireDeSoinsSEINFOADR {

    @XmlElement(name = "NomUsuel")
    protected String nomUsuel;
    @XmlElement(name = "NomdeFamille")
    protected String nomdeFamille;
    @XmlElement(name = "Prenom")
    protected String prenom;
    @XmlElement(name = "DatedeNaissance")
    protected String datedeNaissance;
    @XmlElement(name = "Qualite")
    protected String qualite;
    @XmlElement(name = "NIRcertifie")
    protected MatriculeSEINFOADR nIRcertifie;
    @XmlElement(name = "Assure")
    protected AssureSEINFOADR assure;
    @XmlElement(name = "SituationAdministrativeAMO")
    protected SituationAdministrativeAMOSEINFOADR situationAdministrativeAMO;

    public String getNomUsuel() {
        return nomUsuel;
    }

    public void setNomUsuel(String value) {
        this.nomUsuel = value;
    }

    public String getNomdeFamille() {
        return nomdeFamille;
    }

    public void setNomdeFamille(String value) {
        this.nomdeFamille = value;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String value) {
        this.prenom = value;
    }

    public String getDatedeNaissance() {
        return datedeNaissance;
    }

    public void setDatedeNaissance(String value) {
        this.datedeNaissance = value;
    }

    public String getQualite() {
        return qualite;
    }

    public void setQualite(String value) {
        this.qualite = value;
    }

    public MatriculeSEINFOADR getNIRcertifie() {
        return nIRcertifie;
    }

    public void setNIRcertifie(MatriculeSEINFOADR value) {
        this.nIRcertifie = value;
    }

    public AssureSEINFOADR getAssure() {
        return assure;
    }

    public void setAssure(AssureSEINFOADR value) {
        this.assure = value;
    }

    public SituationAdministrativeAMOSEINFOADR getSituationAdministrativeAMO() {
        return situationAdministrativeAMO;
    }

    public void setSituationAdministrativeAMO(SituationAdministrativeAMOSEINFOADR value) {
        this.situationAdministrativeAMO = value;
    }
}
