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
@XmlType(name = "ServiceAMOSEINFOADR")
public class ServiceAMOSEINFOADR {

    @XmlElement(name = "Code")
    protected String code;
    @XmlElement(name = "DatedeDebut")
    protected String datedeDebut;
    @XmlElement(name = "DatedeFin")
    protected String datedeFin;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getDatedeDebut() {
        return datedeDebut;
    }

    public void setDatedeDebut(String value) {
        this.datedeDebut = value;
    }

    public String getDatedeFin() {
        return datedeFin;
    }

    public void setDatedeFin(String value) {
        this.datedeFin = value;
    }
}
