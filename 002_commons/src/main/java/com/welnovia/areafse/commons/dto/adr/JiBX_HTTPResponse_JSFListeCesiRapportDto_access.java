package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeCesiRapportDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Maps ListeCesiRapportDto to the element listeCesiRapport in both directions.
 */
public class JiBX_HTTPResponse_JSFListeCesiRapportDto_access implements IUnmarshaller, IMarshaller
{
    //~ Constructors ===================================================================================================

    /**
     * Constructor.
     */
    public JiBX_HTTPResponse_JSFListeCesiRapportDto_access() {
        super();
    }

    //~ Methods ========================================================================================================

    /**
     * Check if current location maps to element.
     *
     * @param ictx unmarshalling context
     * @return <code>true</code> if match, <code>false</code> if not
     * @exception JiBXException on error in unmarshalling
     */

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The element must be named listeCesiRapport and have no namespace, or this returns false.
        return ictx.isAt(null, "listeCesiRapport");
    }

    /**
     * Unmarshal element.
     *
     * @param obj unmarshalled object
     * @param ictx unmarshalling context
     * @return object
     * @exception JiBXException on error in unmarshalling
     */

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            // A null target means nothing is being reused, so a fresh instance is created before
            // parsing.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_newinstance_1_19((ListeCesiRapportDto) null, (UnmarshallingContext)ictx);
        }
        ListeCesiRapportDto newobj = (ListeCesiRapportDto) obj;
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "listeCesiRapport");
        // The start tag must already be consumed before the content is read. The result of this
        // call is returned, not the original newobj, so a different instance may come back.
        ListeCesiRapportDto newobj1 = JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_unmarshal_1_21((ListeCesiRapportDto) newobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "listeCesiRapport");
        return newobj1;
    }

    /**
     * Check for class extension.
     *
     * @param name class name object
     * @return <code>true</code> if extended class, <code>false</code> if not
     */

    public final boolean isExtension(String name) {
        // Only an exact match on this fully qualified name returns true; subclasses do not match.
        if (!name.equals("com.welnovia.areafse.commons.misc.ListeCesiRapportDto")) {
           return false;
        }
        return true;
    }

    /**
     * Marshal element.
     *
     * @param obj object
     * @param ictx marshalling context
     * @exception JiBXException on error in marshalling
     */

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Pushed here and popped at the end. An exception from the content writer skips the pop
        // and leaves the context unbalanced.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        ListeCesiRapportDto iobj = (ListeCesiRapportDto) obj;
        ((MarshallingContext)ictx).startTag(0, "listeCesiRapport");
        // Writes the children and so must run after startTag and before endTag.
        JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_marshal_1_22((ListeCesiRapportDto) iobj, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "listeCesiRapport");
        ictx.popNamespaces();
    }
}
