/*
 * Reads and writes a ListeFacturesSuiviTpDto as a "listeFactureSuiviTp" element. It follows the
 * same pattern as the FactureSuiviTpDto handler and uses the same namespace key. The element name
 * uses "Facture" in the singular while the class name uses "Factures". Input must use the element
 * name exactly, because isPresent and unmarshal both match that literal. The list's contents are
 * parsed and written by JiBX_CriteresAdrMungeAdapter helpers.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeFacturesSuiviTpListeFacturesSuiviTpDto_access implements IUnmarshaller, IMarshaller {

    public JiBX_ListeFacturesSuiviTpListeFacturesSuiviTpDto_access() {
    }

    public final boolean isExtension(String s) {
        return s.equals("com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto") ? true : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks whether the parser is positioned at this element's start tag, with a null
        // namespace argument, so an optional list can be skipped when absent.
        return ictx.isAt(null, "listeFactureSuiviTp");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if(obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_308(null, (UnmarshallingContext)ictx);
        ListeFacturesSuiviTpDto listeFacturesSuiviTpDto = (ListeFacturesSuiviTpDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "listeFactureSuiviTp");
        // Reading and writing use separately named adapter helpers, so a change to the list's
        // inner format has to be mirrored in both.
        listeFacturesSuiviTpDto = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_310(listeFacturesSuiviTpDto, (UnmarshallingContext)ictx);
        ctx.parsePastCurrentEndTag(null, "listeFactureSuiviTp");
        return listeFacturesSuiviTpDto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // The push here and the pop after endTag must stay paired so later elements see the
        // caller's namespace set.
        ctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeFacturesSuiviTpFactory");
        ListeFacturesSuiviTpDto listeFacturesSuiviTpDto = (ListeFacturesSuiviTpDto)obj;
        MarshallingContext ictx = (MarshallingContext)ctx;
        ictx.startTag(0, "listeFactureSuiviTp");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_263(listeFacturesSuiviTpDto, (MarshallingContext)ctx);
        ictx.endTag(0, "listeFactureSuiviTp");
        ctx.popNamespaces();
    }
}
