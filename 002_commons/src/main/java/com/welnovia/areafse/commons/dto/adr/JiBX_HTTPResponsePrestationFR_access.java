package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.PrestationFR;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for PrestationFR. It also claims the abstract Prestation name, so it can stand in
 * wherever a Prestation mapping is expected.
 */
public class JiBX_HTTPResponsePrestationFR_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // Both names are accepted. The Prestation name is needed for the check in the abstract
        // marshaller's baseMarshal to pass.
        if (!type.equals("com.welnovia.areafse.commons.dto.facture.PrestationFR") &&
            !type.equals("com.welnovia.areafse.commons.dto.facture.Prestation")) return false;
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
        PrestationFR ctx = (PrestationFR)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "prestationFR");
        // Only the content of prestationFR is written here, between the start and end tags.
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_166(ctx, ictx);
        ictx.endTag(0, "prestationFR");
        // This pairs with pushNamespaces and is skipped on an exception.
        marshallingContext.popNamespaces();
    }
}
