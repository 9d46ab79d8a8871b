/*
 * Maps an EntARLScanOrdo to and from an Entete element in the ENTARLSCANORDO namespace with JiBX.
 * This element carries attributes, so both directions handle them in a separate step between the
 * start tag and the content. Reading stops at the start tag for the adapter's attribute pass.
 * Writing keeps the start tag open until the attributes are added.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_EntARLScandOrdoEntARLScanOrdo_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Matches both the namespace URI and the local name, so an Entete element from the
        // ENTSCANORDO mapping does not match here.
        return ctx.isAt("http://www.interregime.fr/ENTARLSCANORDO", "Entete");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_EntARLScandOrdo_newinstance_1_359(null, (UnmarshallingContext)ctx);
        }
        EntARLScanOrdo  epat = (EntARLScanOrdo)obj;
        ((UnmarshallingContext)ctx).parseToStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Entete");
        epat = JiBX_CriteresAdrMungeAdapter.JiBX_EntARLScandOrdo_unmarshalAttr_1_359(epat, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastStartTag("http://www.interregime.fr/ENTARLSCANORDO", "Entete");
        // epat is reassigned after each adapter call, so the object returned from the attribute
        // pass feeds the content pass.
        epat = JiBX_CriteresAdrMungeAdapter.JiBX_EntARLScandOrdo_unmarshal_1_370(epat, (UnmarshallingContext)ctx);
        ((UnmarshallingContext)ctx).parsePastCurrentEndTag("http://www.interregime.fr/ENTARLSCANORDO", "Entete");
        return epat;
    }
    
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.seh.entarlscanordo.JiBX_EntARLScandOrdoFactory");
        final EntARLScanOrdo npat = (EntARLScanOrdo)obj;
        ((MarshallingContext)ctx).startTagNamespaces(3, "Entete", new int[] { 3 }, new String[] { "ENTARLSCANORDO" });
        JiBX_CriteresAdrMungeAdapter.JiBX_EntARLScandOrdo_marshalAttr_1_370(npat, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_EntARLScandOrdo_marshal_1_380(npat, (MarshallingContext)ctx);
        ((MarshallingContext)ctx).endTag(3, "Entete");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(final String mapname) {
        return mapname.equals("com.welnovia.areafse.commons.seh.entarlscanordo.EntARLScanOrdo");
    }
}
