/*
 * Reads and writes the abstract FormuleAMC mapping by choosing between two concrete mappings
 * looked up by name: FormuleFactureAMC and FormulePrestaAMC. With no object supplied, unmarshal
 * tests them in that order and delegates to the first whose element is at the current position. If
 * neither element is there, it throws. With an object supplied, it fills that object through
 * JiBX_CriteresAdrMungeAdapter. marshal writes base content into a start tag opened by the caller.
 * baseMarshal routes an object to the mapping registered for its runtime class.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.sts.FormuleAMC;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FormuleAMCFormuleAMC_access implements IUnmarshaller, IMarshaller, IAbstractMarshaller
{
    
    /**
     * Holds the sts binding factory's class name. It is set in the static block and used by
     * pushNamespaces.
     */
    private static String JiBX_URI_PREFIX;
    
    
    public JiBX_FormuleAMCFormuleAMC_access() {
        super();
    }
    
    /**
     * True when either concrete mapping sees its element. FormuleFactureAMC is checked first, and
     * the check stops there on a match.
     */
    public final boolean isPresent(final IUnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC").isPresent(ctx) || ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").isPresent(ctx);
    }
    
    /**
     * With old null, FormuleFactureAMC wins over FormulePrestaAMC if both would match. If neither
     * matches, a JiBXException naming the current element is thrown.
     */
    public final Object unmarshal(Object old, final IUnmarshallingContext ctx) throws JiBXException {
        if (old == null) {
            IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC");
            if (unmarshaller.isPresent(ctx)) {
                old = unmarshaller.unmarshal(null, ctx);
            }
            else {
                unmarshaller = ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC");
                if (unmarshaller.isPresent(ctx)) {
                    old = unmarshaller.unmarshal(null, ctx);
                }
                else {
                    throw new JiBXException("Element " + ((UnmarshallingContext)ctx).currentNameString() + " has no mapping that extends com.welnovia.areafse.commons.dto.sts.FormuleAMC");
                }
            }
        }
        else {
            // The cast requires old to be a FormuleAMC. next advances the parser one event before
            // the adapter call, whose return value becomes the result.
            final FormuleAMC instance = (FormuleAMC)old;
            ((UnmarshallingContext)ctx).next();
            old = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_148(instance, (UnmarshallingContext)ctx);
        }
        return old;
    }
    
    public final void marshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces(JiBX_FormuleAMCFormuleAMC_access.JiBX_URI_PREFIX);
        final FormuleAMC instance = (FormuleAMC)obj;
        ((MarshallingContext)ctx).closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_150(instance, (MarshallingContext)ctx);
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC");
    }
    
    /**
     * For example, a FormulePrestaAMC object looks up the mapping for its class name. If that
     * mapping's isExtension accepts the FormuleAMC name, it writes a formulePrestaAMC element. Any
     * other class gets the JiBXException below.
     */
    public final void baseMarshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        final IMarshaller mapping = ctx.getMarshaller(obj.getClass().getName());
        if (mapping.isExtension("com.welnovia.areafse.commons.dto.sts.FormuleAMC")) {
            mapping.marshal(obj, ctx);
        }
        else {
            throw new JiBXException("Mapping for type " + obj.getClass().getName() + " must extend abstract mapping for type com.welnovia.areafse.commons.dto.sts.FormuleAMC");
        }
    }
    
    static {
        JiBX_FormuleAMCFormuleAMC_access.JiBX_URI_PREFIX = "com.welnovia.areafse.commons.dto.sts.JiBX_FormuleAMCFactory";
    }
}
