/*
 * Converts a DateLecteur to and from a lireDateLecteur XML element that has no namespace.
 * isPresent checks whether the reader is on that element, unmarshal reads it and marshal writes
 * it. The tags are handled here, and the content between them is read and written by
 * JiBX_CriteresAdrMungeAdapter.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.config.DateLecteur;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFDateLecteur_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "lireDateLecteur");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // If the caller passes an object, it is filled in place. A new DateLecteur is created
        // through the adapter only when none is passed.
        if (obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_DateLecteur_newinstance_1_49(null, (UnmarshallingContext)ictx);
        DateLecteur value;
        value = (DateLecteur)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // Throws JiBXException unless the reader is at the lireDateLecteur start tag, so the steps
        // must run in order: start tag, content, end tag.
        ctx.parsePastStartTag(null, "lireDateLecteur");
        value = JiBX_CriteresAdrMungeAdapter.JiBX_DateLecteur_unmarshal_1_49(value, ctx);
        ctx.parsePastCurrentEndTag(null, "lireDateLecteur");
        return value;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Paired with popNamespaces below, so the marshalling context's namespace stack is the
        // same after this call as before it.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        DateLecteur value;
        value = (DateLecteur)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "lireDateLecteur");
        JiBX_CriteresAdrMungeAdapter.JiBX_DateLecteur_marshal_1_49(value, ctx);
        ctx.endTag(0, "lireDateLecteur");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String extString) {
        // Returns true only for this exact class name; a null argument throws
        // NullPointerException.
        if (!extString.equals("com.welnovia.areafse.commons.config.DateLecteur"))
            return false;
        else
            return true;
    }

}
