package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Maps ListeRegroupementAmcDto to the element listeRegroupements. The element and class names
 * differ, so both must change together.
 */
public class JiBX_HTTPResponse_JSFListeRegroupementAmcDto_access implements IUnmarshaller, IMarshaller
{
    //~ Constructors ===================================================================================================

    /**
     * Constructor.
     */
    public JiBX_HTTPResponse_JSFListeRegroupementAmcDto_access() {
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
        // Only the element listeRegroupements with no namespace is accepted.
        return ictx.isAt(null, "listeRegroupements");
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
            // A new instance is made only if none is passed in to reuse.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_303((ListeRegroupementAmcDto) null, (UnmarshallingContext)ictx);
        }
        ListeRegroupementAmcDto newobj = (ListeRegroupementAmcDto) obj;
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "listeRegroupements");
        // Runs after the start tag is consumed. Its returned object, not newobj, is handed back to
        // the caller.
        ListeRegroupementAmcDto newobj1 = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_305((ListeRegroupementAmcDto) newobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "listeRegroupements");
        return newobj1;
    }

    /**
     * Check for class extension.
     *
     * @param name class name object
     * @return <code>true</code> if extended class, <code>false</code> if not
     */

    public final boolean isExtension(String name) {
        // Only an exact match on this class name returns true; subclasses do not match.
        if (!name.equals("com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto")) {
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
        // Paired with the popNamespaces call at the end. A failure while writing the content
        // leaves the context unbalanced.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        ListeRegroupementAmcDto iobj = (ListeRegroupementAmcDto) obj;
        ((MarshallingContext)ictx).startTag(0, "listeRegroupements");
        // Must sit between startTag and endTag because it writes the element's children.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_228((ListeRegroupementAmcDto) iobj, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "listeRegroupements");
        ictx.popNamespaces();
    }
}
