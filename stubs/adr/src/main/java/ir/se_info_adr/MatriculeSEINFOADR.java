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
@XmlType(name = "MatriculeSEINFOADR")
public class MatriculeSEINFOADR {

    @XmlElement(name = "Num")
    protected String num;
    @XmlElement(name = "Cle")
    protected String cle;

    public String getNum() {
        return num;
    }

    public void setNum(String value) {
        this.num = value;
    }

    public String getCle() {
        return cle;
    }

    public void setCle(String value) {
        this.cle = value;
    }
}
