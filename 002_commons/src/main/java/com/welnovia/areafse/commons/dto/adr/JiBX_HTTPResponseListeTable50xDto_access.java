/*
 * Writes a ListeTable50xDto under the element name listeLibellesTaux, which is not taken from the
 * class name. A static helper supplies the content between the start and end tags.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeTable50xDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseListeTable50xDto_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.misc.ListeTable50xDto");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        // Pushing first lets the helper resolve its namespace indexes against the response
        // binding. Popping last, after the end tag, restores the caller's table.
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        ctx.startTag(0, "listeLibellesTaux");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_234(
                (ListeTable50xDto) obj_v, ctx);
        ctx.endTag(0, "listeLibellesTaux");

        ctx.popNamespaces();
    }

}
