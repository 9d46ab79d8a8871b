/*
 * Writes a ListeRspDto as a listeRsp element in a fixed order: the namespace table is pushed, the
 * tag is opened, the helper writes the content, the tag is closed and the table is popped.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeRspDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseListeRspDto_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.misc.ListeRspDto");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        ctx.startTag(0, "listeRsp");
        // The same context is passed on, so the helper writes straight into the open listeRsp
        // element.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_270(
                (ListeRspDto) obj_v, ctx);
        ctx.endTag(0, "listeRsp");

        ctx.popNamespaces();
    }

}
