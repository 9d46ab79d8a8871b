/*
 * Maps FormulePrestaAMC to and from the formulePrestaAMC element, with no namespace. It is the
 * second candidate the abstract FormuleAMC reader tries. Unmarshalling reuses or creates the
 * object, then consumes the start tag, the body through a helper on JiBX_CriteresAdrMungeAdapter,
 * and the end tag in that order. Marshalling wraps the helper's output in the same element.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_PrestationFormulePrestaAMC_access
    implements IUnmarshaller, IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        // The result is true only when the parser is at formulePrestaAMC; no other element name is
        // checked.
        return ictx.isAt(null, "formulePrestaAMC");
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC objx;
        // A null target means a fresh instance comes from the adapter helper; a non-null target
        // must already be a FormulePrestaAMC or the cast fails.
        if (obj == null) {
            objx = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_151(null, (UnmarshallingContext)ictx);
        } else {
            objx = (com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "formulePrestaAMC");
        // The start tag must already be consumed here so the helper begins at the element's
        // content; its returned object replaces objx.
        objx = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_151(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "formulePrestaAMC");
        return objx;
    }


    /**
     * The push and pop pair encloses the whole element, so namespace state is restored even for
     * nested children written by the helper.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory");
        com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC objx = (com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC)obj;
        ((MarshallingContext)ictx).startTag(0, "formulePrestaAMC");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_152(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "formulePrestaAMC");
        ictx.popNamespaces();
    }

    /**
     * Two names are accepted, the concrete class and its abstract base FormuleAMC, and any other
     * name is rejected.
     */
    public final boolean isExtension(String mapname) {
        return
            mapname.equals("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC") ? true :
            mapname.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC") ? true : false;
    }
}
