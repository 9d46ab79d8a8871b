/*
 * Reads and writes a FactureSuiviTpDto as a "factureSuiviTp" XML element for the JiBX runtime.
 * Each direction handles only the element's own start and end tags. Everything inside the element
 * goes to static helpers on JiBX_CriteresAdrMungeAdapter. A change to the element name must
 * therefore be made in isPresent, unmarshal and marshal together.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeFacturesSuiviTpFactureSuiviTpDto_access implements IUnmarshaller, IMarshaller {

    public JiBX_ListeFacturesSuiviTpFactureSuiviTpDto_access() {
    }

    public final boolean isExtension(String s) {
        // True only when the full class name matches exactly, so a subclass name returns false; a
        // null argument throws NullPointerException.
        return s.equals("com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto") ? true : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "factureSuiviTp");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // A caller may pass an existing object to fill, and only when none is given does the
        // adapter create one.
        if(obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_306(null, (UnmarshallingContext)ictx);
        FactureSuiviTpDto factureSuiviTpDto = (FactureSuiviTpDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "factureSuiviTp");
        // The helper's return value replaces the local reference, so the object returned may
        // differ from the one passed in.
        factureSuiviTpDto = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_306(factureSuiviTpDto, (UnmarshallingContext)ictx);
        ctx.parsePastCurrentEndTag(null, "factureSuiviTp");
        return factureSuiviTpDto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // Selects the namespace set registered under this factory name for the element; the
        // popNamespaces call at the end restores the previous set.
        ctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeFacturesSuiviTpFactory");
        FactureSuiviTpDto factureSuiviTpDto = (FactureSuiviTpDto)obj;
        MarshallingContext ictx = (MarshallingContext)ctx;
        ictx.startTag(0, "factureSuiviTp");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_260(factureSuiviTpDto, (MarshallingContext)ctx);
        ictx.endTag(0, "factureSuiviTp");
        ctx.popNamespaces();
    }
}
