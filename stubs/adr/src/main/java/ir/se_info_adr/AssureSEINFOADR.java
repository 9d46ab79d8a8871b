/*
 * Stand-in for the JAX-WS/JAXB class generated (wsimport/xjc) from the CNAM ADR WSDL and schemas, which are not
 * in the tree: only the members that connect/adr/AdrServiceClient and ResponseMapper use (stubs/adr).
 */
package ir.se_info_adr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssureSEINFOADR")
public class AssureSEINFOADR {

    @XmlElement(name = "NIRassure")
    protected MatriculeSEINFOADR nIRassure;

    public MatriculeSEINFOADR getNIRassure() {
        return nIRassure;
    }

    public void setNIRassure(MatriculeSEINFOADR value) {
        this.nIRassure = value;
    }
}
