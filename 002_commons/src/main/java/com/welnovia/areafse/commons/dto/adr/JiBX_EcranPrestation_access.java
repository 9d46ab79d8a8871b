/*
 * Abstract JiBX marshaller for Prestation. marshal fills an element opened by its caller, and
 * baseMarshal forwards an object to the marshaller found for its runtime class. The forward
 * happens only if that marshaller accepts the Prestation mapping name; otherwise a JiBXException
 * names the offending class.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.Prestation;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_EcranPrestation_access implements IMarshaller, IAbstractMarshaller
{
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
        final Prestation npat = (Prestation)obj;
        ((MarshallingContext)ctx).closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_154(npat, (MarshallingContext)ctx);
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.dto.facture.Prestation");
    }
    
    public final void baseMarshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        // A PrestationFR object resolves to JiBX_EcranPrestationFR_access, which accepts the
        // Prestation name, and is written as a prestationFR element. Any type whose marshaller
        // rejects the name ends in the exception below.
        final IMarshaller mrsh = ctx.getMarshaller(obj.getClass().getName());
        if (mrsh.isExtension("com.welnovia.areafse.commons.dto.facture.Prestation")) {
            mrsh.marshal(obj, ctx);
        }
        else {
            throw new JiBXException(new StringBuffer().append("Mapping for type ").append(obj.getClass().getName()).append(" must extend abstract mapping for type com.welnovia.areafse.commons.dto.facture.Prestation").toString());
        }
    }
}
