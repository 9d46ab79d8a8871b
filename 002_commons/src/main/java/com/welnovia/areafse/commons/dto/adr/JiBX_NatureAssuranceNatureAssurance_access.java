/*
 * Handles the abstract NatureAssurance type for JiBX by dispatching to whichever concrete subtype
 * mapping matches the XML. When reading with no existing object, it asks the context for the
 * Maladie, Maternite, AT and SMG unmarshallers in that order and hands over to the first one that
 * reports its element present. When an object already exists, only the shared NatureAssurance
 * content is read or written, with no element of its own. baseMarshal picks the marshaller for the
 * object's runtime class and requires it to extend this abstract mapping.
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

public class JiBX_NatureAssuranceNatureAssurance_access implements IUnmarshaller, IMarshaller, IAbstractMarshaller
{
    
    public JiBX_NatureAssuranceNatureAssurance_access() {
    }
    
    /**
     * Only the abstract name matches here; the subtype access classes match both their own name
     * and this one.
     */
    public final boolean isExtension(String mapping) {
        return 
            mapping.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Evaluation short-circuits in the order Maladie, Maternite, AT, SMG and returns true at
        // the first subtype whose element is at the current position. For example, at an "SMG"
        // element the first three checks return false and the last returns true.
        return ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie").isPresent(ictx) ||
            ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite").isPresent(ictx) ||
            ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT").isPresent(ictx) ||
            ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG").isPresent(ictx);
    }
    
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        NatureAssurance obj = null;
        if (old == null) {
            // no instance supplied: delegate to the first concrete mapping found at the current element
            IUnmarshaller und = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie");
            // Each delegate receives null and so builds its own instance. Its result is returned
            // directly, skipping the shared-content step below.
            if (und.isPresent(ictx)) {
                return und.unmarshal(obj, ictx);
            }
            und = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite");
            if (und.isPresent(ictx)) {
                return und.unmarshal(obj, ictx);
            }
            und = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT");
            if (und.isPresent(ictx)) {
                return und.unmarshal(obj, ictx);
            }
            und = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG");
            if (und.isPresent(ictx)) {
                return und.unmarshal(obj, ictx);
            }
            // This is reached only when none of the four subtypes recognises the current element;
            // the message names that element.
            throw new JiBXException("Element " + ctx.currentNameString() +
            " has no mapping that extends com.welnovia.areafse.commons.dto.facture.NatureAssurance");
        } else {
            obj = (NatureAssurance)old;
        }
        // With a supplied instance, next() advances the parser without checking any tag name. The
        // adapter then reads the shared NatureAssurance content, and no end tag is consumed here.
        ctx.next();
        obj = (NatureAssurance)JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_141(obj, ctx);
        return obj;
    }
    
    public final void marshal(Object fact, IMarshallingContext ictx) throws JiBXException {
        
        ictx.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_NatureAssuranceFactory");
        NatureAssurance obj = (NatureAssurance)fact;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // No tag is started here; the start tag the caller already opened is closed before the
        // shared content is written inside it.
        ctx.closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_141(obj, ctx);
        ictx.popNamespaces();
    }
    
    /**
     * The mapping is chosen from the object's actual class rather than from this abstract type. A
     * NatureAssuranceMaternite therefore passes the isExtension check and is written by its own
     * marshaller as a "maternite" element, while a type whose marshaller does not name
     * NatureAssurance causes an exception.
     */
    public final void baseMarshal(Object fact, IMarshallingContext ictx) throws JiBXException {
        
        IMarshaller m = ictx.getMarshaller(fact.getClass().getName());
        if (!m.isExtension("com.welnovia.areafse.commons.dto.facture.NatureAssurance")) {
            throw new JiBXException("Mapping for type " + fact.getClass().getName() + " must extend abstract mapping for type " +
                "com.welnovia.areafse.commons.dto.facture.NatureAssurance");
        }
        m.marshal(fact, ictx);
    }
}
