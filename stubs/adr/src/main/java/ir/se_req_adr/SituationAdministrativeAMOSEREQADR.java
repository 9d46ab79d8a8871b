/*
 * Stand-in for the JAX-WS/JAXB class generated (wsimport/xjc) from the CNAM ADR WSDL and schemas, which are not
 * in the tree: only the members that connect/adr/AdrServiceClient and ResponseMapper use (stubs/adr).
 */
package ir.se_req_adr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SituationAdministrativeAMOSEREQADR")
public class SituationAdministrativeAMOSEREQADR {

    @XmlElement(name = "RangdeNaissance")
    protected int rangdeNaissance;

    public int getRangdeNaissance() {
        return rangdeNaissance;
    }

    public void setRangdeNaissance(int value) {
        this.rangdeNaissance = value;
    }
}
