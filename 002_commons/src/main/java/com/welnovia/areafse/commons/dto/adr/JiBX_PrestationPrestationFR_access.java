/*
 * Binds PrestationFR to the prestationFR element, with no namespace. It is the only concrete
 * candidate the abstract Prestation reader tries. Reading creates the object or reuses the one
 * passed in, then parses the start tag, delegates the body to a Prestation unmarshal helper on
 * JiBX_CriteresAdrMungeAdapter, and parses the end tag. Writing wraps a separate Facture marshal
 * helper in the same element.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_PrestationPrestationFR_access
    implements IUnmarshaller, IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        // The abstract Prestation mapping relies on this check, so it must stay in step with the
        // element name used in unmarshal and marshal.
        return ictx.isAt(null, "prestationFR");
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        com.welnovia.areafse.commons.dto.facture.PrestationFR objx;
        // With no target, the adapter's newinstance helper supplies the object; otherwise the
        // caller's object is cast to PrestationFR.
        if (obj == null) {
            objx = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_154(null, (UnmarshallingContext)ictx);
        } else {
            objx = (com.welnovia.areafse.commons.dto.facture.PrestationFR)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "prestationFR");
        // Reading goes through a Prestation helper, while writing below goes through a Facture
        // helper; the helper's returned object replaces objx.
        objx = JiBX_CriteresAdrMungeAdapter.JiBX_Prestation_unmarshal_1_208(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "prestationFR");
        return objx;
    }


    /**
     * The output order is namespace push, start tag, body from the helper, end tag, then namespace
     * pop.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory");
        com.welnovia.areafse.commons.dto.facture.PrestationFR objx = (com.welnovia.areafse.commons.dto.facture.PrestationFR)obj;
        ((MarshallingContext)ictx).startTag(0, "prestationFR");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_166(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "prestationFR");
        ictx.popNamespaces();
    }

    /**
     * Accepting Prestation lets the abstract mapping's baseMarshal write PrestationFR instances
     * through this class.
     */
    public final boolean isExtension(String mapname) {
        return
            mapname.equals("com.welnovia.areafse.commons.dto.facture.PrestationFR") ? true :
            mapname.equals("com.welnovia.areafse.commons.dto.facture.Prestation") ? true : false;
    }
}
