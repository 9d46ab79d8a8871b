/*
 * Stand-in for the JAX-WS/JAXB class generated (wsimport/xjc) from the CNAM ADR WSDL and schemas, which are not
 * in the tree: only the members that connect/adr/AdrServiceClient and ResponseMapper use (stubs/adr).
 */
package ir.se_req_adr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import java.util.Date;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequeteSEREQADR")
@XmlRootElement(name = "Requete")
public class RequeteSEREQADR {

    @XmlElement(name = "DatedeReference")
    protected Date datedeReference;
    @XmlElement(name = "BeneficiaireDeSoins")
    protected BeneficiaireDeSoinsSEREQADR beneficiaireDeSoins;

    public Date getDatedeReference() {
        return datedeReference;
    }

    public void setDatedeReference(Date value) {
        this.datedeReference = value;
    }

    public BeneficiaireDeSoinsSEREQADR getBeneficiaireDeSoins() {
        return beneficiaireDeSoins;
    }

    public void setBeneficiaireDeSoins(BeneficiaireDeSoinsSEREQADR value) {
        this.beneficiaireDeSoins = value;
    }
}
