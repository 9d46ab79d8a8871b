/*
 * Serializes a ListeVirementDto as a listeVirement element. It wraps the content written by a
 * static helper in a start tag and an end tag under the response binding's namespace table.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeVirementDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseListeVirementDto_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        // True only for this DTO's exact class name; any other name, a subclass's included, yields
        // false.
        return mapped.equals("com.welnovia.areafse.commons.misc.ListeVirementDto");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        ctx.startTag(0, "listeVirement");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_273(
                (ListeVirementDto) obj_v, ctx);
        ctx.endTag(0, "listeVirement");

        ctx.popNamespaces();
    }

}
