/*
 * Reads and writes one RetenuePonctuelleDto as the XML element retenuePonctuelle under the
 * ListeRetenuesPonctuellesFactory binding using JiBX. On input, objectCurrent makes or reuses the
 * object, moves past the start tag, lets JiBX_CriteresAdrMungeAdapter read the fields and then
 * moves past the end tag. On output, objectLiteral writes the start tag, the adapter's field
 * output and the end tag, inside a namespace scope that marshal opens and closes.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX object access for binding "ListeRetenuesPonctuellesFactory".
 */
@SuppressWarnings("all")
public class JiBX_ListeRetenuesPonctuellesRetenuePonctuelleDto_access implements IUnmarshaller,
    IMarshaller
{


    /**
     * Constructor.
     */
    public JiBX_ListeRetenuesPonctuellesRetenuePonctuelleDto_access() {
        super();
    }

    public final boolean isExtension(final String mapname) {
        // Exact match on the RetenuePonctuelleDto class name; a null name throws
        // NullPointerException.
        if (!(mapname.equals("com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto"))) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {

        // Peeks for a retenuePonctuelle start tag with no namespace; the parser does not move.
        return ictx.isAt(null, "retenuePonctuelle");
    }

    public final Object unmarshal(final Object old,
        final IUnmarshallingContext ictx) throws JiBXException {
        // Works only with JiBX's own UnmarshallingContext because of the cast; any other
        // implementation throws ClassCastException.
        return this.objectCurrent(old, (UnmarshallingContext)ictx);
    }

    protected Object objectCurrent(Object done, final UnmarshallingContext ctx)
        throws JiBXException {

        // trying to unmarshal com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto as
        // retenuePonctuelle
        if (done == null) {
            done =
                JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_313(
                    null, ctx);
        }
        // Consuming the start tag first leaves the adapter at the element's content, and the later
        // end-tag step leaves the parser after the element.
        ctx.parsePastStartTag(null, "retenuePonctuelle");
        done =
            JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_314(
                (RetenuePonctuelleDto) done, ctx);
        ctx.parsePastCurrentEndTag(null, "retenuePonctuelle");
        return done;
    }

    public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeRetenuesPonctuellesFactory");
        this.objectLiteral(obj, (MarshallingContext)ictx);
        ictx.popNamespaces();
    }

    protected void objectLiteral(Object value, final MarshallingContext ctx)
        throws JiBXException {

        // trying to marshal com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto as
        // retenuePonctuelle
        RetenuePonctuelleDto obj = (RetenuePonctuelleDto)value;
        ctx.startTag(0, "retenuePonctuelle");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_267(obj, ctx);
        ctx.endTag(0, "retenuePonctuelle");
    }
}
