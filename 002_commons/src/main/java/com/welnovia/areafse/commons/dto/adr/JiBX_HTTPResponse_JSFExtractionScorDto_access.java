/*
 * Converts an ExtractionScorDto to and from an extractSCOR element that has no namespace.
 * isPresent checks for the element, unmarshal reads it into a new or supplied DTO, and marshal
 * writes a DTO back out as the element. The content between the tags is handled by
 * JiBX_CriteresAdrMungeAdapter, which also creates new instances.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.scor.ExtractionScorDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFExtractionScorDto_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "extractSCOR");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // The adapter supplies a new ExtractionScorDto only when obj is null; a supplied object is
        // cast and reused.
        if (obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_newinstance_1_276(null, (UnmarshallingContext)ictx);
        ExtractionScorDto value;
        value = (ExtractionScorDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "extractSCOR");
        // The adapter reads the element's content and returns the populated DTO, which becomes the
        // method's result.
        value = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_unmarshal_1_282(value, ctx);
        ctx.parsePastCurrentEndTag(null, "extractSCOR");
        return value;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Paired with popNamespaces below; together they keep the namespace context balanced
        // around this element.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        ExtractionScorDto value;
        value = (ExtractionScorDto)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "extractSCOR");
        JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_marshal_1_284(value, ctx);
        ctx.endTag(0, "extractSCOR");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String extString) {
        // Returns true only for the fully qualified ExtractionScorDto class name.
        if (!extString.equals("com.welnovia.areafse.commons.dto.scor.ExtractionScorDto"))
            return false;
        else
            return true;
    }

}
