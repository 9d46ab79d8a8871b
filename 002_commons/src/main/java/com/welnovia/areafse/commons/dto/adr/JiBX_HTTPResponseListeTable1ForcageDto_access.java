/*
 * Marshals a ListeTable1ForcageDto into a listeTable1Forcages element. It opens the tag, hands the
 * body to a static helper and closes the tag while the response binding's namespaces are active.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeTable1ForcageDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseListeTable1ForcageDto_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.misc.ListeTable1ForcageDto");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        // Index 0 means the name has no prefix. Whatever the helper writes must fit between this
        // tag and the matching endTag below.
        ctx.startTag(0, "listeTable1Forcages");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_222(
                (ListeTable1ForcageDto) obj_v, ctx);
        ctx.endTag(0, "listeTable1Forcages");

        ctx.popNamespaces();
    }

}
