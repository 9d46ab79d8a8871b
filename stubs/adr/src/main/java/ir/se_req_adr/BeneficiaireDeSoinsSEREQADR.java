/*
 * Stand-in for the JAX-WS/JAXB class generated (wsimport/xjc) from the CNAM ADR WSDL and schemas, which are not
 * in the tree: only the members that connect/adr/AdrServiceClient and ResponseMapper use (stubs/adr).
 */
package ir.se_req_adr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A request-side bean bound by field access. AdrServiceImpl reads the birth date, the assured NIR
 * and the birth rank from it, and rejects the call when Assure, its NIR or
 * SituationAdministrativeAMO is null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BeneficiaireDeSoinsSEREQADR")
public class BeneficiaireDeSoinsSEREQADR {

    @XmlElement(name = "DatedeNaissance")
    protected String datedeNaissance;
    @XmlElement(name = "SituationAdministrativeAMO")
    protected SituationAdministrativeAMOSEREQADR situationAdministrativeAMO;
    @XmlElement(name = "Assure")
    protected AssureSEREQADR assure;
    @XmlElement(name = "NIRcertifie")
    protected MatriculeSEREQADR nIRcertifie;

    public String getDatedeNaissance() {
        return datedeNaissance;
    }

    public void setDatedeNaissance(String value) {
        this.datedeNaissance = value;
    }

    public SituationAdministrativeAMOSEREQADR getSituationAdministrativeAMO() {
        return situationAdministrativeAMO;
    }

    public void setSituationAdministrativeAMO(SituationAdministrativeAMOSEREQADR value) {
        this.situationAdministrativeAMO = value;
    }

    public AssureSEREQADR getAssure() {
        return assure;
    }

    public void setAssure(AssureSEREQADR value) {
        this.assure = value;
    }

    public MatriculeSEREQADR getNIRcertifie() {
        return nIRcertifie;
    }

    public void setNIRcertifie(MatriculeSEREQADR value) {
        this.nIRcertifie = value;
    }
}
