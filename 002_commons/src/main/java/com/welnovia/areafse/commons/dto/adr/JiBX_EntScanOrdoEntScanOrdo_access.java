/*
 * Reads and writes an EntScanOrdo as an Entete element in the ENTSCANORDO namespace through JiBX.
 * It follows the same attribute-then-content order as the ENTARLSCANORDO mapping. Unmarshalling
 * positions on the start tag, lets the adapter read the attributes, then steps inside for the
 * content. Marshalling opens the tag, adds attributes, and closes the start tag before the body.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_EntScanOrdoEntScanOrdo_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Because Entete is shared with another mapping, the namespace URI is the only thing that
        // selects this one.
        return ctx.isAt("http://www.interregime.fr/ENTSCANORDO", "Entete");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_EntScanOrdo_newinstance_1_387(null, (UnmarshallingContext)ctx);
        }
        EntScanOrdo  epat = (EntScanOrdo)obj;
        ((UnmarshallingContext)ctx).parseToStartTag("http://www.interregime.fr/ENTSCANORDO", "Entete");
        epat = JiBX_CriteresAdrMungeAdapter.JiBX_EntScanOrdo_unmarshalAttr_1_387(epat, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastStartTag("http://www.interregime.fr/ENTSCANORDO", "Entete");
        // The object returned from the attribute pass is the one filled here and returned, so an
        // adapter that replaces it is honoured.
        epat = JiBX_CriteresAdrMungeAdapter.JiBX_EntScanOrdo_unmarshal_1_408(epat, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag("http://www.interregime.fr/ENTSCANORDO", "Entete");
        return epat;
    }
    
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.seh.entscanordo.JiBX_EntScanOrdoFactory");
        final EntScanOrdo npat = (EntScanOrdo)obj;
        ((MarshallingContext)ctx).startTagNamespaces(3, "Entete", new int[] { 3 }, new String[] { "" });
        JiBX_CriteresAdrMungeAdapter.JiBX_EntScanOrdo_marshalAttr_1_408(npat, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_EntScanOrdo_marshal_1_426(npat, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(3, "Entete");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.seh.entscanordo.EntScanOrdo");
    }
}
