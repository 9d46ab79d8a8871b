/*
 * Writes a NatureAssuranceSMG object to XML as an SMG element through JiBX. The namespaces
 * registered under the screen factory name are active while the adapter writes the element's
 * content. This class only marshals, and isExtension declares the mapping as an extension of the
 * NatureAssurance one.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_EcranNatureAssuranceSMG_access implements IMarshaller
{
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.JiBX_EcranFactory");
        final NatureAssuranceSMG npat = (NatureAssuranceSMG)obj;
        ((MarshallingContext)ctx).startTag(0, "SMG");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_145(npat, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "SMG");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        // Accepting the NatureAssurance name lets that type's abstract marshaller, in baseMarshal,
        // pass an SMG object on to this class instead of throwing.
        return mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG") || mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
    }
}
