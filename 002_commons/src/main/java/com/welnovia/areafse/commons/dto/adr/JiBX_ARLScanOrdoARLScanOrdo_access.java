/*
 * Reads and writes ARLScanOrdo objects for JiBX as an ARL element in a fixed namespace. The
 * attribute and content work is handed to static helpers on JiBX_CriteresAdrMungeAdapter. Both
 * directions follow the order XML needs: start tag, then attributes, then content, then end tag.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ARLScanOrdoARLScanOrdo_access implements IUnmarshaller, IMarshaller
{

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // True only when the parser is on an ARL start tag in that namespace; callers use this to
        // decide whether this mapping applies.
        return ctx.isAt("http://www.interregime.fr/ARLSCANORDO", "ARL");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        ARLScanOrdo inst;
        if (obj == null) {
            // With no target object a fresh instance comes from the adapter; otherwise the
            // caller's instance is filled.
            inst = (ARLScanOrdo)JiBX_CriteresAdrMungeAdapter.JiBX_ARLScanOrdo_newinstance_1_338(null, (UnmarshallingContext)ctx);
        } else {
            inst = (ARLScanOrdo)obj;
        }
        ((UnmarshallingContext)ctx).parseToStartTag("http://www.interregime.fr/ARLSCANORDO", "ARL");
        // Attributes must be read before parsePastStartTag moves beyond the start tag, where they
        // can no longer be read.
        inst = (ARLScanOrdo)JiBX_CriteresAdrMungeAdapter.JiBX_ARLScanOrdo_unmarshalAttr_1_338(inst, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastStartTag("http://www.interregime.fr/ARLSCANORDO", "ARL");
        inst = (ARLScanOrdo)JiBX_CriteresAdrMungeAdapter.JiBX_ARLScanOrdo_unmarshal_1_348(inst, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag("http://www.interregime.fr/ARLSCANORDO", "ARL");
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.welnovia.areafse.commons.seh.arlscanordo.JiBX_ARLScanOrdoFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        ARLScanOrdo inst = (ARLScanOrdo)obj;
        // Opens ARL with namespace index 3 of the set pushed above and declares that namespace
        // under the prefix ARLSCANORDO; attributes must be written before closeStartContent.
        ctx.startTagNamespaces(3, "ARL", (new int[] {3}), (new String[] {"ARLSCANORDO"}));
        JiBX_CriteresAdrMungeAdapter.JiBX_ARLScanOrdo_marshalAttr_1_348(inst, ctx);
        ctx.closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_ARLScanOrdo_marshal_1_354(inst, ctx);
        ctx.endTag(3, "ARL");
        // Restores the caller's namespace set; it must pair with the pushNamespaces call at the
        // start.
        ictx.popNamespaces();
    }

    public final boolean isExtension(String type) {
        String etype = "com.welnovia.areafse.commons.seh.arlscanordo.ARLScanOrdo";
        // Only the exact ARLScanOrdo class name counts; any other name, subclasses included,
        // returns false.
        if (!type.equals(etype)) {
            return false;
        }
        return true;
    }
}
