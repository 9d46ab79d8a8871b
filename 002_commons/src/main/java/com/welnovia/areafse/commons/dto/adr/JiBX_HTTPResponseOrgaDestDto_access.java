/*
 * Marshals a single OrgaDestDto as an organisme element. It writes the start tag, lets a static
 * helper fill in the content, and closes the tag under the response binding's namespace table.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseOrgaDestDto_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        ctx.startTag(0, "organisme");
        // This helper is not the one the listeOrganismes marshaller calls, so the single-item form
        // and the list form are written by separate methods.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_214(
                (OrgaDestDto) obj_v, ctx);
        ctx.endTag(0, "organisme");

        ctx.popNamespaces();
    }

}
