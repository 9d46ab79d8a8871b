/*
 * Writes a NatureAssuranceMaladie as a maladie element whose content comes from a static helper.
 * Its isExtension also accepts the abstract NatureAssurance name, which lets abstract-type
 * dispatch reach it.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseNatureAssuranceMaladie_access implements IMarshaller {

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie")
                || mapped.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        // Example: baseMarshal receives a NatureAssuranceMaladie, finds this marshaller and passes
        // the extension check. The output is a maladie element wrapping the helper's content.
        ctx.startTag(0, "maladie");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_142(
                (NatureAssuranceMaladie) obj_v, ctx);
        ctx.endTag(0, "maladie");

        ctx.popNamespaces();
    }

}
