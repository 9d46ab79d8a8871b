package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for RspDto, which writes it as an upper-case RSP element.
 */
public class JiBX_HTTPResponseRspDto_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // Only the exact class name is accepted.
        if (!type.equals("com.welnovia.areafse.commons.dto.extract.rsp.RspDto")) return false;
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
        RspDto ctx = (RspDto)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "RSP");
        // The content goes inside RSP. Element names are case-sensitive in XML.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_238(ctx, ictx);
        ictx.endTag(0, "RSP");
        // This balances pushNamespaces and is skipped on an exception.
        marshallingContext.popNamespaces();
    }
}
