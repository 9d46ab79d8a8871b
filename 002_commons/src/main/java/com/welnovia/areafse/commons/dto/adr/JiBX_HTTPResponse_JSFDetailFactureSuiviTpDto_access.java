/*
 * Converts a DetailFactureSuiviTpDto to and from a detailFactureSuiviTp element that has no
 * namespace. isPresent tests for the element, unmarshal parses it into a new or supplied object,
 * and marshal writes it back out. Creating, reading and writing the element's content are each
 * done by a separate JiBX_CriteresAdrMungeAdapter method, while the surrounding tags are handled
 * here.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFDetailFactureSuiviTpDto_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "detailFactureSuiviTp");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // A null obj means the adapter builds the DTO. Otherwise the given object must be a
        // DetailFactureSuiviTpDto, or the cast below throws ClassCastException.
        if (obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_307(null, (UnmarshallingContext)ictx);
        DetailFactureSuiviTpDto value;
        value = (DetailFactureSuiviTpDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "detailFactureSuiviTp");
        value = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_308(value, ctx);
        // Consumes the matching end tag, leaving the reader just past this element for the next
        // sibling.
        ctx.parsePastCurrentEndTag(null, "detailFactureSuiviTp");
        return value;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        DetailFactureSuiviTpDto value;
        value = (DetailFactureSuiviTpDto)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Namespace index 0 is JiBX's no-namespace slot, which matches the null namespace that
        // isPresent and unmarshal test for.
        ctx.startTag(0, "detailFactureSuiviTp");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_261(value, ctx);
        ctx.endTag(0, "detailFactureSuiviTp");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String extString) {
        // Only the fully qualified DTO class name counts as an extension match.
        if (!extString.equals("com.welnovia.areafse.commons.dto.suivitp.DetailFactureSuiviTpDto"))
            return false;
        else
            return true;
    }

}
