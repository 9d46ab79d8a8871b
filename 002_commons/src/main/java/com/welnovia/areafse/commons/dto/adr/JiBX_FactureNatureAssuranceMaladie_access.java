/*
 * Reads and writes NatureAssuranceMaladie as a maladie element. Unmarshalling reuses a given
 * object or creates one, consumes the start tag, lets a shared helper fill the fields and then
 * consumes the end tag. Marshalling writes the maladie element around the helper's output, between
 * a namespace push and a matching pop, so the tag and its content share one namespace set.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FactureNatureAssuranceMaladie_access implements IUnmarshaller, IMarshaller {

    public final boolean isExtension(final java.lang.String className) {
        // Also accepting NatureAssurance lets a lookup under the base class name pick up this
        // mapping. Any other name gives false.
        boolean extension = false;
        extension = className.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie")
             || className.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
        return extension;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Returns true only when the parser is positioned on a maladie element.
        return ctx.isAt(null, "maladie");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx1) throws JiBXException
    {
        NatureAssuranceMaladie lob2, lval1;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx1;
        // A null argument creates a new object. A non-null argument is filled in place and must be
        // a NatureAssuranceMaladie, or the cast fails.
        lob2 = (NatureAssuranceMaladie)(obj==null ? JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_141(null, ctx) : obj);
        
        ctx.parsePastStartTag(null, "maladie");
        lval1 = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_142 (lob2,
                                                                 ctx);
        
        // Consumes the closing maladie tag, so parsing resumes after this element.
        ctx.parsePastCurrentEndTag(null, "maladie");
        return lval1;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx1) throws JiBXException {
        ictx1.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory");
        
        NatureAssuranceMaladie lob2;
        lob2 = (NatureAssuranceMaladie)obj;
        MarshallingContext ctx = (MarshallingContext)ictx1;
        // Start and end tags both use namespace index 0 and the name maladie, and they must stay
        // paired.
        ctx.startTag(0, "maladie");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_142 (lob2,
                                                                  ctx);
        ctx.endTag(0, "maladie");
        
        ictx1.popNamespaces();
    }
}
