/*
 * Reads and writes FormulePrestaAMC as a formulePrestaAMC element and is the second concrete
 * mapping behind the abstract FormuleAMC mapping. Unmarshalling reuses a given object or creates
 * one, consumes the start tag, lets a shared helper fill the fields and consumes the end tag.
 * Marshalling writes the element around the helper's output, between a namespace push and pop.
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

public class JiBX_FactureFormulePrestaAMC_access implements IUnmarshaller, IMarshaller {

    public final boolean isExtension(final java.lang.String className) {
        // Matching FormuleAMC makes the abstract mapping's baseMarshal accept this mapping for
        // FormulePrestaAMC objects.
        boolean extension = false;
        extension = className.equals("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC")
             || className.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC");
        return extension;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The abstract FormuleAMC mapping checks this second, only after formuleFactureAMC has not
        // matched.
        return ctx.isAt(null, "formulePrestaAMC");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx1) throws JiBXException
    {
        FormulePrestaAMC lob2, lval1;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx1;
        // A null argument creates a new object. A non-null argument is filled in place and must be
        // a FormulePrestaAMC, or the cast fails.
        lob2 = (FormulePrestaAMC)(obj==null ? JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_151(null, ctx) : obj);
        
        ctx.parsePastStartTag(null, "formulePrestaAMC");
        lval1 = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_151 (lob2,
                                                                 ctx);
        
        // Consumes the closing formulePrestaAMC tag so that the next read starts after this
        // element.
        ctx.parsePastCurrentEndTag(null, "formulePrestaAMC");
        return lval1;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx1) throws JiBXException {
        ictx1.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory");
        
        FormulePrestaAMC lob2;
        lob2 = (FormulePrestaAMC)obj;
        MarshallingContext ctx = (MarshallingContext)ictx1;
        // Start and end tags both use namespace index 0 and the same name, and they must stay
        // paired.
        ctx.startTag(0, "formulePrestaAMC");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_152 (lob2,
                                                                  ctx);
        ctx.endTag(0, "formulePrestaAMC");
        
        ictx1.popNamespaces();
    }
}
