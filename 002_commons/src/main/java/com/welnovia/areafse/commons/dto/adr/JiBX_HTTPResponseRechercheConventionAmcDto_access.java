package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.RechercheConventionAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for RechercheConventionAmcDto. The element name rechercheConventions is plural and
 * differs from the class name.
 */
public class JiBX_HTTPResponseRechercheConventionAmcDto_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // Only the exact class name is accepted, and subclasses are not.
        if (!type.equals("com.welnovia.areafse.commons.misc.RechercheConventionAmcDto")) return false;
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
        RechercheConventionAmcDto ctx = (RechercheConventionAmcDto)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "rechercheConventions");
        // The content is written inside rechercheConventions, so the call must stay between
        // startTag and endTag.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_237(ctx, ictx);
        ictx.endTag(0, "rechercheConventions");
        // This balances pushNamespaces. An exception thrown earlier leaves it unbalanced.
        marshallingContext.popNamespaces();
    }
}
