/*
 * Converts a ListePaiementPonctuelDto to and from the XML element listePaiementPonctuel through
 * the JiBX runtime. Reading runs from unmarshal into objectCurrent, which creates or reuses the
 * object, steps inside the element and lets JiBX_CriteresAdrMungeAdapter read its content. Writing
 * runs from marshal into objectLiteral, which wraps the adapter's output in the same element
 * inside a pushed namespace scope.
 */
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
 * JiBX object access for binding "ListePaiementsPonctuelsFactory".
 */
@SuppressWarnings("all")
public class JiBX_ListePaiementsPonctuelsListePaiementPonctuelDto_access implements IUnmarshaller,
    IMarshaller
{


    /**
     * Constructor.
     */
    public JiBX_ListePaiementsPonctuelsListePaiementPonctuelDto_access() {
        super();
    }

    /**
     * True only for the exact class name of ListePaiementPonctuelDto, so a subclass name gives
     * false; a null name throws NullPointerException because equals is called on it.
     */
    public final boolean isExtension(final String mapname) {
        if (!(mapname.equals("com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto"))) {
            return false;
        }
        return true;
    }

    /**
     * Only peeks at the parser: true when it stands at the start of listePaiementPonctuel with no
     * namespace, and nothing is consumed.
     */
    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {

        return ictx.isAt(null, "listePaiementPonctuel");
    }

    public final Object unmarshal(final Object old,
        final IUnmarshallingContext ictx) throws JiBXException {
        return this.objectCurrent(old, (UnmarshallingContext)ictx);
    }

    protected Object objectCurrent(Object done, final UnmarshallingContext ctx)
        throws JiBXException {

        // trying to unmarshal com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto as
        // listePaiementPonctuel
        if (done == null) {
            // With no object passed in, the adapter builds a fresh one; a non-null object is
            // filled in place instead.
            done =
                JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_311(
                    null, ctx);
        }
        ctx.parsePastStartTag(null, "listePaiementPonctuel");
        done =
            JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_313(
                (ListePaiementPonctuelDto) done, ctx);
        ctx.parsePastCurrentEndTag(null, "listePaiementPonctuel");
        return done;
    }

    public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
        // The namespace scope is opened before any tag is written and closed after the end tag, so
        // the whole element uses this binding's namespace definitions.
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListePaiementsPonctuelsFactory");
        this.objectLiteral(obj, (MarshallingContext)ictx);
        ictx.popNamespaces();
    }

    protected void objectLiteral(Object value, final MarshallingContext ctx)
        throws JiBXException {

        // trying to marshal com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto as
        // listePaiementPonctuel
        ListePaiementPonctuelDto obj = (ListePaiementPonctuelDto)value;
        // Namespace index 0 is the no-namespace slot, matching the null namespace used when
        // reading.
        ctx.startTag(0, "listePaiementPonctuel");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_266(obj, ctx);
        ctx.endTag(0, "listePaiementPonctuel");
    }
}
