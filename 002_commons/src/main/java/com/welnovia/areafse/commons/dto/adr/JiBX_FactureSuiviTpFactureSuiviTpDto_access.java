/*
 * Maps a FactureSuiviTpDto to and from a factureSuiviTp element. Element framing is handled here,
 * and the contents are handled by static methods of JiBX_CriteresAdrMungeAdapter. unmarshal makes
 * a new instance only when old is null, then consumes the start tag, the contents and the end tag.
 * marshal writes the start tag, the contents and the end tag inside the namespace table of the
 * suivitp binding factory.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FactureSuiviTpFactureSuiviTpDto_access implements IUnmarshaller, IMarshaller
{
    
    /**
     * Holds a binding factory class name rather than a URI. It is assigned in the static block and
     * used by pushNamespaces in marshal.
     */
    private static String JiBX_URI_PREFIX;
    
    
    public JiBX_FactureSuiviTpFactureSuiviTpDto_access() {
        super();
    }
    
    public final boolean isPresent(final IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "factureSuiviTp");
    }
    
    public final Object unmarshal(Object old, final IUnmarshallingContext ctx) throws JiBXException {
        if (old == null) {
            old = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_306(null, (UnmarshallingContext)ctx);
        }
        final FactureSuiviTpDto instance = (FactureSuiviTpDto)old;
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "factureSuiviTp");
        final Object simple = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_306(instance, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "factureSuiviTp");
        return simple;
    }
    
    public final void marshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces(JiBX_FactureSuiviTpFactureSuiviTpDto_access.JiBX_URI_PREFIX);
        final FactureSuiviTpDto instance = (FactureSuiviTpDto)obj;
        ((MarshallingContext)ctx).startTag(0, "factureSuiviTp");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_260(instance, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "factureSuiviTp");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        // Only the FactureSuiviTpDto name is accepted, so no abstract mapping can delegate to this
        // one through isExtension.
        return mapname.equals("com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto");
    }
    
    static {
        JiBX_FactureSuiviTpFactureSuiviTpDto_access.JiBX_URI_PREFIX = "com.welnovia.areafse.commons.dto.suivitp.JiBX_FactureSuiviTpFactory";
    }
}
