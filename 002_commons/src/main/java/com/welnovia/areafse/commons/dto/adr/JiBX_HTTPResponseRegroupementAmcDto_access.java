package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for RegroupementAmcDto, which writes it as a regroupement element.
 */
public class JiBX_HTTPResponseRegroupementAmcDto_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // Only the exact class name matches, and subclasses are rejected.
        if (!type.equals("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto")) return false;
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
        RegroupementAmcDto ctx = (RegroupementAmcDto)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "regroupement");
        // The content must be written between the start and end tags of regroupement.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_226(ctx, ictx);
        ictx.endTag(0, "regroupement");
        // This restores the namespaces pushed at the start, unless an exception was thrown before
        // this point.
        marshallingContext.popNamespaces();
    }
}
