/*
 * Serializes a ListeRegroupementAmcDto to a listeRegroupements element: start tag, content from a
 * static helper, then end tag, with the response binding factory's namespaces pushed before and
 * popped after.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseListeRegroupementAmcDto_access implements IMarshaller {

    /**
     * True only for one exact class name. Checks that ask whether a marshaller may stand in for an
     * abstract type call this method, so this marshaller extends no abstract mapping.
     */
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        ctx.startTag(0, "listeRegroupements");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_228(
                (ListeRegroupementAmcDto) obj_v, ctx);
        ctx.endTag(0, "listeRegroupements");

        ctx.popNamespaces();
    }

}
