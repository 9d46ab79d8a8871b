/*
 * Reads and writes a single RegroupementAmcDto as the XML element regroupement under the
 * ListeRegroupements_JSFFactory binding through JiBX. objectCurrent consumes the start tag, has
 * JiBX_CriteresAdrMungeAdapter build or fill the object, then consumes the end tag. objectLiteral
 * emits the same element around the adapter's output, and marshal brackets that with the binding's
 * namespace scope. The class has no fields, so calls do not affect one another.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;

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
public class JiBX_ListeRegroupements_JSFRegroupementAmcDto_access implements IUnmarshaller,
    IMarshaller
{


    /**
     * Constructor.
     */
    public JiBX_ListeRegroupements_JSFRegroupementAmcDto_access() {
        super();
    }

    public final boolean isExtension(final String mapname) {
        // A name matches only when it equals the RegroupementAmcDto class name exactly.
        if (!(mapname.equals("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto"))) {
            return false;
        }
        return true;
    }

    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {

        // True when the parser is at a regroupement start tag with no namespace; nothing is
        // consumed.
        return ictx.isAt(null, "regroupement");
    }

    public final Object unmarshal(final Object old,
        final IUnmarshallingContext ictx) throws JiBXException {
        // The cast requires JiBX's own UnmarshallingContext; another implementation of the
        // interface fails with ClassCastException.
        return this.objectCurrent(old, (UnmarshallingContext)ictx);
    }

    protected Object objectCurrent(Object done, final UnmarshallingContext ctx)
        throws JiBXException {

        // trying to unmarshal
        // com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto as regroupement
        if (done == null) {
            done =
                JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_302(
                    null, ctx);
        }
        // The start tag is consumed before the adapter reads the content, and the end tag
        // afterwards, which leaves the parser positioned after the element.
        ctx.parsePastStartTag(null, "regroupement");
        done =
            JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_303(
                (RegroupementAmcDto) done, ctx);
        ctx.parsePastCurrentEndTag(null, "regroupement");
        return done;
    }

    public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeRegroupements_JSFFactory");
        this.objectLiteral(obj, (MarshallingContext)ictx);
        ictx.popNamespaces();
    }

    protected void objectLiteral(Object value, final MarshallingContext ctx)
        throws JiBXException {

        // trying to marshal
        // com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto as regroupement
        RegroupementAmcDto obj = (RegroupementAmcDto)value;
        ctx.startTag(0, "regroupement");
        // The writer here uses the same adapter method as the ListeRegroupementsFactory binding,
        // so the output matches apart from the namespace scope.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_226(obj, ctx);
        ctx.endTag(0, "regroupement");
    }
}
