/*
 * Maps RegroupementAmcDto to and from the regroupement element, with no namespace. Creating,
 * reading and writing each go through a differently named helper on JiBX_CriteresAdrMungeAdapter.
 * Unmarshalling consumes the start tag, the body and the end tag in sequence. Marshalling writes
 * the same element inside the namespace set of the Regroupement factory.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_RegroupementRegroupementAmcDto_access
    implements IUnmarshaller, IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        // The result is true only when the parser is at a regroupement element; the caller uses it
        // to decide whether to call unmarshal.
        return ictx.isAt(null, "regroupement");
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto objx;
        // A null target gets its instance from the adapter's HTTPResponse_JSF newinstance helper;
        // otherwise the caller's object is cast to RegroupementAmcDto.
        if (obj == null) {
            objx = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_302(null, (UnmarshallingContext)ictx);
        } else {
            objx = (com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "regroupement");
        // The Regroupement helper reads the content between the consumed start tag and the end
        // tag, and its return value becomes the result.
        objx = JiBX_CriteresAdrMungeAdapter.JiBX_Regroupement_unmarshal_1_338(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "regroupement");
        return objx;
    }


    /**
     * The body is written by an HTTPResponse marshal helper, between the start and end tags and
     * inside the pushed namespace set.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.dto.referentiel.JiBX_RegroupementFactory");
        com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto objx = (com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto)obj;
        ((MarshallingContext)ictx).startTag(0, "regroupement");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_226(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "regroupement");
        ictx.popNamespaces();
    }

    /**
     * The exact RegroupementAmcDto name is the only one that matches.
     */
    public final boolean isExtension(String mapname) {
        return
            mapname.equals("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto") ? true : false;
    }
}
