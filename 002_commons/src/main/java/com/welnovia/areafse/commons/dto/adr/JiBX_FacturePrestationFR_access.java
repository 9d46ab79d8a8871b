/*
 * Maps a PrestationFR object to and from a prestationFR element. The element's contents are
 * handled by static methods of JiBX_CriteresAdrMungeAdapter. unmarshal creates an instance only
 * when none is given, then consumes the start tag, the content and the end tag in that order.
 * marshal mirrors this by writing the start tag, the content and the end tag between a namespace
 * push and pop.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.PrestationFR;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FacturePrestationFR_access implements IUnmarshaller, IMarshaller
{
    
    private static String JiBX_URI_PREFIX;
    
    
    public JiBX_FacturePrestationFR_access() {
        super();
    }
    
    /**
     * The abstract Prestation mapping calls this to decide whether the element at the current
     * position is a PrestationFR.
     */
    public final boolean isPresent(final IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "prestationFR");
    }
    
    public final Object unmarshal(Object old, final IUnmarshallingContext ctx) throws JiBXException {
        if (old == null) {
            old = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_154(null, (UnmarshallingContext)ctx);
        }
        final PrestationFR instance = (PrestationFR)old;
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "prestationFR");
        final Object simple = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_161(instance, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "prestationFR");
        return simple;
    }
    
    public final void marshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces(JiBX_FacturePrestationFR_access.JiBX_URI_PREFIX);
        final PrestationFR instance = (PrestationFR)obj;
        ((MarshallingContext)ctx).startTag(0, "prestationFR");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_166(instance, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "prestationFR");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        // Accepting the Prestation name as well lets the abstract Prestation mapping's baseMarshal
        // check pass for this type.
        return mapname.equals("com.welnovia.areafse.commons.dto.facture.PrestationFR") || mapname.equals("com.welnovia.areafse.commons.dto.facture.Prestation");
    }
    
    static {
        JiBX_FacturePrestationFR_access.JiBX_URI_PREFIX = "com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory";
    }
}
