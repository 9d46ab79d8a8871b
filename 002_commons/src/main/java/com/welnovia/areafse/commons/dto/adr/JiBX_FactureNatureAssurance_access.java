/*
 * Reads and writes the abstract NatureAssurance mapping by handing the work to one of four
 * concrete mappings, looked up by name from the JiBX context: NatureAssuranceMaladie,
 * NatureAssuranceMaternite, NatureAssuranceAT and NatureAssuranceSMG. When no object is supplied,
 * unmarshal asks each of them in that fixed order whether the parser is on its element, and the
 * first that answers yes builds the object. When an object is supplied, it is filled through
 * JiBX_CriteresAdrMungeAdapter instead. marshal writes only the shared base content inside a start
 * tag that is already open. baseMarshal sends an object to the mapping registered for its runtime
 * class.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssurance;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FactureNatureAssurance_access implements IUnmarshaller, IMarshaller, IAbstractMarshaller
{
    
    /**
     * Despite its name, this holds a binding factory class name. It is set once in the static
     * block and given to pushNamespaces, so each marshal call uses that binding's namespace table.
     */
    private static String JiBX_URI_PREFIX;
    
    
    public JiBX_FactureNatureAssurance_access() {
        super();
    }
    
    /**
     * Returns true if any of the four concrete mappings recognises the current element. The checks
     * run left to right and stop at the first match.
     */
    public final boolean isPresent(final IUnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie").isPresent(ctx) || ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite").isPresent(ctx) || ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT").isPresent(ctx) || ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG").isPresent(ctx);
    }
    
    /**
     * With old null, the order Maladie, Maternite, AT, SMG decides which type is built when more
     * than one mapping would match. If none match, a JiBXException naming the current element is
     * thrown.
     */
    public final Object unmarshal(Object old, final IUnmarshallingContext ctx) throws JiBXException {
        if (old == null) {
            IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie");
            if (unmarshaller.isPresent(ctx)) {
                old = unmarshaller.unmarshal(null, ctx);
            }
            else {
                unmarshaller = ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite");
                if (unmarshaller.isPresent(ctx)) {
                    old = unmarshaller.unmarshal(null, ctx);
                }
                else {
                    unmarshaller = ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT");
                    if (unmarshaller.isPresent(ctx)) {
                        old = unmarshaller.unmarshal(null, ctx);
                    }
                    else {
                        unmarshaller = ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG");
                        if (unmarshaller.isPresent(ctx)) {
                            old = unmarshaller.unmarshal(null, ctx);
                        }
                        else {
                            throw new JiBXException("Element " + ((UnmarshallingContext)ctx).currentNameString() + " has no mapping that extends com.welnovia.areafse.commons.dto.facture.NatureAssurance");
                        }
                    }
                }
            }
        }
        else {
            // old must be a NatureAssurance, otherwise the cast throws ClassCastException. The
            // parser is moved one event forward before the adapter receives the instance. The
            // caller gets the adapter's return value.
            final NatureAssurance instance = (NatureAssurance)old;
            ((UnmarshallingContext)ctx).next();
            old = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_141(instance, (UnmarshallingContext)ctx);
        }
        return old;
    }
    
    public final void marshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        // closeStartContent finishes a start tag that the caller has already begun, so this method
        // writes content only and never its own element.
        ctx.pushNamespaces(JiBX_FactureNatureAssurance_access.JiBX_URI_PREFIX);
        final NatureAssurance instance = (NatureAssurance)obj;
        ((MarshallingContext)ctx).closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_141(instance, (MarshallingContext)ctx);
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
    }
    
    public final void baseMarshal(final Object obj, final IMarshallingContext ctx) throws JiBXException {
        // The marshaller is looked up by the runtime class name, not by NatureAssurance. A null
        // obj fails here at getClass.
        final IMarshaller mapping = ctx.getMarshaller(obj.getClass().getName());
        // For example, a NatureAssuranceAT object whose mapping's isExtension accepts the
        // NatureAssurance name is marshalled by that mapping. A class whose mapping does not
        // accept it gets the JiBXException below, which names that class.
        if (mapping.isExtension("com.welnovia.areafse.commons.dto.facture.NatureAssurance")) {
            mapping.marshal(obj, ctx);
        }
        else {
            throw new JiBXException("Mapping for type " + obj.getClass().getName() + " must extend abstract mapping for type com.welnovia.areafse.commons.dto.facture.NatureAssurance");
        }
    }
    
    static {
        JiBX_FactureNatureAssurance_access.JiBX_URI_PREFIX = "com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory";
    }
}
