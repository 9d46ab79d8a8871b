/*
 * Maps a ListeCesiRapportDto to and from the XML element listeCesiRapport using the JiBX runtime,
 * under the ListeRapportCesiFactory binding. On input, unmarshal passes to objectCurrent, which
 * creates or reuses the object, enters the element, delegates content parsing to
 * JiBX_CriteresAdrMungeAdapter and leaves the element. On output, marshal pushes the binding's
 * namespaces, and objectLiteral writes the start tag, the adapter's content and the end tag before
 * marshal pops them.
 */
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
 * JiBX object access for binding "ListeRapportCesiFactory".
 */
@SuppressWarnings("all")
public class JiBX_ListeRapportCesiListeCesiRapportDto_access implements IUnmarshaller, IMarshaller
{


    /**
     * Constructor.
     */
    public JiBX_ListeRapportCesiListeCesiRapportDto_access() {
        super();
    }

    public final boolean isExtension(final String mapname) {
        // True only for the exact ListeCesiRapportDto class name; every other name returns false.
        if (!(mapname.equals("com.welnovia.areafse.commons.misc.ListeCesiRapportDto"))) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {

        // Tests only the current element name, in no namespace, without advancing the parser.
        return ictx.isAt(null, "listeCesiRapport");
    }

    public final Object unmarshal(final Object old, final IUnmarshallingContext ictx)
        throws JiBXException {
        return this.objectCurrent(old, (UnmarshallingContext)ictx);
    }

    protected Object objectCurrent(Object done, final UnmarshallingContext ctx)
        throws JiBXException {

        // trying to unmarshal com.welnovia.areafse.commons.misc.ListeCesiRapportDto as
        // listeCesiRapport
        if (done == null) {
            // A null old object means a new instance is made; otherwise the existing object is
            // reused and refilled.
            done =
                JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_newinstance_1_19(null, ctx);
        }
        // The start tag must be consumed before the adapter runs, since the adapter reads the
        // element's content rather than its wrapper.
        ctx.parsePastStartTag(null, "listeCesiRapport");
        done =
            JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_unmarshal_1_21(
                (ListeCesiRapportDto) done, ctx);
        ctx.parsePastCurrentEndTag(null, "listeCesiRapport");
        return done;
    }

    public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
        // Pushing and popping around objectLiteral keeps this binding's namespace declarations
        // limited to the one element written.
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeRapportCesiFactory");
        this.objectLiteral(obj, (MarshallingContext)ictx);
        ictx.popNamespaces();
    }

    protected void objectLiteral(Object value, final MarshallingContext ctx)
        throws JiBXException {

        // trying to marshal com.welnovia.areafse.commons.misc.ListeCesiRapportDto as
        // listeCesiRapport
        ListeCesiRapportDto obj = (ListeCesiRapportDto)value;
        ctx.startTag(0, "listeCesiRapport");
        JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_marshal_1_22(obj, ctx);
        ctx.endTag(0, "listeCesiRapport");
    }
}
