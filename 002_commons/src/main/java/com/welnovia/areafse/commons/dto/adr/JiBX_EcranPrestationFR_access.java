/*
 * Writes a PrestationFR object as a prestationFR element through JiBX, using the screen factory's
 * namespaces while the adapter writes the content. isExtension also accepts the Prestation name,
 * so the abstract Prestation mapping can pass objects on to this class.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.PrestationFR;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_EcranPrestationFR_access implements IMarshaller
{
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
        final PrestationFR npat = (PrestationFR)obj;
        ((MarshallingContext)ctx).startTag(0, "prestationFR");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_166(npat, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "prestationFR");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        // Matching the base Prestation name is what makes the check in
        // JiBX_EcranPrestation_access.baseMarshal succeed for this type.
        return mapname.equals("com.welnovia.areafse.commons.dto.facture.PrestationFR") || mapname.equals("com.welnovia.areafse.commons.dto.facture.Prestation");
    }
}
