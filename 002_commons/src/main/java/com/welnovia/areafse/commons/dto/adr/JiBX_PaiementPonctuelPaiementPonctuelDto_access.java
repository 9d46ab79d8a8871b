/*
 * Maps a PaiementPonctuelDto to and from a "paiementPonctuel" XML element for the JiBX runtime. On
 * read, the object is created by JiBX_CriteresAdrMungeAdapter or taken from the caller, the start
 * tag is passed, the adapter reads the content, and the end tag is consumed. On write, the
 * adapter's output is wrapped in the element inside a namespace scope that is pushed and then
 * popped.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_PaiementPonctuelPaiementPonctuelDto_access implements IUnmarshaller, IMarshaller
{
    
    public JiBX_PaiementPonctuelPaiementPonctuelDto_access() {
    }
    
    /**
     * Only the PaiementPonctuelDto mapping name is accepted by the extension check.
     */
    public final boolean isExtension(String mapping) {
        return 
            mapping.equals("com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Presence means the parser's current start tag has the local name "paiementPonctuel" and
        // no namespace.
        return ictx.isAt(null, "paiementPonctuel");
    }
    
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        PaiementPonctuelDto obj = null;
        // When no instance is passed in, the adapter creates the PaiementPonctuelDto; otherwise
        // the existing one is cast and filled in place.
        if (old == null) {
            obj = (PaiementPonctuelDto)JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_310(obj, ctx);
        } else {
            obj = (PaiementPonctuelDto)old;
        }
        // The start tag must match exactly, or JiBX throws before any content is read.
        ctx.parsePastStartTag(null, "paiementPonctuel");
        obj = (PaiementPonctuelDto)JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_311(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "paiementPonctuel");
        return obj;
    }
    
    public final void marshal(Object fact, IMarshallingContext ictx) throws JiBXException {
        
        // The namespaces stay pushed while the start tag, the content and the end tag are written.
        ictx.pushNamespaces("com.welnovia.areafse.commons.dto.suivitp.JiBX_PaiementPonctuelFactory");
        PaiementPonctuelDto obj = (PaiementPonctuelDto)fact;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "paiementPonctuel");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_264(obj, ctx);
        ctx.endTag(0, "paiementPonctuel");
        ictx.popNamespaces();
    }
}
