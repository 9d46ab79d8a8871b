package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for RecuperationRetourDto, which writes it as a retour element.
 */
public class JiBX_HTTPResponseRecuperationRetourDto_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // The match is exact and case-sensitive on the fully qualified name.
        if (!type.equals("com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto")) return false;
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
        RecuperationRetourDto ctx = (RecuperationRetourDto)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "retour");
        // The helper comes from the RecuperationRetour binding group. It writes the content inside
        // retour.
        JiBX_CriteresAdrMungeAdapter.JiBX_RecuperationRetour_marshal_1_141(ctx, ictx);
        ictx.endTag(0, "retour");
        // This pairs with pushNamespaces and is skipped on an exception.
        marshallingContext.popNamespaces();
    }
}
