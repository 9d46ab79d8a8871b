/*
 * Maps RapportCesiDto to and from the rapportCesi element, with no namespace, using
 * ListeRapportCesi helpers on JiBX_CriteresAdrMungeAdapter for creation and for the body. Reading
 * consumes the start tag, the body and the end tag in sequence. Writing emits the same element
 * inside the namespace set of the RapportCesi binding factory.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_RapportCesiRapportCesiDto_access
    implements IUnmarshaller, IMarshaller
{


    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        // The result is true only when the parser sits at a rapportCesi element, which tells the
        // caller whether to use this unmarshaller.
        return ictx.isAt(null, "rapportCesi");
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        com.welnovia.areafse.commons.cesi.RapportCesiDto objx;
        // A null target gets a new instance from the adapter; otherwise the supplied object is
        // reused, and it must be a RapportCesiDto or the cast fails.
        if (obj == null) {
            objx = JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_newinstance_1_18(null, (UnmarshallingContext)ictx);
        } else {
            objx = (com.welnovia.areafse.commons.cesi.RapportCesiDto)obj;
        }
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "rapportCesi");
        // The helper reads the element's content between the two tag calls, and its returned
        // object, not the original reference, is what this method returns.
        objx = JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_unmarshal_1_18(objx, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "rapportCesi");
        return objx;
    }


    /**
     * The namespace set of the RapportCesi factory is pushed before the element and popped after
     * it, so any enclosing binding's namespaces are restored.
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.cesi.JiBX_RapportCesiFactory");
        com.welnovia.areafse.commons.cesi.RapportCesiDto objx = (com.welnovia.areafse.commons.cesi.RapportCesiDto)obj;
        ((MarshallingContext)ictx).startTag(0, "rapportCesi");
        JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_marshal_1_18(objx, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "rapportCesi");
        ictx.popNamespaces();
    }

    /**
     * Only the exact RapportCesiDto class name is accepted, so there is no abstract base through
     * which this mapping can be reached.
     */
    public final boolean isExtension(String mapname) {
        return
            mapname.equals("com.welnovia.areafse.commons.cesi.RapportCesiDto") ? true : false;
    }
}
