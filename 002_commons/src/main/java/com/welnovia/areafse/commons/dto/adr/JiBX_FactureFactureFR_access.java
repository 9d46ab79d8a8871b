/*
 * Reads and writes a FactureFR object as a factureFR XML element through the JiBX runtime.
 * Unmarshalling reuses a given object or creates one, steps past the start tag, lets a shared
 * helper fill the fields, then steps past the end tag. Marshalling mirrors this: it opens the tag,
 * lets the helper write the content and closes the tag, all between a namespace push and pop.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.FactureFR;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FactureFactureFR_access implements IUnmarshaller, IMarshaller {

    /**
     * Returns true for FactureFR and for FactureDto, so a lookup under either name accepts this
     * mapping. Any other name gives false, and a null name throws NullPointerException.
     */
    public final boolean isExtension(final java.lang.String className) {
        boolean extension = false;
        extension = className.equals("com.welnovia.areafse.commons.dto.facture.FactureFR")
             || className.equals("com.welnovia.areafse.commons.dto.facture.FactureDto");
        return extension;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Returns true only when the parser is positioned on a factureFR element.
        return ctx.isAt(null, "factureFR");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx1) throws JiBXException
    {
        FactureFR lob2, lval1;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx1;
        // Only a null argument creates a new object. Otherwise the caller's object is filled in
        // place, and one that is not a FactureFR fails the cast.
        lob2 = (FactureFR)(obj==null ? JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_170(null, ctx) : obj);
        
        ctx.parsePastStartTag(null, "factureFR");
        lval1 = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_183 (lob2,
                                                                 ctx);
        
        // Consumes the closing factureFR tag, so the next read starts after this element.
        ctx.parsePastCurrentEndTag(null, "factureFR");
        return lval1;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx1) throws JiBXException {
        // Namespaces are pushed before the start tag and popped after the end tag, so the tag and
        // its content share one namespace set.
        ictx1.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory");
        
        FactureFR lob2;
        lob2 = (FactureFR)obj;
        MarshallingContext ctx = (MarshallingContext)ictx1;
        // Namespace index 0 is passed to both startTag and endTag, so the two calls must keep the
        // same index.
        ctx.startTag(0, "factureFR");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_193 (lob2,
                                                                  ctx);
        ctx.endTag(0, "factureFR");
        
        ictx1.popNamespaces();
    }
}
