/*
 * Maps an ExtractionAutresRetoursDto to and from an extractAutresRetours element with JiBX.
 * isPresent lets a caller probe for the element. unmarshal creates the target when none is given
 * and fills it from the element's content. marshal writes the element with the adapter under the
 * extract factory's namespaces, pushed before and popped after.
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

public class JiBX_ExtractAutresRetoursExtractionAutresRetoursDto_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Compares only the local name with a null namespace; it moves nothing, so it is safe to
        // call before deciding to unmarshal.
        return ctx.isAt((String)null, "extractAutresRetours");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            // With a null target a fresh instance is created; otherwise the caller's object is
            // filled, which allows reuse of an existing DTO.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractAutresRetours_newinstance_1_69(null, (UnmarshallingContext)ctx);
        }
        final ExtractionAutresRetoursDto epat = (ExtractionAutresRetoursDto)obj;
        ((UnmarshallingContext)ctx).parsePastStartTag((String)null, "extractAutresRetours");
        // Returns what the adapter returns, so callers must use the returned object rather than
        // the one they passed.
        final ExtractionAutresRetoursDto e2pat = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractAutresRetours_unmarshal_1_73(epat, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag((String)null, "extractAutresRetours");
        return e2pat;
    }
    
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.dto.extract.autres.JiBX_ExtractAutresRetoursFactory");
        final ExtractionAutresRetoursDto npat = (ExtractionAutresRetoursDto)obj;
        ((MarshallingContext)ctx).startTag(0, "extractAutresRetours");
        JiBX_CriteresAdrMungeAdapter.JiBX_ExtractAutresRetours_marshal_1_75(npat, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "extractAutresRetours");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.dto.extract.autres.ExtractionAutresRetoursDto");
    }
}
