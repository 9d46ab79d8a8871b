/*
 * Writes a RechercheConventionAmcDto as a rechercheConventions element with no namespace, using a
 * helper on JiBX_CriteresAdrMungeAdapter for the body. Only marshalling is offered, since the
 * class implements IMarshaller but not IUnmarshaller.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_RechercheConventionsRechercheConventionAmcDto_access
    implements IMarshaller
{


    /**
     * The order is namespace push, start tag, helper body, end tag, then pop; an object of another
     * type fails at the cast before any output.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.misc.JiBX_RechercheConventionsFactory");
        com.welnovia.areafse.commons.misc.RechercheConventionAmcDto objx = (com.welnovia.areafse.commons.misc.RechercheConventionAmcDto)obj;
        ((MarshallingContext)ictx).startTag(0, "rechercheConventions");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_237(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "rechercheConventions");
        ictx.popNamespaces();
    }

    /**
     * Only the RechercheConventionAmcDto name is accepted; no base type is listed.
     */
    public final boolean isExtension(String mapname) {
        return
            mapname.equals("com.welnovia.areafse.commons.misc.RechercheConventionAmcDto") ? true : false;
    }
}
