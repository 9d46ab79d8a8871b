package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Marshaller for Table1ForcageDto, which writes it as a table1Forcage element.
 */
public class JiBX_HTTPResponseTable1ForcageDto_access
    implements IMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // The match is exact and case-sensitive, and subclasses are not matched.
        if (!type.equals("com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto")) return false;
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
        Table1ForcageDto ctx = (Table1ForcageDto)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "table1Forcage");
        // The content is written between the table1Forcage start and end tags.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_215(ctx, ictx);
        ictx.endTag(0, "table1Forcage");
        // This restores the namespace state, unless an earlier call threw.
        marshallingContext.popNamespaces();
    }
}
