package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Maps ListePaiementPonctuelDto to the element listePaiementPonctuel in both directions.
 */
public class JiBX_HTTPResponse_JSFListePaiementPonctuelDto_access implements IUnmarshaller, IMarshaller
{
    //~ Constructors ===================================================================================================

    /**
     * Constructor.
     */
    public JiBX_HTTPResponse_JSFListePaiementPonctuelDto_access() {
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
        // Only an element named listePaiementPonctuel without a namespace matches.
        return ictx.isAt(null, "listePaiementPonctuel");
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
            // When the caller passes null, a new instance is created to be filled.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_311((ListePaiementPonctuelDto) null, (UnmarshallingContext)ictx);
        }
        ListePaiementPonctuelDto newobj = (ListePaiementPonctuelDto) obj;
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "listePaiementPonctuel");
        // The start tag must already be consumed. The object returned here is the result, and it
        // may differ from newobj.
        ListePaiementPonctuelDto newobj1 = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_313((ListePaiementPonctuelDto) newobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "listePaiementPonctuel");
        return newobj1;
    }

    /**
     * Check for class extension.
     *
     * @param name class name object
     * @return <code>true</code> if extended class, <code>false</code> if not
     */

    public final boolean isExtension(String name) {
        // Returns true only for this exact fully qualified name; subclasses return false.
        if (!name.equals("com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto")) {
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
        // This push and the pop below form a pair. If the content writer throws, the pop is
        // skipped.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        ListePaiementPonctuelDto iobj = (ListePaiementPonctuelDto) obj;
        ((MarshallingContext)ictx).startTag(0, "listePaiementPonctuel");
        // Writes the children, so the call must stay between the start and end tags.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_266((ListePaiementPonctuelDto) iobj, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "listePaiementPonctuel");
        ictx.popNamespaces();
    }
}
