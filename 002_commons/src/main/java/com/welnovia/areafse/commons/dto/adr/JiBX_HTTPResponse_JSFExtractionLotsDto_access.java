/*
 * Converts an ExtractionLotsDto to and from an extractLots element that has no namespace. For
 * reading, isPresent is the check and unmarshal does the parse. marshal is the write path, and it
 * wraps the adapter's content output in start and end tags under a pushed namespace scope.
 * JiBX_CriteresAdrMungeAdapter does all work on the element's content and creates instances.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFExtractionLotsDto_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "extractLots");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // A null obj leads to a new ExtractionLotsDto from the adapter; any other object is cast
        // and filled.
        if (obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractLots_newinstance_1_77(null, (UnmarshallingContext)ictx);
        ExtractionLotsDto value;
        value = (ExtractionLotsDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Requires the reader to be at the extractLots start tag; any other position throws
        // JiBXException.
        ctx.parsePastStartTag(null, "extractLots");
        value = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractLots_unmarshal_1_86(value, ctx);
        ctx.parsePastCurrentEndTag(null, "extractLots");
        return value;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Paired with popNamespaces at the end of the method so the namespace stack is restored.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        ExtractionLotsDto value;
        value = (ExtractionLotsDto)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "extractLots");
        JiBX_CriteresAdrMungeAdapter.JiBX_ExtractLots_marshal_1_91(value, ctx);
        ctx.endTag(0, "extractLots");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String extString) {
        // Compares against the exact ExtractionLotsDto class name only.
        if (!extString.equals("com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto"))
            return false;
        else
            return true;
    }

}
