/*
 * Writes a ListePaiementPonctuelDto as a listePaiementPonctuel XML element. It opens the tag,
 * passes the content to a static helper, then closes the tag, all within the response binding's
 * namespace table.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseListePaiementPonctuelDto_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        ctx.startTag(0, "listePaiementPonctuel");
        // The cast throws ClassCastException if marshal receives any type other than
        // ListePaiementPonctuelDto, before the helper writes anything inside the open element.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_266(
                (ListePaiementPonctuelDto) obj_v, ctx);
        ctx.endTag(0, "listePaiementPonctuel");

        ctx.popNamespaces();
    }

}
