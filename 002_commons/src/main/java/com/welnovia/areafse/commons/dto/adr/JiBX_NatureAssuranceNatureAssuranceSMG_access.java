/*
 * Maps a NatureAssuranceSMG to and from an "SMG" XML element for the JiBX runtime. On read, the
 * object is created or reused, the start tag is consumed, JiBX_CriteresAdrMungeAdapter reads the
 * content, and the end tag is consumed. On write, the same adapter writes the content between
 * startTag and endTag within a pushed namespace scope.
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

public class JiBX_NatureAssuranceNatureAssuranceSMG_access implements IUnmarshaller, IMarshaller
{
    
    public JiBX_NatureAssuranceNatureAssuranceSMG_access() {
    }
    
    /**
     * Matching the abstract NatureAssurance name as well as its own is what allows baseMarshal in
     * the NatureAssurance access class to accept an SMG instance.
     */
    public final boolean isExtension(String mapping) {
        return 
            mapping.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG") ||
            mapping.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Tests only the local name "SMG", with no namespace; the NatureAssurance access class
        // checks it last among its four subtypes.
        return ictx.isAt(null, "SMG");
    }
    
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        NatureAssuranceSMG obj = null;
        // With no existing object, the adapter supplies a fresh NatureAssuranceSMG; otherwise the
        // given one is reused and filled.
        if (old == null) {
            obj = (NatureAssuranceSMG)JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_144(obj, ctx);
        } else {
            obj = (NatureAssuranceSMG)old;
        }
        // The start and end tags are consumed around the adapter call, so after return the parser
        // sits past the closing "SMG" tag.
        ctx.parsePastStartTag(null, "SMG");
        obj = (NatureAssuranceSMG)JiBX_CriteresAdrMungeAdapter.JiBX_NatureAssurance_unmarshal_1_206(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "SMG");
        return obj;
    }
    
    public final void marshal(Object fact, IMarshallingContext ictx) throws JiBXException {
        
        // Each pushNamespaces call is paired with the popNamespaces call at the end of marshal.
        ictx.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_NatureAssuranceFactory");
        NatureAssuranceSMG obj = (NatureAssuranceSMG)fact;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "SMG");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_145(obj, ctx);
        ctx.endTag(0, "SMG");
        ictx.popNamespaces();
    }
}
