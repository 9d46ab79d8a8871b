/*
 * Reads and writes FormuleFactureAMC as a formuleFactureAMC element and is one of the two concrete
 * mappings behind the abstract FormuleAMC mapping. Unmarshalling reuses a given object or creates
 * one, consumes the start tag, lets a shared helper fill the fields and then consumes the end tag.
 * Marshalling writes the element around the helper's output, between a namespace push and pop.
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

public class JiBX_FactureFormuleFactureAMC_access implements IUnmarshaller, IMarshaller {

    public final boolean isExtension(final java.lang.String className) {
        // Accepting FormuleAMC as well lets the abstract mapping's baseMarshal hand
        // FormuleFactureAMC objects to this mapping.
        boolean extension = false;
        extension = className.equals("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC")
             || className.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC");
        return extension;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The abstract FormuleAMC mapping calls this check first when choosing between its two
        // subtypes.
        return ctx.isAt(null, "formuleFactureAMC");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx1) throws JiBXException
    {
        FormuleFactureAMC lob2, lval1;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx1;
        // A null argument creates a new object. A non-null argument is filled in place and must be
        // a FormuleFactureAMC, or the cast fails.
        lob2 = (FormuleFactureAMC)(obj==null ? JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_150(null, ctx) : obj);
        
        ctx.parsePastStartTag(null, "formuleFactureAMC");
        lval1 = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_150 (lob2,
                                                                 ctx);
        
        // Consumes the closing formuleFactureAMC tag so that parsing continues after this element.
        ctx.parsePastCurrentEndTag(null, "formuleFactureAMC");
        return lval1;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx1) throws JiBXException {
        ictx1.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory");
        
        FormuleFactureAMC lob2;
        lob2 = (FormuleFactureAMC)obj;
        MarshallingContext ctx = (MarshallingContext)ictx1;
        // Start and end tags both use namespace index 0 and the same name, and they must stay
        // paired.
        ctx.startTag(0, "formuleFactureAMC");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_151 (lob2,
                                                                  ctx);
        ctx.endTag(0, "formuleFactureAMC");
        
        ictx1.popNamespaces();
    }
}
