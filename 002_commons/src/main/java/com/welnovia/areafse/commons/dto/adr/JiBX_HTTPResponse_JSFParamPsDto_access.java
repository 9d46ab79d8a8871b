/*
 * Handles ParamPsDto as a "paramPS" XML element for the JiBX runtime. isPresent lets the runtime
 * probe for the element, and isExtension confirms the mapped class name. marshal writes the
 * opening tag, delegates the body to a JiBX_CriteresAdrMungeAdapter helper, and closes the tag
 * inside a pushed namespace set. unmarshal consumes the tags around the helper's read, creating
 * the target first when needed.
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

public class JiBX_HTTPResponse_JSFParamPsDto_access implements IUnmarshaller, IMarshaller {

    public JiBX_HTTPResponse_JSFParamPsDto_access() {
    }

    public final boolean isExtension(String mapped) {
        return mapped.equals(ParamPsDto.class.getName());
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The element name is case-sensitive: "paramPS" with uppercase PS, matched with a null
        // namespace argument.
        return ctx.isAt(null, "paramPS");
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
               
        MarshallingContext ctx = (MarshallingContext) ictx;
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        
        // Throws ClassCastException if the runtime passes anything other than a ParamPsDto.
        ParamPsDto target_ = (ParamPsDto) obj;
       
        ctx.startTag(0, "paramPS");
        com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
                .JiBX_HTTPResponse_marshal_1_213(target_, ctx);
        ctx.endTag(0, "paramPS");
        ictx.popNamespaces();
        
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;

        if (obj == null) {
            // A null argument passes through the cast unchanged, so the helper returns a freshly
            // built ParamPsDto.
            obj = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
                    .JiBX_HTTPResponse_JSF_newinstance_1_284((ParamPsDto) obj, ctx);
        }
        
        ParamPsDto target_ = (ParamPsDto) obj;
        
        ctx.parsePastStartTag(null, "paramPS");
        target_ = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_289(target_, ctx);
        // Fails with JiBXException unless the current end tag is "paramPS".
        ctx.parsePastCurrentEndTag(null, "paramPS");
        return target_;
        
    }
}
