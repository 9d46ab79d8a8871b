/*
 * Converts an ExtractionRspsDto to and from an extractRSPs element that has no namespace.
 * isPresent tests whether the reader is at that element. unmarshal and marshal each handle the
 * enclosing tags and pass the element's content to JiBX_CriteresAdrMungeAdapter. The tag name
 * matches case-sensitively, so extractRsps would not be recognised.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFExtractionRspsDto_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "extractRSPs");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // New instances come from the adapter only when no target object is supplied.
        if (obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_newinstance_1_124(null, (UnmarshallingContext)ictx);
        ExtractionRspsDto value;
        value = (ExtractionRspsDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Throws JiBXException unless the current start tag is extractRSPs with no namespace.
        ctx.parsePastStartTag(null, "extractRSPs");
        value = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_unmarshal_1_130(value, ctx);
        ctx.parsePastCurrentEndTag(null, "extractRSPs");
        return value;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The namespace scope opened here is closed by popNamespaces once the element's end tag is
        // written.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        ExtractionRspsDto value;
        value = (ExtractionRspsDto)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Namespace index 0 means no namespace, consistent with the null namespace checked on
        // input.
        ctx.startTag(0, "extractRSPs");
        JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_marshal_1_133(value, ctx);
        ctx.endTag(0, "extractRSPs");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String extString) {
        // Exact class-name match only; a null argument throws NullPointerException.
        if (!extString.equals("com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto"))
            return false;
        else
            return true;
    }

}
