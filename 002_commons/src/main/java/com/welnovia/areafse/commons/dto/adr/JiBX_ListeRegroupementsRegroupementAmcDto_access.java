/*
 * Writes one RegroupementAmcDto as the XML element regroupement under the
 * ListeRegroupementsFactory binding through JiBX. Because the class implements only the marshaller
 * side, it can write this element but cannot read it. marshal pushes the binding's namespaces and
 * pops them after objectLiteral has written the start tag, the adapter content and the end tag.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX object access for binding "ListeRegroupementsFactory".
 */
@SuppressWarnings("all")
public class JiBX_ListeRegroupementsRegroupementAmcDto_access implements IMarshaller
{


    /**
     * Constructor.
     */
    public JiBX_ListeRegroupementsRegroupementAmcDto_access() {
        super();
    }

    public final boolean isExtension(final String mapname) {
        // Only the exact RegroupementAmcDto class name counts as a match.
        if (!(mapname.equals("com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto"))) {
            return false;
        }
        return true;
    }

    public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeRegroupementsFactory");
        this.objectLiteral(obj, (MarshallingContext)ictx);
        ictx.popNamespaces();
    }

    protected void objectLiteral(Object value, final MarshallingContext ctx)
        throws JiBXException {

        // trying to marshal
        // com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto as regroupement
        RegroupementAmcDto obj = (RegroupementAmcDto)value;
        // Namespace index 0 writes the tag with no namespace prefix.
        ctx.startTag(0, "regroupement");
        // The _JSF binding calls this same adapter method for regroupement, so the element content
        // written by the two bindings is identical.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_226(obj, ctx);
        ctx.endTag(0, "regroupement");
    }
}
