/*
 * Writes a NatureAssuranceMaternite as a maternite element, delegating the body to a static
 * helper. Because isExtension also matches the abstract NatureAssurance name, objects reached
 * through that abstract type are routed here.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseNatureAssuranceMaternite_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        // The second name makes this a valid extension of the abstract mapping. If it were
        // removed, baseMarshal would reject NatureAssuranceMaternite objects with its exception.
        return mapped.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaternite")
                || mapped.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        ctx.startTag(0, "maternite");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_143(
                (NatureAssuranceMaternite) obj_v, ctx);
        ctx.endTag(0, "maternite");

        ctx.popNamespaces();
    }

}
