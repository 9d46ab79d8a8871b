/*
 * Reads and writes NatureAssuranceAT as an accidentTravail element. The element name differs from
 * the class name, so both need checking when either changes. Unmarshalling reuses a given object
 * or creates one, consumes the start tag, lets a shared helper fill the fields and consumes the
 * end tag. Marshalling writes the element around the helper's output, between a namespace push and
 * pop.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FactureNatureAssuranceAT_access implements IUnmarshaller, IMarshaller {

    public final boolean isExtension(final java.lang.String className) {
        // Also accepting NatureAssurance lets a lookup under the base class name pick up this
        // mapping. Any other name gives false.
        boolean extension = false;
        extension = className.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT")
             || className.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
        return extension;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Recognises the element by the name accidentTravail, not by the class name.
        return ctx.isAt(null, "accidentTravail");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx1) throws JiBXException
    {
        NatureAssuranceAT lob2, lval1;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx1;
        // A null argument creates a new object. A non-null argument is filled in place and must be
        // a NatureAssuranceAT, or the cast fails.
        lob2 = (NatureAssuranceAT)(obj==null ? JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_143(null, ctx) : obj);
        
        ctx.parsePastStartTag(null, "accidentTravail");
        lval1 = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_144 (lob2,
                                                                 ctx);
        
        // Consumes the closing accidentTravail tag, so parsing resumes after this element.
        ctx.parsePastCurrentEndTag(null, "accidentTravail");
        return lval1;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx1) throws JiBXException {
        ictx1.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory");
        
        NatureAssuranceAT lob2;
        lob2 = (NatureAssuranceAT)obj;
        MarshallingContext ctx = (MarshallingContext)ictx1;
        // Start and end tags both use namespace index 0 and the name accidentTravail, and they
        // must stay paired.
        ctx.startTag(0, "accidentTravail");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_144 (lob2,
                                                                  ctx);
        ctx.endTag(0, "accidentTravail");
        
        ictx1.popNamespaces();
    }
}
