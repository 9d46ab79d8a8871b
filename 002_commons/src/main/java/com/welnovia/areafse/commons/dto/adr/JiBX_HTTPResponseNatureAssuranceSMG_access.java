/*
 * Writes a NatureAssuranceSMG as an SMG element with content from a static helper. Because
 * isExtension also matches NatureAssurance, the abstract marshaller can dispatch SMG objects here.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseNatureAssuranceSMG_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceSMG")
                || mapped.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        // The element name is SMG in upper case, taken as is from the mapping; XML names are
        // case-sensitive.
        ctx.startTag(0, "SMG");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_145(
                (NatureAssuranceSMG) obj_v, ctx);
        ctx.endTag(0, "SMG");

        ctx.popNamespaces();
    }

}
