/*
 * Binds CriteresAdr to the element criteresAdr in both directions for the JiBX runtime. Unmarshal
 * passes the start tag, lets JiBX_CriteresAdrMungeAdapter create or fill the object, then checks
 * the end tag. Marshal mirrors this, wrapping the adapter's output in the element and the
 * namespaces of JiBX_CriteresAdrFactory.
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
 * Binds CriteresAdr to the element criteresAdr, for reading and writing.
 */
public class JiBX_CriteresAdrCriteresAdr_access
    implements IUnmarshaller, IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        // True when the parser is positioned on a criteresAdr start tag.
        return ictx.isAt(null, "criteresAdr");
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        com.welnovia.areafse.commons.dto.adr.CriteresAdr objx;
        if (obj == null) {
            // The adapter builds the object only when none is passed in; a passed object must be a
            // CriteresAdr, or the cast throws ClassCastException.
            objx = JiBX_CriteresAdrMungeAdapter.JiBX_CriteresAdr_newinstance_1_0(null, (UnmarshallingContext)ictx);
        } else {
            objx = (com.welnovia.areafse.commons.dto.adr.CriteresAdr)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "criteresAdr");
        // The start tag has already been consumed here, and the end tag is expected right after
        // the adapter returns.
        objx = JiBX_CriteresAdrMungeAdapter.JiBX_CriteresAdr_unmarshal_1_0(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "criteresAdr");
        return objx;
    }


    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        // Pushed before the start tag and popped after the end tag, so the element is written with
        // this factory's namespaces.
        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrFactory");
        com.welnovia.areafse.commons.dto.adr.CriteresAdr objx = (com.welnovia.areafse.commons.dto.adr.CriteresAdr)obj;
        ((MarshallingContext)ictx).startTag(0, "criteresAdr");
        JiBX_CriteresAdrMungeAdapter.JiBX_CriteresAdr_marshal_1_0(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "criteresAdr");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapname) {
        // Answers true only when mapname is the full class name of CriteresAdr.
        return
            mapname.equals("com.welnovia.areafse.commons.dto.adr.CriteresAdr") ? true : false;
    }
}
