/*
 * Maps FormuleFactureAMC to and from the formuleFactureAMC element, with no namespace. Reading
 * either creates a new instance or reuses the one passed in, then parses the start tag, lets a
 * helper on JiBX_CriteresAdrMungeAdapter read the body, and parses the end tag. Writing mirrors
 * that order inside a pushed and popped namespace set.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_PrestationFormuleFactureAMC_access
    implements IUnmarshaller, IMarshaller
{


    /**
     * The abstract FormuleAMC access class calls this first, so it decides whether this mapping is
     * chosen for the current element.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        return ictx.isAt(null, "formuleFactureAMC");
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC objx;
        // With a null target, a helper creates the instance; otherwise the caller's object is cast
        // and reused, and a wrong type raises ClassCastException.
        if (obj == null) {
            objx = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_150(null, (UnmarshallingContext)ictx);
        } else {
            objx = (com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "formuleFactureAMC");
        // The helper may return a different object, so objx is reassigned before the end tag is
        // consumed.
        objx = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_150(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "formuleFactureAMC");
        return objx;
    }


    /**
     * The namespaces are pushed before the start tag and popped after the end tag, which keeps
     * nested writes balanced.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory");
        com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC objx = (com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC)obj;
        ((MarshallingContext)ictx).startTag(0, "formuleFactureAMC");
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_151(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "formuleFactureAMC");
        ictx.popNamespaces();
    }

    /**
     * Accepting FormuleAMC as well lets the abstract mapping's baseMarshal route objects of this
     * class here.
     */
    public final boolean isExtension(String mapname) {
        return
            mapname.equals("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC") ? true :
            mapname.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC") ? true : false;
    }
}
