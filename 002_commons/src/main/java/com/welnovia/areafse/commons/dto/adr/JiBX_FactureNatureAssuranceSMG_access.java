/*
 * Reads and writes NatureAssuranceSMG as an SMG element, with the name in upper case.
 * Unmarshalling reuses a given object or creates one, consumes the start tag, lets a shared helper
 * fill the fields and then consumes the end tag. Marshalling writes the SMG element around the
 * helper's output, between a namespace push and a matching pop.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FactureNatureAssuranceSMG_access implements IUnmarshaller, IMarshaller {

    public final boolean isExtension(final java.lang.String className) {
        // Also accepting NatureAssurance lets a lookup under the base class name pick up this
        // mapping. Any other name gives false.
        boolean extension = false;
        extension = className.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG")
             || className.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
        return extension;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Matches the element name SMG exactly, in upper case.
        return ctx.isAt(null, "SMG");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx1) throws JiBXException
    {
        NatureAssuranceSMG lob2, lval1;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx1;
        // A null argument creates a new object. A non-null argument is filled in place and must be
        // a NatureAssuranceSMG, or the cast fails.
        lob2 = (NatureAssuranceSMG)(obj==null ? JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_144(null, ctx) : obj);
        
        ctx.parsePastStartTag(null, "SMG");
        lval1 = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_145 (lob2,
                                                                 ctx);
        
        // Consumes the closing SMG tag, so parsing resumes after this element.
        ctx.parsePastCurrentEndTag(null, "SMG");
        return lval1;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx1) throws JiBXException {
        ictx1.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory");
        
        NatureAssuranceSMG lob2;
        lob2 = (NatureAssuranceSMG)obj;
        MarshallingContext ctx = (MarshallingContext)ictx1;
        // Start and end tags both use namespace index 0 and the name SMG, and they must stay
        // paired.
        ctx.startTag(0, "SMG");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_145 (lob2,
                                                                  ctx);
        ctx.endTag(0, "SMG");
        
        ictx1.popNamespaces();
    }
}
