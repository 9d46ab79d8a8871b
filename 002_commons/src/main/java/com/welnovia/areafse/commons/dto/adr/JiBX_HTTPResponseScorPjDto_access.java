package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.scor.ScorPjDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for ScorPjDto, which writes it as an upper-case PJ element.
 */
public class JiBX_HTTPResponseScorPjDto_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // Only the exact class name is accepted.
        if (!type.equals("com.welnovia.areafse.commons.dto.scor.ScorPjDto")) return false;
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
        ScorPjDto ctx = (ScorPjDto)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "PJ");
        // The content goes inside PJ, so the call must stay between startTag and endTag.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_251(ctx, ictx);
        ictx.endTag(0, "PJ");
        // This balances pushNamespaces and is skipped on an exception.
        marshallingContext.popNamespaces();
    }
}
