package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.Prestation;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Abstract marshaller for Prestation. baseMarshal sends each object to the marshaller registered
 * for its runtime class.
 */
public class JiBX_HTTPResponsePrestation_access
    implements IMarshaller, IAbstractMarshaller
{
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // Only the exact abstract type name matches.
        if (!type.equals("com.welnovia.areafse.commons.dto.facture.Prestation")) return false;
        return true;
    }
    
    
    /*
     * Base method to marshal attributes and elements for object.
     */
    
    public final void baseMarshal(Object obj, IMarshallingContext marshallingContext) throws JiBXException {
        // Lookup is by runtime class, so a concrete subclass such as PrestationFR gets its own
        // marshaller. The code does not check for a null result.
        IMarshaller mapped = marshallingContext.getMarshaller(obj.getClass().getName());
        // The mapped marshaller must accept the Prestation name, as the PrestationFR marshaller
        // does. If it does not, marshalling fails instead of writing the wrong mapping.
        if (!mapped.isExtension("com.welnovia.areafse.commons.dto.facture.Prestation")) {
            throw new JiBXException("Mapping for type " + obj.getClass().getName() +
                " must extend abstract mapping for type com.welnovia.areafse.commons.dto.facture.Prestation");
        }
        
        // invoke actual marshaller method
        mapped.marshal(obj, marshallingContext);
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
        Prestation ctx = (Prestation)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.closeStartContent();
        // No end tag follows, because the caller owns the enclosing element.
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_154(ctx, ictx);
        marshallingContext.popNamespaces();
    }
}
