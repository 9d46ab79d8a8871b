package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Maps ListeRetenuePonctuelleDto to the element listeRetenuePonctuelle in both directions.
 */
public class JiBX_HTTPResponse_JSFListeRetenuePonctuelleDto_access implements IUnmarshaller, IMarshaller
{
    //~ Constructors ===================================================================================================

    /**
     * Constructor.
     */
    public JiBX_HTTPResponse_JSFListeRetenuePonctuelleDto_access() {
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
        // Matches only listeRetenuePonctuelle with no namespace; a namespaced element of the same
        // name gives false.
        return ictx.isAt(null, "listeRetenuePonctuelle");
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
            // A fresh instance is created only when the caller supplies no object to fill.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_314((ListeRetenuePonctuelleDto) null, (UnmarshallingContext)ictx);
        }
        ListeRetenuePonctuelleDto newobj = (ListeRetenuePonctuelleDto) obj;
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "listeRetenuePonctuelle");
        // The start tag is consumed before this call reads the children. The result it returns may
        // be a different instance from newobj.
        ListeRetenuePonctuelleDto newobj1 = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_316((ListeRetenuePonctuelleDto) newobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "listeRetenuePonctuelle");
        return newobj1;
    }

    /**
     * Check for class extension.
     *
     * @param name class name object
     * @return <code>true</code> if extended class, <code>false</code> if not
     */

    public final boolean isExtension(String name) {
        // The check is exact on the full class name, so subclasses return false.
        if (!name.equals("com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto")) {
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
        // Every push needs the matching pop at the end. An exception from the content writer skips
        // that pop.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        ListeRetenuePonctuelleDto iobj = (ListeRetenuePonctuelleDto) obj;
        ((MarshallingContext)ictx).startTag(0, "listeRetenuePonctuelle");
        // Writes the children inside the element, so it must stay between startTag and endTag.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_269((ListeRetenuePonctuelleDto) iobj, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "listeRetenuePonctuelle");
        ictx.popNamespaces();
    }
}
