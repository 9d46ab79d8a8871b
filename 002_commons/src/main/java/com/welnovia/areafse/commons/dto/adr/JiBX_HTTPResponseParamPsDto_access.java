package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for ParamPsDto, which writes it as a paramPS element. It accepts only that exact
 * class name.
 */
public class JiBX_HTTPResponseParamPsDto_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // The match is exact and case-sensitive on the fully qualified class name.
        if (!type.equals("com.welnovia.areafse.commons.dto.referentiel.ParamPsDto")) return false;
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
        ParamPsDto ctx = (ParamPsDto)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "paramPS");
        // The content goes inside paramPS, and the element name is case-sensitive in the output.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_213(ctx, ictx);
        ictx.endTag(0, "paramPS");
        // This pairs with pushNamespaces, but it is skipped if marshalling throws.
        marshallingContext.popNamespaces();
    }
}
