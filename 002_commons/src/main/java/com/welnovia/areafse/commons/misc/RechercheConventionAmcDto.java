/*
 * Wraps a list of ConventionAmcDto entries so JiBX can write it out as XML; only marshalling is
 * implemented. The sole constructor requires the list, so each instance starts with whatever list,
 * possibly null, the caller passed.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;

import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

public class RechercheConventionAmcDto implements IMarshallable {

    // ----------------------------------------------------------------
    // Membres
    // ----------------------------------------------------------------

    // Liste des conventions
    private List<ConventionAmcDto> conventions;

    // ----------------------------------------------------------------
    // Constructeurs
    // ----------------------------------------------------------------

    public RechercheConventionAmcDto(List<ConventionAmcDto> conventions) {
        // Keeps the caller's reference rather than a copy, so later changes to that list appear in
        // the output.
        this.conventions = conventions;
    }

    // ----------------------------------------------------------------
    // Getters / Setters
    // ----------------------------------------------------------------

    public List<ConventionAmcDto> getConventions() {
        return conventions;
    }

    public void setConventions(List<ConventionAmcDto> conventions) {
        this.conventions = conventions;
    }


/**
 * Two factory names, each enclosed by pipes, list the bindings that cover this class.
 */
public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
    +"|com.welnovia.areafse.commons.misc.JiBX_RechercheConventionsFactory"
    +"|";
public List JiBX_access_load_conventions_1_0() { 
return conventions;
}

/**
 * Delegates to the marshaller registered under this class's full name, which matches the string
 * JiBX_getName returns.
 */
public void marshal(IMarshallingContext ctx) throws JiBXException {
ctx.getMarshaller("com.welnovia.areafse.commons.misc.RechercheConventionAmcDto").marshal(this,ctx);
}

public String JiBX_getName() {
return "com.welnovia.areafse.commons.misc.RechercheConventionAmcDto";
}

}
