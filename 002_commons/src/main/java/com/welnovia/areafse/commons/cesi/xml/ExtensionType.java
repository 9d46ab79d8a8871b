package com.welnovia.areafse.commons.cesi.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour ExtensionType complex type : contenu libre (tout élément).
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtensionType", propOrder = {
    "any"
})
public class ExtensionType {

    // With lax, elements of classes known to the JAXB context become those objects. Others stay
    // DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    /**
     * Gets the value of the any property (liste vivante, créée au premier appel).
     * 
     */
    public List<Object> getAny() {
        // There is no setter, so callers add through the returned list. The field stays null until
        // the first call.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

}
