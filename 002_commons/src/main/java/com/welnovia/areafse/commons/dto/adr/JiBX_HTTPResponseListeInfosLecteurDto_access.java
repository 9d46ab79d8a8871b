/*
 * Turns a ListeInfosLecteurDto into a listeLecteurs element, pairing startTag and endTag around a
 * static content helper while the response binding's namespaces are pushed.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeInfosLecteurDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseListeInfosLecteurDto_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.misc.ListeInfosLecteurDto");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        // The cast throws ClassCastException when the context is some other IMarshallingContext
        // implementation, and at that point nothing has been written yet.
        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        ctx.startTag(0, "listeLecteurs");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_259(
                (ListeInfosLecteurDto) obj_v, ctx);
        ctx.endTag(0, "listeLecteurs");

        ctx.popNamespaces();
    }

}
