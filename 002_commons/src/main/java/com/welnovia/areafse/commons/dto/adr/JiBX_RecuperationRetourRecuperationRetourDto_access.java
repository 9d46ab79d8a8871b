/*
 * Maps RecuperationRetourDto to and from the retour element, with no namespace, using
 * RecuperationRetour helpers on JiBX_CriteresAdrMungeAdapter for creating the instance, reading
 * the body and writing it. Unmarshalling consumes the start tag before the body and the end tag
 * after it. Marshalling brackets the element with the namespace set of the RecuperationRetour
 * factory.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_RecuperationRetourRecuperationRetourDto_access
    implements IUnmarshaller, IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        // The check is for the element name retour alone, so any element with that local name and
        // no namespace counts as present.
        return ictx.isAt(null, "retour");
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto objx;
        // A null target gets a new instance from the adapter; otherwise the caller's object is
        // reused and must be a RecuperationRetourDto.
        if (obj == null) {
            objx = JiBX_CriteresAdrMungeAdapter.JiBX_RecuperationRetour_newinstance_1_141(null, (UnmarshallingContext)ictx);
        } else {
            objx = (com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "retour");
        // The helper runs after the start tag is consumed and before the end tag, and may return a
        // different object, which is why objx is reassigned.
        objx = JiBX_CriteresAdrMungeAdapter.JiBX_RecuperationRetour_unmarshal_1_141(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "retour");
        return objx;
    }


    /**
     * The namespace push and pop enclose the whole retour element, so namespace state is the same
     * after the call as before.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.dto.extract.autres.JiBX_RecuperationRetourFactory");
        com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto objx = (com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto)obj;
        ((MarshallingContext)ictx).startTag(0, "retour");
        JiBX_CriteresAdrMungeAdapter.JiBX_RecuperationRetour_marshal_1_141(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "retour");
        ictx.popNamespaces();
    }

    /**
     * Only the RecuperationRetourDto name is accepted, so no base type can route objects here.
     */
    public final boolean isExtension(String mapname) {
        return
            mapname.equals("com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto") ? true : false;
    }
}
