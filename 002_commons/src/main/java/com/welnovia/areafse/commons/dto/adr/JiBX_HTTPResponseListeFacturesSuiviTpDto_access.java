/*
 * Writes a ListeFacturesSuiviTpDto as one listeFactureSuiviTp XML element. marshal opens the
 * element, passes the object to a shared static helper that writes the element's content, then
 * closes it, all under the namespace table of the HTTP response binding factory.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseListeFacturesSuiviTpDto_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        // Index 0 selects the no-namespace slot, so the element name is written without a prefix.
        ctx.startTag(0, "listeFactureSuiviTp");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_263(
                (ListeFacturesSuiviTpDto) obj_v, ctx);
        ctx.endTag(0, "listeFactureSuiviTp");

        ctx.popNamespaces();
    }

}
