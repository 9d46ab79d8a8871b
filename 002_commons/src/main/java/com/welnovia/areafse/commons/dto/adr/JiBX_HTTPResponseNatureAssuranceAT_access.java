/*
 * Writes a NatureAssuranceAT as an accidentTravail element, with the content coming from a static
 * helper. isExtension also accepts the abstract NatureAssurance name, so the abstract marshaller's
 * baseMarshal can hand such objects to this marshaller.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseNatureAssuranceAT_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        // Accepting both names marks this mapping as an extension of the abstract NatureAssurance
        // mapping. Without the second test, baseMarshal would throw its JiBXException for this
        // subtype.
        return mapped.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT")
                || mapped.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        ctx.startTag(0, "accidentTravail");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_144(
                (NatureAssuranceAT) obj_v, ctx);
        ctx.endTag(0, "accidentTravail");

        ctx.popNamespaces();
    }

}
