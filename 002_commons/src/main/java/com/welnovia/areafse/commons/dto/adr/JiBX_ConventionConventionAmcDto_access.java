/*
 * Reads and writes ConventionAmcDto as the element convention through the JiBX runtime. This class
 * consumes or emits the element's own tags. Creating the object and reading or writing its
 * contents go through static methods of JiBX_CriteresAdrMungeAdapter, which unmarshal and marshal
 * call in the same position between the tags.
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
 * Binds ConventionAmcDto to the element convention, for reading and writing.
 */
public class JiBX_ConventionConventionAmcDto_access
    implements IUnmarshaller, IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        // Lets the runtime check that the parser is at a convention start tag before it calls
        // unmarshal.
        return ictx.isAt(null, "convention");
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto objx;
        if (obj == null) {
            // With no object supplied, a new one comes from the adapter; a supplied object is cast
            // and filled in place.
            objx = JiBX_CriteresAdrMungeAdapter.JiBX_Convention_JSF_newinstance_1_275(null, (UnmarshallingContext)ictx);
        } else {
            objx = (com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "convention");
        // Called after the start tag is passed and before the end tag is checked, so the adapter
        // sees only the children.
        objx = JiBX_CriteresAdrMungeAdapter.JiBX_Convention_unmarshal_1_337(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "convention");
        return objx;
    }


    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        // The namespace table of the referentiel JiBX_ConventionFactory stays pushed from the
        // start tag to the end tag.
        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.dto.referentiel.JiBX_ConventionFactory");
        com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto objx = (com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto)obj;
        ((MarshallingContext)ictx).startTag(0, "convention");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_223(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "convention");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapname) {
        // Matches only the full name of ConventionAmcDto.
        return
            mapname.equals("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto") ? true : false;
    }
}
