/*
 * Stand-in for the JAX-WS/JAXB class generated (wsimport/xjc) from the CNAM ADR WSDL and schemas, which are not
 * in the tree: only the members that connect/adr/AdrServiceClient and ResponseMapper use (stubs/adr).
 */
package siram.bam.ctxbam;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import java.util.Date;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContexteBAM")
@XmlRootElement(name = "ContexteBAM")
public class ContexteBAM {

    @XmlElement(name = "Version")
    protected String version;
    @XmlElement(name = "Id")
    protected String id;
    @XmlElement(name = "Temps")
    protected Date temps;
    @XmlElement(name = "Emetteur")
    protected String emetteur;
    @XmlElement(name = "COUVERTURE")
    protected Couverture cOUVERTURE;

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public Date getTemps() {
        return temps;
    }

    public void setTemps(Date value) {
        this.temps = value;
    }

    public String getEmetteur() {
        return emetteur;
    }

    public void setEmetteur(String value) {
        this.emetteur = value;
    }

    public Couverture getCOUVERTURE() {
        return cOUVERTURE;
    }

    public void setCOUVERTURE(Couverture value) {
        this.cOUVERTURE = value;
    }
}
