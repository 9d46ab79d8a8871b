/*
 * Reads and writes a NatureAssuranceMaternite as a "maternite" XML element through the JiBX
 * runtime, serving as both its unmarshaller and its marshaller. Unmarshalling creates or reuses
 * the object, steps past the start tag, lets JiBX_CriteresAdrMungeAdapter fill in the content, and
 * then consumes the end tag. Marshalling mirrors this by writing the two tags around the adapter's
 * marshal call, inside a pushed namespace scope.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_NatureAssuranceNatureAssuranceMaternite_access implements IUnmarshaller, IMarshaller
{
    
    public JiBX_NatureAssuranceNatureAssuranceMaternite_access() {
    }
    
    /**
     * This returns true for this type's own name and also for the abstract NatureAssurance name.
     * That second match is what lets baseMarshal in the NatureAssurance access class accept a
     * NatureAssuranceMaternite.
     */
    public final boolean isExtension(String mapping) {
        return 
            mapping.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite") ||
            mapping.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Only the local name is tested, with a null namespace, against the element at the
        // parser's current position.
        return ictx.isAt(null, "maternite");
    }
    
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        NatureAssuranceMaternite obj = null;
        // An instance supplied by the caller is filled in place; otherwise the adapter creates a
        // new one.
        if (old == null) {
            obj = (NatureAssuranceMaternite)JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_142(obj, ctx);
        } else {
            obj = (NatureAssuranceMaternite)old;
        }
        // If the current start tag is not "maternite", JiBX throws. Consuming the end tag after
        // the content leaves the parser just past this element.
        ctx.parsePastStartTag(null, "maternite");
        obj = (NatureAssuranceMaternite)JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_143(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "maternite");
        return obj;
    }
    
    public final void marshal(Object fact, IMarshallingContext ictx) throws JiBXException {
        
        // The namespace set pushed here must be popped after the end tag so that the caller's
        // namespace set comes back.
        ictx.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_NatureAssuranceFactory");
        NatureAssuranceMaternite obj = (NatureAssuranceMaternite)fact;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "maternite");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_143(obj, ctx);
        ctx.endTag(0, "maternite");
        ictx.popNamespaces();
    }
}
