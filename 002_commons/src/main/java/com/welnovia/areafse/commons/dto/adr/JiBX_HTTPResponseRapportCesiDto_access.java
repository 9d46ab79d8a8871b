package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.cesi.RapportCesiDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for RapportCesiDto, which writes it as a rapportCesi element.
 */
public class JiBX_HTTPResponseRapportCesiDto_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // The match is exact and case-sensitive on the class name.
        if (!type.equals("com.welnovia.areafse.commons.cesi.RapportCesiDto")) return false;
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
        RapportCesiDto ctx = (RapportCesiDto)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "rapportCesi");
        // The helper comes from the ListeRapportCesi binding group. It writes the content between
        // the tags.
        JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_marshal_1_18(ctx, ictx);
        ictx.endTag(0, "rapportCesi");
        // This pairs with pushNamespaces and is skipped if marshalling throws.
        marshallingContext.popNamespaces();
    }
}
