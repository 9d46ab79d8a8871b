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
@XmlType(name = "Couverture")
public class Couverture {

    @XmlElement(name = "GrandRegime")
    protected String grandRegime;
    @XmlElement(name = "Organisme")
    protected String organisme;
    @XmlElement(name = "CodeCentre")
    protected String codeCentre;
    @XmlElement(name = "ASSURE")
    protected Assure aSSURE;
    @XmlElement(name = "BENEFICIAIRE")
    protected Beneficiaire bENEFICIAIRE;

    public String getGrandRegime() {
        return grandRegime;
    }

    public void setGrandRegime(String value) {
        this.grandRegime = value;
    }

    public String getOrganisme() {
        return organisme;
    }

    public void setOrganisme(String value) {
        this.organisme = value;
    }

    public String getCodeCentre() {
        return codeCentre;
    }

    public void setCodeCentre(String value) {
        this.codeCentre = value;
    }

    public Assure getASSURE() {
        return aSSURE;
    }

    public void setASSURE(Assure value) {
        this.aSSURE = value;
    }

    public Beneficiaire getBENEFICIAIRE() {
        return bENEFICIAIRE;
    }

    public void setBENEFICIAIRE(Beneficiaire value) {
        this.bENEFICIAIRE = value;
    }
}
