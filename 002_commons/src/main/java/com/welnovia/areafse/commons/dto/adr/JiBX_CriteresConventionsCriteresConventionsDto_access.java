/*
 * Maps CriteresConventionsDto to the element criteresConventions for the JiBX runtime, in both
 * directions. Reading consumes the start tag, hands the contents to JiBX_CriteresAdrMungeAdapter,
 * and then requires the matching end tag. Writing pushes the namespaces of the referentiel
 * JiBX_CriteresConventionsFactory, emits the element around the adapter's output, and pops them.
 * The same adapter also creates the object when the runtime supplies none.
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
 * Binds CriteresConventionsDto to the element criteresConventions, for reading and writing.
 */
public class JiBX_CriteresConventionsCriteresConventionsDto_access
    implements IUnmarshaller, IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        // Used by the runtime to see whether the next element is criteresConventions before it
        // asks for unmarshal.
        return ictx.isAt(null, "criteresConventions");
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto objx;
        if (obj == null) {
            // A null obj means a new CriteresConventionsDto from the adapter; any other object is
            // cast and reused.
            objx = JiBX_CriteresAdrMungeAdapter.JiBX_CriteresConventions_newinstance_1_337(null, (UnmarshallingContext)ictx);
        } else {
            objx = (com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "criteresConventions");
        // The adapter returns the object it filled, which is then returned once the end tag has
        // been passed.
        objx = JiBX_CriteresAdrMungeAdapter.JiBX_CriteresConventions_unmarshal_1_338(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "criteresConventions");
        return objx;
    }


    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        // Balanced by popNamespaces after the end tag, so the namespace stack is left as it was
        // found.
        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.dto.referentiel.JiBX_CriteresConventionsFactory");
        com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto objx = (com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto)obj;
        ((MarshallingContext)ictx).startTag(0, "criteresConventions");
        // Writes the contents between the start and end tags.
        JiBX_CriteresAdrMungeAdapter.JiBX_CriteresConventions_marshal_1_338(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "criteresConventions");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapname) {
        // True only for the full class name of CriteresConventionsDto, so any other mapping name
        // is not treated as an extension.
        return
            mapname.equals("com.welnovia.areafse.commons.dto.referentiel.CriteresConventionsDto") ? true : false;
    }
}
