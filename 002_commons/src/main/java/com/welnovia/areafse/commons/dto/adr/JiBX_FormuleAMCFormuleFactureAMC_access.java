/*
 * Maps a FormuleFactureAMC to and from a formuleFactureAMC element. The contents are handled by
 * static methods of JiBX_CriteresAdrMungeAdapter. The abstract FormuleAMC mapping tries this one
 * first when choosing what to build. unmarshal creates an instance only when old is null, then
 * consumes the start tag, the contents and the end tag. marshal writes that same structure inside
 * the sts binding factory's namespace table.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FormuleAMCFormuleFactureAMC_access implements IUnmarshaller, IMarshaller
{
    
    private static String JiBX_URI_PREFIX;
    
    
    public JiBX_FormuleAMCFormuleFactureAMC_access() {
        super();
    }
    
    /**
     * Reports whether the parser is on a formuleFactureAMC start tag. The abstract FormuleAMC
     * mapping checks this before it tries FormulePrestaAMC.
     */
    public final boolean isPresent(final IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "formuleFactureAMC");
    }
    
    public final Object unmarshal(Object old, final IUnmarshallingContext ctx) throws JiBXException {
        if (old == null) {
            old = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_150(null, (UnmarshallingContext)ctx);
        }
        final FormuleFactureAMC instance = (FormuleFactureAMC)old;
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "formuleFactureAMC");
        final Object simple = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_150(instance, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "formuleFactureAMC");
        return simple;
    }
    
    public final void marshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces(JiBX_FormuleAMCFormuleFactureAMC_access.JiBX_URI_PREFIX);
        final FormuleFactureAMC instance = (FormuleFactureAMC)obj;
        ((MarshallingContext)ctx).startTag(0, "formuleFactureAMC");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_151(instance, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "formuleFactureAMC");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        // Also accepting the FormuleAMC name lets the abstract FormuleAMC mapping's baseMarshal
        // delegate to this mapping.
        return mapname.equals("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC") || mapname.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC");
    }
    
    static {
        JiBX_FormuleAMCFormuleFactureAMC_access.JiBX_URI_PREFIX = "com.welnovia.areafse.commons.dto.sts.JiBX_FormuleAMCFactory";
    }
}
