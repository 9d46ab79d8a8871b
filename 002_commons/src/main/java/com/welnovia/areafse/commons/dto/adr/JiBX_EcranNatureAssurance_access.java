/*
 * Abstract JiBX marshaller for NatureAssurance. marshal writes the type's content into an element
 * its caller has already opened. baseMarshal sends a concrete object to the marshaller registered
 * for its runtime class. That dispatch succeeds only when the target marshaller calls itself an
 * extension of the NatureAssurance mapping, as the SMG marshaller does.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssurance;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_EcranNatureAssurance_access implements IMarshaller, IAbstractMarshaller
{
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
        final NatureAssurance npat = (NatureAssurance)obj;
        ((MarshallingContext)ctx).closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_141(npat, (MarshallingContext)ctx);
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
    }
    
    public final void baseMarshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        // The lookup uses the runtime class name. A NatureAssuranceSMG instance therefore reaches
        // the SMG marshaller, whose isExtension accepts the name tested below, and is written as
        // an SMG element. A marshaller that rejects the name leads to the exception instead.
        final IMarshaller mrsh = ctx.getMarshaller(obj.getClass().getName());
        if (mrsh.isExtension("com.welnovia.areafse.commons.dto.facture.NatureAssurance")) {
            mrsh.marshal(obj, ctx);
        }
        else {
            throw new JiBXException(new StringBuffer().append("Mapping for type ").append(obj.getClass().getName()).append(" must extend abstract mapping for type com.welnovia.areafse.commons.dto.facture.NatureAssurance").toString());
        }
    }
}
