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
@XmlType(name = "AssureSEREQADR")
public class AssureSEREQADR {

    @XmlElement(name = "NIRassure")
    protected MatriculeSEREQADR nIRassure;

    public MatriculeSEREQADR getNIRassure() {
        return nIRassure;
    }

    public void setNIRassure(MatriculeSEREQADR value) {
        this.nIRassure = value;
    }
}
