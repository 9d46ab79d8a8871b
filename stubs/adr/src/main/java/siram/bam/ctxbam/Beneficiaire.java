/*
 * Stand-in for the JAX-WS/JAXB class generated (wsimport/xjc) from the CNAM ADR WSDL and schemas, which are not
 * in the tree: only the members that connect/adr/AdrServiceClient and ResponseMapper use (stubs/adr).
 */
package siram.bam.ctxbam;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Beneficiaire")
public class Beneficiaire {

    @XmlElement(name = "DateNai")
    protected String dateNai;
    @XmlElement(name = "Rang")
    protected int rang;
    @XmlElement(name = "Nir")
    protected NIRCertifie nir;

    public String getDateNai() {
        return dateNai;
    }

    public void setDateNai(String value) {
        this.dateNai = value;
    }

    public int getRang() {
        return rang;
    }

    public void setRang(int value) {
        this.rang = value;
    }

    public NIRCertifie getNir() {
        return nir;
    }

    public void setNir(NIRCertifie value) {
        this.nir = value;
    }
}
