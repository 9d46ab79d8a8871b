package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for PaiementPonctuelDto, which writes it as a paiementPonctuel element using the
 * HTTPResponse factory's namespaces. It accepts only that exact class name.
 */
public class JiBX_HTTPResponsePaiementPonctuelDto_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // Only an exact match on the fully qualified name counts, so a subclass is not treated as
        // an extension.
        if (!type.equals("com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto")) return false;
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
        PaiementPonctuelDto ctx = (PaiementPonctuelDto)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "paiementPonctuel");
        // The fields are written between the start and end tags, so this call has to stay inside
        // that pair.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_264(ctx, ictx);
        ictx.endTag(0, "paiementPonctuel");
        // This balances the earlier pushNamespaces. An exception thrown before this point leaves
        // the namespaces pushed.
        marshallingContext.popNamespaces();
    }
}
