/*
 * Maps a ParamPsDto to and from a "paramPS" element, with the same element name, type and instance
 * creation as JiBX_ParamPsParamPsDto_access. It differs in the adapter method that reads the
 * content and in the factory name used for the namespace scope. Both directions wrap a
 * JiBX_CriteresAdrMungeAdapter call between the start tag and the end tag.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.ParamPsDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ParamPs_JSFParamPsDto_access implements IUnmarshaller, IMarshaller
{
    
    public JiBX_ParamPs_JSFParamPsDto_access() {
    }
    
    /**
     * The extension check accepts only the ParamPsDto name.
     */
    public final boolean isExtension(String mapping) {
        return 
            mapping.equals("com.welnovia.areafse.commons.dto.referentiel.ParamPsDto");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Returns true only when the current start tag is "paramPS" with no namespace.
        return ictx.isAt(null, "paramPS");
    }
    
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ParamPsDto obj = null;
        // A caller-supplied ParamPsDto is filled in place; otherwise the adapter creates one.
        if (old == null) {
            obj = (ParamPsDto)JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_284(obj, ctx);
        } else {
            obj = (ParamPsDto)old;
        }
        // Reading fails with an exception unless the start tag is "paramPS"; the end tag is
        // consumed after the content.
        ctx.parsePastStartTag(null, "paramPS");
        obj = (ParamPsDto)JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_289(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "paramPS");
        return obj;
    }
    
    public final void marshal(Object fact, IMarshallingContext ictx) throws JiBXException {
        
        // The namespaces pushed here are popped once the end tag has been written.
        ictx.pushNamespaces("com.welnovia.areafse.commons.dto.referentiel.JiBX_ParamPs_JSFFactory");
        ParamPsDto obj = (ParamPsDto)fact;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "paramPS");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_213(obj, ctx);
        ctx.endTag(0, "paramPS");
        ictx.popNamespaces();
    }
}
