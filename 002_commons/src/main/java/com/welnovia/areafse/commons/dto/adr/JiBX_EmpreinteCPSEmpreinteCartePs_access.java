/*
 * Reads and writes an EmpreinteCartePs as an empreinteCPS element through JiBX. A caller can check
 * isPresent before unmarshal. unmarshal fills a given or newly created object from the content
 * between the start and end tags. marshal wraps the adapter's output in the same element under the
 * CPS factory's namespaces.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_EmpreinteCPSEmpreinteCartePs_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // True only when the current element is empreinteCPS with no namespace; the position is
        // tested but not consumed.
        return ctx.isAt((String)null, "empreinteCPS");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            // A null target means the caller has no object yet, so a new one is built here; a
            // non-null target is filled in place.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCPS_newinstance_1_59(null, (UnmarshallingContext)ctx);
        }
        final EmpreinteCartePs epat = (EmpreinteCartePs)obj;
        ((UnmarshallingContext)ctx).parsePastStartTag((String)null, "empreinteCPS");
        // The adapter's return value, not epat, becomes the result, so the object handed back may
        // differ from the one passed in.
        final EmpreinteCartePs e2pat = JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCPS_unmarshal_1_63(epat, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag((String)null, "empreinteCPS");
        return e2pat;
    }
    
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.dto.empreinte.cps.JiBX_EmpreinteCPSFactory");
        final EmpreinteCartePs npat = (EmpreinteCartePs)obj;
        ((MarshallingContext)ctx).startTag(0, "empreinteCPS");
        JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCPS_marshal_1_65(npat, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "empreinteCPS");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs");
    }
}
