/*
 * Writes an EmpreinteADR as an empreinteADR element with JiBX. The ADR factory's namespaces are
 * pushed, the element is opened, the adapter writes its content, and the element is closed before
 * the namespaces are popped. No unmarshaller is provided for this type.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_EmpreinteADREmpreinteADR_access implements IMarshaller
{
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.dto.adr.JiBX_EmpreinteADRFactory");
        final EmpreinteADR npat = (EmpreinteADR)obj;
        ((MarshallingContext)ctx).startTag(0, "empreinteADR");
        JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteADR_marshal_1_10(npat, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "empreinteADR");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.dto.adr.EmpreinteADR");
    }
}
