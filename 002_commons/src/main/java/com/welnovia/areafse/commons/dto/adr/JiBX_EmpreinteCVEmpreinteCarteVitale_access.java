/*
 * Maps an EmpreinteCarteVitale to and from an empreinteCV element with JiBX. unmarshal needs the
 * parser positioned at that element, which isPresent can confirm beforehand. marshal writes the
 * same element under the Vitale factory's namespaces, with the adapter writing the content in both
 * directions.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_EmpreinteCVEmpreinteCarteVitale_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Uses no namespace, so an empreinteCV element in any namespace is not recognised.
        return ctx.isAt((String)null, "empreinteCV");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            // Only a null target causes a new instance; an object supplied by the caller is reused
            // and filled.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCV_newinstance_1_65(null, (UnmarshallingContext)ctx);
        }
        final EmpreinteCarteVitale epat = (EmpreinteCarteVitale)obj;
        ((UnmarshallingContext)ctx).parsePastStartTag((String)null, "empreinteCV");
        final EmpreinteCarteVitale e2pat = JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCV_unmarshal_1_68(epat, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag((String)null, "empreinteCV");
        return e2pat;
    }
    
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_EmpreinteCVFactory");
        final EmpreinteCarteVitale npat = (EmpreinteCarteVitale)obj;
        ((MarshallingContext)ctx).startTag(0, "empreinteCV");
        JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCV_marshal_1_69(npat, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "empreinteCV");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale");
    }
}
