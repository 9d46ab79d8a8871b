/*
 * Maps a FormulePrestaAMC to and from a formulePrestaAMC element. The contents are handled by
 * static methods of JiBX_CriteresAdrMungeAdapter. The abstract FormuleAMC mapping tries this one
 * second, after FormuleFactureAMC. unmarshal creates an instance only when old is null, then
 * consumes the start tag, the contents and the end tag. marshal writes that structure between a
 * push and a pop of the sts binding factory's namespaces.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FormuleAMCFormulePrestaAMC_access implements IUnmarshaller, IMarshaller
{
    
    private static String JiBX_URI_PREFIX;
    
    
    public JiBX_FormuleAMCFormulePrestaAMC_access() {
        super();
    }
    
    /**
     * Reports whether the parser is on a formulePrestaAMC start tag. The abstract FormuleAMC
     * mapping only asks this when FormuleFactureAMC did not match.
     */
    public final boolean isPresent(final IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "formulePrestaAMC");
    }
    
    public final Object unmarshal(Object old, final IUnmarshallingContext ctx) throws JiBXException {
        if (old == null) {
            old = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_151(null, (UnmarshallingContext)ctx);
        }
        final FormulePrestaAMC instance = (FormulePrestaAMC)old;
        ((UnmarshallingContext)ctx).parsePastStartTag(null, "formulePrestaAMC");
        final Object simple = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_151(instance, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag(null, "formulePrestaAMC");
        return simple;
    }
    
    public final void marshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces(JiBX_FormuleAMCFormulePrestaAMC_access.JiBX_URI_PREFIX);
        final FormulePrestaAMC instance = (FormulePrestaAMC)obj;
        ((MarshallingContext)ctx).startTag(0, "formulePrestaAMC");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_152(instance, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "formulePrestaAMC");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        // Also accepting the FormuleAMC name is what lets the abstract FormuleAMC mapping's
        // baseMarshal pass for FormulePrestaAMC objects.
        return mapname.equals("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC") || mapname.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC");
    }
    
    static {
        JiBX_FormuleAMCFormulePrestaAMC_access.JiBX_URI_PREFIX = "com.welnovia.areafse.commons.dto.sts.JiBX_FormuleAMCFactory";
    }
}
