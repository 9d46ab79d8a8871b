/*
 * Describes a software product by publisher name, software name, version and approval number,
 * emitted as XML elements in that order. JAXB binds the four String fields directly; none is
 * marked required, so any unset one is omitted from the output.
 */
package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentifiantLPSType", propOrder = {
    	"nomEditeur",
    	"nomLogiciel",
    	"versionLogiciel",
    	"noAgrementLogiciel"
})
public class IdentifiantLPSType {
	
    @XmlElement(name = "NomEditeur")
    protected String nomEditeur;
    @XmlElement(name = "NomLogiciel")
    protected String nomLogiciel;
    // The version is free text, so values with letters or several dots are kept as they are.
    @XmlElement(name = "VersionLogiciel")
    protected String versionLogiciel;
    @XmlElement(name = "NoAgrementLogiciel")
    protected String noAgrementLogiciel;

    public String getNomEditeur() {
        return nomEditeur;
    }

    public void setNomEditeur(String value) {
        this.nomEditeur = value;
    }

    public String getNomLogiciel() {
        return nomLogiciel;
    }

    public void setNomLogiciel(String value) {
        this.nomLogiciel = value;
    }

    public String getVersionLogiciel() {
        return versionLogiciel;
    }

    public void setVersionLogiciel(String value) {
        this.versionLogiciel = value;
    }

    public String getNoAgrementLogiciel() {
        return noAgrementLogiciel;
    }

    public void setNoAgrementLogiciel(String value) {
        this.noAgrementLogiciel = value;
    }
	
}
