/*
 * Holds a list of VirementDto transfers that the JiBX runtime can both write to and read from XML.
 * The accessors and the JiBX hooks below share one field: marshal and unmarshal fetch the handler
 * registered under this class's full name and pass it this object, so whatever list the field
 * holds at that call is what gets written or replaced.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.suivitp.VirementDto;

import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

// Liste de virements
public class ListeVirementDto implements IMarshallable, IUnmarshallable {

    // ---------------------------------------------------------
    // Membres
    // ---------------------------------------------------------

    private List<VirementDto> virements;

    // ---------------------------------------------------------
    // Constructeurs
    // ---------------------------------------------------------

    public ListeVirementDto() {
        // Starts with an empty list so a new instance never hands out null from getVirements.
        virements = new LinkedList<VirementDto>();
    }

    public ListeVirementDto(List<VirementDto> virements) {
        // Keeps the caller's list reference, so later changes to that list show through here; null
        // is stored as given.
        this.virements = virements;
    }

    // ---------------------------------------------------------
    // Getters / Setters
    // ---------------------------------------------------------

    public List<VirementDto> getVirements() {
        return virements;
    }

    public void setVirements(List<VirementDto> virements) {
        this.virements = virements;
    }




/**
 * Pipe-delimited names of the binding factories that cover this class; the leading and trailing
 * pipes put each name between two separators.
 */
public static final String JiBX_bindingList ="|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
    +"|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"
    +"|com.welnovia.areafse.commons.misc.JiBX_ListeVirementsFactory"
    +"|";
public List JiBX_access_load_virements_1_0() { 
return virements;
}

public void marshal(IMarshallingContext ctx) throws JiBXException {
ctx.getMarshaller("com.welnovia.areafse.commons.misc.ListeVirementDto").marshal(this,ctx);
}

public String JiBX_getName() {
return "com.welnovia.areafse.commons.misc.ListeVirementDto";
}

/**
 * Replaces the list field with whatever the binding supplies, through the raw List type.
 */
public void JiBX_access_store_virements_1_0(List arg) {
virements=arg;
}

public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
ctx.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeVirementDto").unmarshal(this,ctx);
}

    public String JiBX_className() {
        return "com.welnovia.areafse.commons.misc.ListeVirementDto";
    }
}
