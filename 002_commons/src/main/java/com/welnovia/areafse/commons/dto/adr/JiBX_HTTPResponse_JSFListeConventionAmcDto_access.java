package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeConventionAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Maps ListeConventionAmcDto to the element listeConventions. The element name differs from the
 * class name, so both must change together.
 */
public class JiBX_HTTPResponse_JSFListeConventionAmcDto_access implements IUnmarshaller, IMarshaller
{
    //~ Constructors ===================================================================================================

    /**
     * Constructor.
     */
    public JiBX_HTTPResponse_JSFListeConventionAmcDto_access() {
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
        // The match is on the local name listeConventions with no namespace.
        return ictx.isAt(null, "listeConventions");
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
            // A fresh instance is only created when the caller passes no object to fill.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_300((ListeConventionAmcDto) null, (UnmarshallingContext)ictx);
        }
        ListeConventionAmcDto newobj = (ListeConventionAmcDto) obj;
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "listeConventions");
        // Runs after the start tag is consumed. Its return value, not newobj, is the unmarshalled
        // result.
        ListeConventionAmcDto newobj1 = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_302((ListeConventionAmcDto) newobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "listeConventions");
        return newobj1;
    }

    /**
     * Check for class extension.
     *
     * @param name class name object
     * @return <code>true</code> if extended class, <code>false</code> if not
     */

    public final boolean isExtension(String name) {
        // Only this exact class name returns true; any other name, including a subclass, returns
        // false.
        if (!name.equals("com.welnovia.areafse.commons.misc.ListeConventionAmcDto")) {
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
        // This push is paired with popNamespaces below. A failure in between skips the pop,
        // leaving an extra level on the context.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        ListeConventionAmcDto iobj = (ListeConventionAmcDto) obj;
        ((MarshallingContext)ictx).startTag(0, "listeConventions");
        // Content goes between the open and close tags, so this call must not be moved out of that
        // span.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_225((ListeConventionAmcDto) iobj, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "listeConventions");
        ictx.popNamespaces();
    }
}
