/*
 * Marshals a ListeOrgaDestDto as a listeOrganismes element whose children come from a static
 * helper. The element name given to startTag must match the one given to endTag.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeOrgaDestDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseListeOrgaDestDto_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.misc.ListeOrgaDestDto");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        // The table is pushed before any tag so that the helper resolves namespace indexes against
        // the response binding, and it is popped after the end tag to restore the caller's table.
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        ctx.startTag(0, "listeOrganismes");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_220(
                (ListeOrgaDestDto) obj_v, ctx);
        ctx.endTag(0, "listeOrganismes");

        ctx.popNamespaces();
    }

}
