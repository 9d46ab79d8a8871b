/*
 * Maps a FichierB2 to and from a fichierB2 element. The element's contents are handled by static
 * methods of JiBX_CriteresAdrMungeAdapter. unmarshal creates an instance only when old is null,
 * then consumes the start tag, the contents and the end tag in that order. marshal writes the same
 * structure between a push and a pop of the cnda binding factory's namespaces.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.cnda.FichierB2;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FichierB2FichierB2_access implements IUnmarshaller, IMarshaller
{
    
    /**
     * Holds a binding factory class name, set in the static block and passed to pushNamespaces.
     */
    private static String JiBX_URI_PREFIX;
    
    
    public JiBX_FichierB2FichierB2_access() {
        super();
    }
    
    /**
     * Reports whether the parser is on a fichierB2 start tag. Callers use it before unmarshal,
     * which otherwise fails when parsePastStartTag finds a different element.
     */
    public final boolean isPresent(final IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "fichierB2");
    }
    
    public final Object unmarshal(Object old, final IUnmarshallingContext ctx) throws JiBXException {
        if (old == null) {
            old = JiBX_CriteresAdrMungeAdapter.JiBX_FichierB2_newinstance_1_22(null, (UnmarshallingContext)ctx);
        }
        final FichierB2 instance = (FichierB2)old;
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "fichierB2");
        final Object simple = JiBX_CriteresAdrMungeAdapter.JiBX_FichierB2_unmarshal_1_22(instance, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "fichierB2");
        return simple;
    }
    
    public final void marshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces(JiBX_FichierB2FichierB2_access.JiBX_URI_PREFIX);
        final FichierB2 instance = (FichierB2)obj;
        ((MarshallingContext)ctx).startTag(0, "fichierB2");
        JiBX_CriteresAdrMungeAdapter.JiBX_FichierB2_marshal_1_22(instance, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "fichierB2");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.dto.cnda.FichierB2");
    }
    
    static {
        JiBX_FichierB2FichierB2_access.JiBX_URI_PREFIX = "com.welnovia.areafse.commons.dto.cnda.JiBX_FichierB2Factory";
    }
}
