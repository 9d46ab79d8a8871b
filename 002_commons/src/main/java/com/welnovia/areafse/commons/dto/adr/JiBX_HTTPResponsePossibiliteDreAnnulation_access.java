package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.PossibiliteDreAnnulation;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for PossibiliteDreAnnulation. Note that the element name spells DRE in capitals.
 */
public class JiBX_HTTPResponsePossibiliteDreAnnulation_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // Only the exact class name matches, and subclasses are rejected.
        if (!type.equals("com.welnovia.areafse.commons.misc.PossibiliteDreAnnulation")) return false;
        return true;
    }
    
    
    /*
     * Method to marshal the element data from the object.
     */
    
    public final void marshal(Object obj, IMarshallingContext marshallingContext)
            throws JiBXException
    {
        // get the factories for components used in marshalling
        marshallingContext.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        
        // cast the object reference to correct type
        PossibiliteDreAnnulation ctx = (PossibiliteDreAnnulation)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "possibiliteDREAnnulation");
        // The helper comes from a different binding group (PossibiliteDREAnnulation) even though
        // the factory is HTTPResponse.
        JiBX_CriteresAdrMungeAdapter.JiBX_PossibiliteDREAnnulation_marshal_1_206(ctx, ictx);
        ictx.endTag(0, "possibiliteDREAnnulation");
        // This restores the namespace state pushed at the start. An exception thrown earlier skips
        // it.
        marshallingContext.popNamespaces();
    }
}
