/*
 * Handles a single RapportCesiDto as the XML element rapportCesi in the ListeRapportCesiFactory
 * binding, using JiBX. Reading calls objectCurrent, which makes or reuses the object, steps into
 * the element, lets JiBX_CriteresAdrMungeAdapter read the content and steps out again. Writing
 * calls objectLiteral inside a namespace scope that marshal opens and closes, and objectLiteral
 * puts the adapter's output between the start and end tags of rapportCesi.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.cesi.RapportCesiDto;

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
public class JiBX_ListeRapportCesiRapportCesiDto_access implements IUnmarshaller, IMarshaller
{


    /**
     * Constructor.
     */
    public JiBX_ListeRapportCesiRapportCesiDto_access() {
        super();
    }

    public final boolean isExtension(final String mapname) {
        // Exact match on the RapportCesiDto class name; a null argument throws
        // NullPointerException.
        if (!(mapname.equals("com.welnovia.areafse.commons.cesi.RapportCesiDto"))) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {

        // Peeks at whether the parser is at a rapportCesi start tag with no namespace; nothing is
        // consumed.
        return ictx.isAt(null, "rapportCesi");
    }

    public final Object unmarshal(final Object old, final IUnmarshallingContext ictx)
        throws JiBXException {
        return this.objectCurrent(old, (UnmarshallingContext)ictx);
    }

    protected Object objectCurrent(Object done, final UnmarshallingContext ctx)
        throws JiBXException {

        // trying to unmarshal com.welnovia.areafse.commons.cesi.RapportCesiDto as rapportCesi
        if (done == null) {
            done =
                JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_newinstance_1_18(null, ctx);
        }
        // Order matters here: start tag first, then content through the adapter, then the end tag,
        // so that the parser is left just after this element.
        ctx.parsePastStartTag(null, "rapportCesi");
        done =
            JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_unmarshal_1_18(
                (RapportCesiDto) done, ctx);
        ctx.parsePastCurrentEndTag(null, "rapportCesi");
        return done;
    }

    public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
        // The pushed namespace set belongs to the ListeRapportCesiFactory binding and is popped
        // once the element is complete.
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeRapportCesiFactory");
        this.objectLiteral(obj, (MarshallingContext)ictx);
        ictx.popNamespaces();
    }

    protected void objectLiteral(Object value, final MarshallingContext ctx)
        throws JiBXException {

        // trying to marshal com.welnovia.areafse.commons.cesi.RapportCesiDto as rapportCesi
        RapportCesiDto obj = (RapportCesiDto)value;
        ctx.startTag(0, "rapportCesi");
        JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_marshal_1_18(obj, ctx);
        ctx.endTag(0, "rapportCesi");
    }
}
