/*
 * Writes an ExtractionFacturesDto as an extractFactures element through JiBX, with the adapter
 * producing the content while the facture extract factory's namespaces are pushed. Only
 * marshalling is provided here, and isExtension matches just this class's own mapping name.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.facture.ExtractionFacturesDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_ExtractFacturesExtractionFacturesDto_access implements IMarshaller
{
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.dto.extract.facture.JiBX_ExtractFacturesFactory");
        final ExtractionFacturesDto npat = (ExtractionFacturesDto)obj;
        ((MarshallingContext)ctx).startTag(0, "extractFactures");
        // Runs between the start and end tags, so everything the adapter writes is nested inside
        // extractFactures.
        JiBX_CriteresAdrMungeAdapter.JiBX_ExtractFactures_marshal_1_77(npat, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(0, "extractFactures");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.dto.extract.facture.ExtractionFacturesDto");
    }
}
