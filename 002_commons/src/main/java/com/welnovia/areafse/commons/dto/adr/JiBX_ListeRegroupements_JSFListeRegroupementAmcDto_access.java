/*
 * Reads and writes a ListeRegroupementAmcDto as the XML element listeRegroupements under the
 * ListeRegroupements_JSFFactory binding, using JiBX. Unlike the ListeRegroupementsFactory class
 * for the same type, this class also unmarshals. On input, objectCurrent creates or reuses the
 * object, enters the element, lets JiBX_CriteresAdrMungeAdapter fill it and leaves the element. On
 * output, objectLiteral writes the element around the adapter content, within the namespace scope
 * pushed by marshal.
 */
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
 * JiBX object access for binding "ListeRegroupements_JSFFactory".
 */
@SuppressWarnings("all")
public class JiBX_ListeRegroupements_JSFListeRegroupementAmcDto_access implements IUnmarshaller,
    IMarshaller
{


    /**
     * Constructor.
     */
    public JiBX_ListeRegroupements_JSFListeRegroupementAmcDto_access() {
        super();
    }

    public final boolean isExtension(final String mapname) {
        // True only for the exact ListeRegroupementAmcDto class name.
        if (!(mapname.equals("com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto"))) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {

        // Checks for listeRegroupements with no namespace at the current position, without moving
        // the parser.
        return ictx.isAt(null, "listeRegroupements");
    }

    public final Object unmarshal(final Object old,
        final IUnmarshallingContext ictx) throws JiBXException {
        return this.objectCurrent(old, (UnmarshallingContext)ictx);
    }

    protected Object objectCurrent(Object done, final UnmarshallingContext ctx)
        throws JiBXException {

        // trying to unmarshal com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto as
        // listeRegroupements
        if (done == null) {
            // A fresh object is built only when the caller passes null; otherwise the given object
            // is reused.
            done =
                JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_303(
                    null, ctx);
        }
        ctx.parsePastStartTag(null, "listeRegroupements");
        // The object returned by the adapter replaces done and becomes the result.
        done =
            JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_305(
                (ListeRegroupementAmcDto) done, ctx);
        ctx.parsePastCurrentEndTag(null, "listeRegroupements");
        return done;
    }

    public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
        // The namespace set pushed here is the _JSF factory's, even though the element content
        // comes from the same adapter method the non-JSF binding uses.
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeRegroupements_JSFFactory");
        this.objectLiteral(obj, (MarshallingContext)ictx);
        ictx.popNamespaces();
    }

    protected void objectLiteral(Object value, final MarshallingContext ctx)
        throws JiBXException {

        // trying to marshal com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto as
        // listeRegroupements
        ListeRegroupementAmcDto obj = (ListeRegroupementAmcDto)value;
        ctx.startTag(0, "listeRegroupements");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_228(obj, ctx);
        ctx.endTag(0, "listeRegroupements");
    }
}
