/*
 * Converts a ListeRetenuePonctuelleDto to and from the XML element listeRetenuePonctuelle through
 * JiBX, under the ListeRetenuesPonctuellesFactory binding. unmarshal hands off to objectCurrent,
 * which creates the object if none is supplied, steps inside the element, lets
 * JiBX_CriteresAdrMungeAdapter read the content and steps out. marshal opens the binding's
 * namespace scope and has objectLiteral write the element around the adapter's output, then closes
 * the scope.
 */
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
 * JiBX object access for binding "ListeRetenuesPonctuellesFactory".
 */
@SuppressWarnings("all")
public class JiBX_ListeRetenuesPonctuellesListeRetenuePonctuelleDto_access implements IUnmarshaller,
    IMarshaller
{


    /**
     * Constructor.
     */
    public JiBX_ListeRetenuesPonctuellesListeRetenuePonctuelleDto_access() {
        super();
    }

    public final boolean isExtension(final String mapname) {
        // True only for the exact ListeRetenuePonctuelleDto class name; a subclass name returns
        // false.
        if (!(mapname.equals("com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto"))) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {

        // Only inspects the parser position: true at a listeRetenuePonctuelle start tag with no
        // namespace.
        return ictx.isAt(null, "listeRetenuePonctuelle");
    }

    public final Object unmarshal(final Object old,
        final IUnmarshallingContext ictx) throws JiBXException {
        return this.objectCurrent(old, (UnmarshallingContext)ictx);
    }

    protected Object objectCurrent(Object done, final UnmarshallingContext ctx)
        throws JiBXException {

        // trying to unmarshal com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto as
        // listeRetenuePonctuelle
        if (done == null) {
            // A null old object leads to a new instance; a supplied object is refilled instead of
            // replaced.
            done =
                JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_314(
                    null, ctx);
        }
        ctx.parsePastStartTag(null, "listeRetenuePonctuelle");
        // Whatever the adapter returns becomes the result, so the caller should use the returned
        // object rather than the one passed in.
        done =
            JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_316(
                (ListeRetenuePonctuelleDto) done, ctx);
        ctx.parsePastCurrentEndTag(null, "listeRetenuePonctuelle");
        return done;
    }

    public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
        // Namespaces are pushed before writing and popped after the end tag, so the element is
        // written with this binding's namespace definitions.
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeRetenuesPonctuellesFactory");
        this.objectLiteral(obj, (MarshallingContext)ictx);
        ictx.popNamespaces();
    }

    protected void objectLiteral(Object value, final MarshallingContext ctx)
        throws JiBXException {

        // trying to marshal com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto as
        // listeRetenuePonctuelle
        ListeRetenuePonctuelleDto obj = (ListeRetenuePonctuelleDto)value;
        ctx.startTag(0, "listeRetenuePonctuelle");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_269(obj, ctx);
        ctx.endTag(0, "listeRetenuePonctuelle");
    }
}
