package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeOrgaDestDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Maps ListeOrgaDestDto to the element listeOrganismes. The element name does not follow the class
 * name.
 */
public class JiBX_HTTPResponse_JSFListeOrgaDestDto_access implements IUnmarshaller, IMarshaller
{
    //~ Constructors ===================================================================================================

    /**
     * Constructor.
     */
    public JiBX_HTTPResponse_JSFListeOrgaDestDto_access() {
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
        // Matches listeOrganismes only when it has no namespace.
        return ictx.isAt(null, "listeOrganismes");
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
            // A fresh instance is created only when no target object is supplied.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_297((ListeOrgaDestDto) null, (UnmarshallingContext)ictx);
        }
        ListeOrgaDestDto newobj = (ListeOrgaDestDto) obj;
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "listeOrganismes");
        // Reads the children after the start tag. Its return value replaces newobj as the result.
        ListeOrgaDestDto newobj1 = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_299((ListeOrgaDestDto) newobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "listeOrganismes");
        return newobj1;
    }

    /**
     * Check for class extension.
     *
     * @param name class name object
     * @return <code>true</code> if extended class, <code>false</code> if not
     */

    public final boolean isExtension(String name) {
        // An exact comparison on the full class name, so subclasses give false.
        if (!name.equals("com.welnovia.areafse.commons.misc.ListeOrgaDestDto")) {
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
        // Must be balanced by the pop at the end of this method. An exception between them skips
        // the pop.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        ListeOrgaDestDto iobj = (ListeOrgaDestDto) obj;
        ((MarshallingContext)ictx).startTag(0, "listeOrganismes");
        // The children are written inside the element, so this call stays between startTag and
        // endTag.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_220((ListeOrgaDestDto) iobj, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "listeOrganismes");
        ictx.popNamespaces();
    }
}
