/*
 * Handles the abstract NatureAssurance type in two ways. baseMarshal sends an object to the
 * marshaller of its runtime class, while marshal writes only the shared base content into whatever
 * element is already open.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssurance;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_HTTPResponseNatureAssurance_access implements IMarshaller, IAbstractMarshaller {

    public final boolean isExtension(String mapped) {
        return mapped.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance");
    }


    public final void baseMarshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        // obj must be non-null, because its runtime class name selects the marshaller.
        IMarshaller mrsh = ictx.getMarshaller(obj.getClass().getName());
        // Example: a NatureAssuranceSMG object gets the SMG marshaller, whose isExtension accepts
        // this name, so it writes an SMG element. A mapping that does not extend NatureAssurance
        // ends here with the exception.
        if (!mrsh.isExtension("com.welnovia.areafse.commons.dto.facture.NatureAssurance")) {
            throw new JiBXException("Mapping for type " + obj.getClass().getName() + " must extend abstract mapping for type com.welnovia.areafse.commons.dto.facture.NatureAssurance");
        }
        mrsh.marshal(obj, ictx);
    }


    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {

        MarshallingContext ctx = (MarshallingContext) ictx;
        ctx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory");
        Object obj_v = (Object) obj;
        // This method writes no element of its own. closeStartContent ends the parent element's
        // start tag so that the helper's content goes inside that parent.
        ctx.closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_141(
                (NatureAssurance) obj_v, ctx);

        ctx.popNamespaces();
    }

}
