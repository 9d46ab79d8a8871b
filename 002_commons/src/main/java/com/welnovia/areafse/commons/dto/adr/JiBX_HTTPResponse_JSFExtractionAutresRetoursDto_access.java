/*
 * Converts an ExtractionAutresRetoursDto to and from an extractAutresRetours element that has no
 * namespace. isPresent reports whether the reader is at that element. unmarshal steps past its
 * start tag, has JiBX_CriteresAdrMungeAdapter fill the DTO, and steps past the end tag. marshal
 * mirrors this, writing the start tag, the adapter's content and the end tag inside a pushed
 * namespace scope.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFExtractionAutresRetoursDto_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "extractAutresRetours");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // Reuses a caller-provided DTO when given; the adapter creates one only for a null obj.
        if (obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractAutresRetours_newinstance_1_69(null, (UnmarshallingContext)ictx);
        ExtractionAutresRetoursDto value;
        value = (ExtractionAutresRetoursDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "extractAutresRetours");
        value = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractAutresRetours_unmarshal_1_73(value, ctx);
        // Fails with JiBXException if the adapter did not leave the reader at the
        // extractAutresRetours end tag.
        ctx.parsePastCurrentEndTag(null, "extractAutresRetours");
        return value;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        ExtractionAutresRetoursDto value;
        value = (ExtractionAutresRetoursDto)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Index 0 selects the no-namespace slot, matching the null namespace used when reading.
        ctx.startTag(0, "extractAutresRetours");
        JiBX_CriteresAdrMungeAdapter.JiBX_ExtractAutresRetours_marshal_1_75(value, ctx);
        ctx.endTag(0, "extractAutresRetours");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String extString) {
        // True only for the ExtractionAutresRetoursDto class name; a null argument throws
        // NullPointerException.
        if (!extString.equals("com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto"))
            return false;
        else
            return true;
    }

}
