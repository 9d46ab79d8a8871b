package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.service.http.HTTPResponse;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Reads and writes the HTTPResponse element and its content, so one instance serves both
 * directions for this element name.
 */
public class JiBX_HTTPResponse_JSFHTTPResponse_access implements IUnmarshaller, IMarshaller
{
    
    
    //~ Constructors ===================================================================================================

    /**
     * Constructor.
     */
    public JiBX_HTTPResponse_JSFHTTPResponse_access() {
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
        // A null namespace means only an element named HTTPResponse with no namespace matches.
        return ictx.isAt(null, "HTTPResponse");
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
            // A null target means the caller has no object to fill, so a fresh instance is created
            // first.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_321((HTTPResponse) null, (UnmarshallingContext)ictx);
        }
        HTTPResponse newobj = (HTTPResponse) obj;
        ((UnmarshallingContext) ictx).parsePastStartTag(null, "HTTPResponse");
        // The start tag must already be consumed here, because the content reader works on the
        // children. The returned object is the one passed back, not necessarily newobj.
        HTTPResponse newobj1 = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_321((HTTPResponse) newobj, (UnmarshallingContext)ictx);
        ((UnmarshallingContext) ictx).parsePastCurrentEndTag(null, "HTTPResponse");
        return newobj1;
    }

    /**
     * Check for class extension.
     *
     * @param name class name object
     * @return <code>true</code> if extended class, <code>false</code> if not
     */

    public final boolean isExtension(String name) {
        // Only this exact class name counts as an extension; a subclass name returns false.
        if (!name.equals("com.welnovia.areafse.commons.service.http.HTTPResponse")) {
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
        // Every push must be matched by the pop below. If the content writer throws, the pop is
        // skipped and the context keeps the extra namespace level.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        HTTPResponse iobj = (HTTPResponse) obj;
        ((MarshallingContext)ictx).startTag(0, "HTTPResponse");
        // Child content is written between the start and end tags, so this call must stay between
        // them.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_274((HTTPResponse) iobj, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "HTTPResponse");
        ictx.popNamespaces();
    }
}
