package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for RetenuePonctuelleDto, which writes it as a retenuePonctuelle element.
 */
public class JiBX_HTTPResponseRetenuePonctuelleDto_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // The match is exact and case-sensitive on the fully qualified class name.
        if (!type.equals("com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto")) return false;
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
        RetenuePonctuelleDto ctx = (RetenuePonctuelleDto)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "retenuePonctuelle");
        // The content is written inside retenuePonctuelle, so the call must stay between the tag
        // calls.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_267(ctx, ictx);
        ictx.endTag(0, "retenuePonctuelle");
        // This pairs with pushNamespaces and is skipped if marshalling throws.
        marshallingContext.popNamespaces();
    }
}
