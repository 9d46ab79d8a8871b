package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.VirementDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for VirementDto, which writes it as a virement element.
 */
public class JiBX_HTTPResponseVirementDto_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // Only the exact fully qualified class name matches.
        if (!type.equals("com.welnovia.areafse.commons.dto.suivitp.VirementDto")) return false;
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
        VirementDto ctx = (VirementDto)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "virement");
        // The content is written inside virement, so the call must stay between the tag calls.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_271(ctx, ictx);
        ictx.endTag(0, "virement");
        // This pairs with pushNamespaces and is skipped on an exception.
        marshallingContext.popNamespaces();
    }
}
