/*
 * Stand-in for the JAX-WS/JAXB class generated (wsimport/xjc) from the CNAM ADR WSDL and schemas, which are not
 * in the tree: only the members that connect/adr/AdrServiceClient and ResponseMapper use (stubs/adr).
 */
package ir.se_info_adr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are bound by field access to their element names. The two list getters create an empty
 * list on their first call and then return that same list, so callers add entries through it, as
 * BaseBeneficiaires does; neither list has a setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SituationAdministrativeAMOSEINFOADR")
public class SituationAdministrativeAMOSEINFOADR {

    @XmlElement(name = "RangdeNaissance")
    protected int rangdeNaissance;
    @XmlElement(name = "GrandRegime")
    protected String grandRegime;
    @XmlElement(name = "CaisseGestionnaire")
    protected String caisseGestionnaire;
    @XmlElement(name = "CentreGestionnaire")
    protected String centreGestionnaire;
    @XmlElement(name = "CodeGestion")
    protected String codeGestion;
    @XmlElement(name = "ServiceAMO")
    protected ServiceAMOSEINFOADR serviceAMO;
    @XmlElement(name = "PeriodeDroitsAMO")
    protected List<PeriodeDroitsAMOSEINFOADR> periodeDroitsAMO;
    @XmlElement(name = "CouvertureAMO")
    protected List<CouvertureAMOSEINFOADR> couvertureAMO;

    public int getRangdeNaissance() {
        return rangdeNaissance;
    }

    public void setRangdeNaissance(int value) {
        this.rangdeNaissance = value;
    }

    public String getGrandRegime() {
        return grandRegime;
    }

    public void setGrandRegime(String value) {
        this.grandRegime = value;
    }

    public String getCaisseGestionnaire() {
        return caisseGestionnaire;
    }

    public void setCaisseGestionnaire(String value) {
        this.caisseGestionnaire = value;
    }

    public String getCentreGestionnaire() {
        return centreGestionnaire;
    }

    public void setCentreGestionnaire(String value) {
        this.centreGestionnaire = value;
    }

    public String getCodeGestion() {
        return codeGestion;
    }

    public void setCodeGestion(String value) {
        this.codeGestion = value;
    }

    public ServiceAMOSEINFOADR getServiceAMO() {
        return serviceAMO;
    }

    public void setServiceAMO(ServiceAMOSEINFOADR value) {
        this.serviceAMO = value;
    }

    public List<PeriodeDroitsAMOSEINFOADR> getPeriodeDroitsAMO() {
        if (periodeDroitsAMO == null) {
            periodeDroitsAMO = new ArrayList<>();
        }
        return this.periodeDroitsAMO;
    }

    public List<CouvertureAMOSEINFOADR> getCouvertureAMO() {
        if (couvertureAMO == null) {
            couvertureAMO = new ArrayList<>();
        }
        return this.couvertureAMO;
    }
}
