/*
 * Reads and writes CesiRapportDto as the element cesiRapport through the JiBX runtime. This class
 * handles the element's start and end tags, while object creation and the element contents are
 * delegated to static methods of JiBX_CriteresAdrMungeAdapter.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Binds CesiRapportDto to the element cesiRapport, for reading and writing.
 */
public class JiBX_CesiRapportCesiRapportDto_access
    implements IUnmarshaller, IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        // Tells the runtime, before it calls unmarshal, whether the parser stands on a cesiRapport
        // start tag.
        return ictx.isAt(null, "cesiRapport");
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        com.welnovia.areafse.commons.cesi.CesiRapportDto objx;
        if (obj == null) {
            // A null target gets a new instance from the adapter; otherwise the caller's object is
            // filled in place, and an object of another type fails the cast.
            objx = JiBX_CriteresAdrMungeAdapter.JiBX_CesiRapport_newinstance_1_18(null, (UnmarshallingContext)ictx);
        } else {
            objx = (com.welnovia.areafse.commons.cesi.CesiRapportDto)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "cesiRapport");
        // Runs between the two tag calls, so the adapter reads only the element's contents.
        objx = JiBX_CriteresAdrMungeAdapter.JiBX_CesiRapport_unmarshal_1_18(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "cesiRapport");
        return objx;
    }


    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        // The namespaces of JiBX_CesiRapportFactory are pushed for this element and popped after
        // its end tag.
        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.cesi.JiBX_CesiRapportFactory");
        com.welnovia.areafse.commons.cesi.CesiRapportDto objx = (com.welnovia.areafse.commons.cesi.CesiRapportDto)obj;
        ((MarshallingContext)ictx).startTag(0, "cesiRapport");
        JiBX_CriteresAdrMungeAdapter.JiBX_CesiRapport_marshal_1_18(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "cesiRapport");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapname) {
        // True only for the exact class name of CesiRapportDto.
        return
            mapname.equals("com.welnovia.areafse.commons.cesi.CesiRapportDto") ? true : false;
    }
}
