/*
 * Reads and writes a ParamPsDto as a "paramPS" XML element for the JiBX runtime. unmarshal gets or
 * creates the object, passes the start tag, lets JiBX_CriteresAdrMungeAdapter read the body, and
 * consumes the end tag. marshal writes the same tag pair around the adapter's output, inside a
 * namespace scope opened and closed in the same call.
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

public class JiBX_ParamPsParamPsDto_access implements IUnmarshaller, IMarshaller
{
    
    public JiBX_ParamPsParamPsDto_access() {
    }
    
    /**
     * The ParamPsDto mapping name is the only one matched here.
     */
    public final boolean isExtension(String mapping) {
        return 
            mapping.equals("com.welnovia.areafse.commons.dto.referentiel.ParamPsDto");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // The element name check is case-sensitive, so "paramPS" matches but "paramPs" does not.
        return ictx.isAt(null, "paramPS");
    }
    
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ParamPsDto obj = null;
        // A supplied object is reused and filled in place; a null one makes the adapter build a
        // new ParamPsDto.
        if (old == null) {
            obj = (ParamPsDto)JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_284(obj, ctx);
        } else {
            obj = (ParamPsDto)old;
        }
        // Both the start tag and the end tag are consumed, leaving the parser past this element
        // when the method returns.
        ctx.parsePastStartTag(null, "paramPS");
        obj = (ParamPsDto)JiBX_CriteresAdrMungeAdapter.JiBX_ParamPs_unmarshal_1_338(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "paramPS");
        return obj;
    }
    
    public final void marshal(Object fact, IMarshallingContext ictx) throws JiBXException {
        
        // The popNamespaces call at the end restores the namespace set that was in effect before
        // this call.
        ictx.pushNamespaces("com.welnovia.areafse.commons.dto.referentiel.JiBX_ParamPsFactory");
        ParamPsDto obj = (ParamPsDto)fact;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "paramPS");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_213(obj, ctx);
        ctx.endTag(0, "paramPS");
        ictx.popNamespaces();
    }
}
