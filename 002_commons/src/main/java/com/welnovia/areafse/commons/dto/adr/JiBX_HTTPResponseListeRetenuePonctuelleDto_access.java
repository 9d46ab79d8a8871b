/*
 * Outputs a ListeRetenuePonctuelleDto as a listeRetenuePonctuelle element. A static helper writes
 * the inner content between the opening and closing tags, under the response binding's namespace
 * table.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseListeRetenuePonctuelleDto_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        ctx.startTag(0, "listeRetenuePonctuelle");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_269(
                (ListeRetenuePonctuelleDto) obj_v, ctx);
        // Uses the same index and name as the startTag above so that the closing tag matches the
        // opening one around the helper's content.
        ctx.endTag(0, "listeRetenuePonctuelle");

        ctx.popNamespaces();
    }

}
