/*
 * Reads and writes the abstract Prestation mapping. Its only concrete choice is the PrestationFR
 * mapping, looked up by name from the JiBX context. With no object supplied, unmarshal delegates
 * to PrestationFR when its element is present and fails otherwise. With an object supplied, it
 * fills that object through JiBX_CriteresAdrMungeAdapter. marshal writes base content into an
 * already open start tag. baseMarshal picks the mapping registered for the object's runtime class.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.Prestation;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FacturePrestation_access implements IUnmarshaller, IMarshaller, IAbstractMarshaller
{
    
    private static String JiBX_URI_PREFIX;
    
    
    public JiBX_FacturePrestation_access() {
        super();
    }
    
    /**
     * Only the PrestationFR mapping is consulted, so this is true exactly when that mapping
     * reports its element at the current position.
     */
    public final boolean isPresent(final IUnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.PrestationFR").isPresent(ctx);
    }
    
    /**
     * With old null, the result is whatever the PrestationFR unmarshaller returns. If its element
     * is absent, a JiBXException naming the current element is thrown.
     */
    public final Object unmarshal(Object old, final IUnmarshallingContext ctx) throws JiBXException {
        if (old == null) {
            final IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.PrestationFR");
            if (unmarshaller.isPresent(ctx)) {
                old = unmarshaller.unmarshal(null, ctx);
            }
            else {
                throw new JiBXException("Element " + ((UnmarshallingContext)ctx).currentNameString() + " has no mapping that extends com.welnovia.areafse.commons.dto.facture.Prestation");
            }
        }
        else {
            // The cast requires old to be a Prestation. next moves the parser one event forward
            // before the adapter call, and the adapter's return value replaces old.
            final Prestation instance = (Prestation)old;
            ((UnmarshallingContext)ctx).next();
            old = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_153(instance, (UnmarshallingContext)ctx);
        }
        return old;
    }
    
    public final void marshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces(JiBX_FacturePrestation_access.JiBX_URI_PREFIX);
        final Prestation instance = (Prestation)obj;
        ((MarshallingContext)ctx).closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_154(instance, (MarshallingContext)ctx);
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.dto.facture.Prestation");
    }
    
    public final void baseMarshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        // For example, a PrestationFR object resolves to the mapping named by its class. That
        // mapping's isExtension accepts the Prestation name, so it writes a full prestationFR
        // element. A class without such a mapping gets the JiBXException below.
        final IMarshaller mapping = ctx.getMarshaller(obj.getClass().getName());
        if (mapping.isExtension("com.welnovia.areafse.commons.dto.facture.Prestation")) {
            mapping.marshal(obj, ctx);
        }
        else {
            throw new JiBXException("Mapping for type " + obj.getClass().getName() + " must extend abstract mapping for type com.welnovia.areafse.commons.dto.facture.Prestation");
        }
    }
    
    static {
        JiBX_FacturePrestation_access.JiBX_URI_PREFIX = "com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory";
    }
}
