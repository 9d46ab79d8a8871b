/*
 * Converts a FactureSuiviTpDto to and from a factureSuiviTp element that has no namespace.
 * isPresent checks for the element, unmarshal parses it, and marshal serialises it. Instance
 * creation, content reading and content writing each go to a different
 * JiBX_CriteresAdrMungeAdapter method. This class supplies the element's start and end tags and,
 * when writing, the namespace scope around them.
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

public class JiBX_HTTPResponse_JSFFactureSuiviTpDto_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "factureSuiviTp");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // When the caller passes null, the adapter creates the FactureSuiviTpDto; otherwise the
        // given object must be of that type, or the cast throws ClassCastException.
        if (obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_306(null, (UnmarshallingContext)ictx);
        FactureSuiviTpDto value;
        value = (FactureSuiviTpDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // The reader must be at the factureSuiviTp start tag, or JiBXException is thrown before
        // any content is parsed.
        ctx.parsePastStartTag(null, "factureSuiviTp");
        value = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_306(value, ctx);
        ctx.parsePastCurrentEndTag(null, "factureSuiviTp");
        return value;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Must be balanced by popNamespaces after the end tag so that sibling elements see the
        // same namespace state.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        FactureSuiviTpDto value;
        value = (FactureSuiviTpDto)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "factureSuiviTp");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_260(value, ctx);
        ctx.endTag(0, "factureSuiviTp");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String extString) {
        // Only the exact FactureSuiviTpDto class name matches.
        if (!extString.equals("com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto"))
            return false;
        else
            return true;
    }

}
