/*
 * Reads and writes a single PaiementPonctuelDto as the XML element paiementPonctuel with JiBX.
 * objectCurrent handles reading: it supplies an object if none is given, moves past the start tag,
 * lets JiBX_CriteresAdrMungeAdapter fill the fields and then consumes the end tag. objectLiteral
 * handles writing: it emits the element around the adapter's field output, and marshal brackets
 * that with the ListePaiementsPonctuelsFactory namespace scope. The class has no fields, so
 * nothing carries over between calls.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX object access for binding "ListePaiementsPonctuelsFactory".
 */
@SuppressWarnings("all")
public class JiBX_ListePaiementsPonctuelsPaiementPonctuelDto_access implements IUnmarshaller,
    IMarshaller
{


    /**
     * Constructor.
     */
    public JiBX_ListePaiementsPonctuelsPaiementPonctuelDto_access() {
        super();
    }

    /**
     * A name matches only when it equals the PaiementPonctuelDto class name exactly.
     */
    public final boolean isExtension(final String mapname) {
        if (!(mapname.equals("com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto"))) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {

        return ictx.isAt(null, "paiementPonctuel");
    }

    public final Object unmarshal(final Object old,
        final IUnmarshallingContext ictx) throws JiBXException {
        // The cast ties this method to JiBX's own UnmarshallingContext; any other context
        // implementation fails with ClassCastException.
        return this.objectCurrent(old, (UnmarshallingContext)ictx);
    }

    protected Object objectCurrent(Object done, final UnmarshallingContext ctx)
        throws JiBXException {

        // trying to unmarshal com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto as
        // paiementPonctuel
        if (done == null) {
            done =
                JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_310(
                    null, ctx);
        }
        ctx.parsePastStartTag(null, "paiementPonctuel");
        // The adapter's return value replaces done, so the caller gets whatever object the adapter
        // hands back, not necessarily the one passed in.
        done =
            JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_311(
                (PaiementPonctuelDto) done, ctx);
        ctx.parsePastCurrentEndTag(null, "paiementPonctuel");
        return done;
    }

    public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListePaiementsPonctuelsFactory");
        this.objectLiteral(obj, (MarshallingContext)ictx);
        ictx.popNamespaces();
    }

    protected void objectLiteral(Object value, final MarshallingContext ctx)
        throws JiBXException {

        // trying to marshal com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto as
        // paiementPonctuel
        PaiementPonctuelDto obj = (PaiementPonctuelDto)value;
        ctx.startTag(0, "paiementPonctuel");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_264(obj, ctx);
        ctx.endTag(0, "paiementPonctuel");
    }
}
