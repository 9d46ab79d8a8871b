/*
 * Serializes a ListeFichierSCOR as a listeFichierSCOR element. The start tag, the body written by
 * a static helper and the end tag must come in that order, between pushing and popping the
 * response binding's namespace table.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.cnda.ListeFichierSCOR;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseListeFichierSCOR_access implements IMarshaller {

    /**
     * Only the exact class name matches, so this marshaller counts as an extension of its own
     * mapping and of no other.
     */
    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.dto.cnda.ListeFichierSCOR");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        ctx.startTag(0, "listeFichierSCOR");
        JiBX_CriteresAdrMungeAdapter.JiBX_ListeFichierSCOR_marshal_1_23( (ListeFichierSCOR) obj_v, ctx);
        ctx.endTag(0, "listeFichierSCOR");

        ctx.popNamespaces();
    }

}
