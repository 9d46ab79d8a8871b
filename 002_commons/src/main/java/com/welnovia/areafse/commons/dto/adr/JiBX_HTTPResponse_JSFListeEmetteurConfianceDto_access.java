package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Maps ListeEmetteurConfianceDto to the element listeEmetteursConfiance. The element name is
 * plural while the class is not, so the two must not be confused.
 */
public class JiBX_HTTPResponse_JSFListeEmetteurConfianceDto_access implements IUnmarshaller, IMarshaller
{
    //~ Constructors ===================================================================================================

    /**
     * Constructor.
     */
    public JiBX_HTTPResponse_JSFListeEmetteurConfianceDto_access() {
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
        // Only the element listeEmetteursConfiance with no namespace counts as present.
        return ictx.isAt(null, "listeEmetteursConfiance");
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
            // When no existing object is supplied, a new one is created to receive the parsed
            // content.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_290((ListeEmetteurConfianceDto) null, (UnmarshallingContext)ictx);
        }
        ListeEmetteurConfianceDto newobj = (ListeEmetteurConfianceDto) obj;
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "listeEmetteursConfiance");
        // The start tag is consumed first so this call sees only the children. The value it
        // returns becomes the result, and it may differ from newobj.
        ListeEmetteurConfianceDto newobj1 = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_294((ListeEmetteurConfianceDto) newobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "listeEmetteursConfiance");
        return newobj1;
    }

    /**
     * Check for class extension.
     *
     * @param name class name object
     * @return <code>true</code> if extended class, <code>false</code> if not
     */

    public final boolean isExtension(String name) {
        // The check is exact on the full class name; subclasses and other classes give false.
        if (!name.equals("com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto")) {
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
        // This push must be balanced by the pop at the end. If marshalling of the content throws,
        // that pop never runs.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        ListeEmetteurConfianceDto iobj = (ListeEmetteurConfianceDto) obj;
        ((MarshallingContext)ictx).startTag(0, "listeEmetteursConfiance");
        // Writes the children and must stay between startTag and endTag to keep the element well
        // formed.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_218((ListeEmetteurConfianceDto) iobj, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "listeEmetteursConfiance");
        ictx.popNamespaces();
    }
}
