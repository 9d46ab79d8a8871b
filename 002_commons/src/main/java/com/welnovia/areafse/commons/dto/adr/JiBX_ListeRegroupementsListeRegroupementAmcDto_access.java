/*
 * Writes a ListeRegroupementAmcDto as the XML element listeRegroupements under the
 * ListeRegroupementsFactory binding, using JiBX. Only the marshalling side is implemented, so this
 * class cannot read the element back. marshal opens the binding's namespace scope, and
 * objectLiteral writes the element around content produced by JiBX_CriteresAdrMungeAdapter.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX object access for binding "ListeRegroupementsFactory".
 */
@SuppressWarnings("all")
public class JiBX_ListeRegroupementsListeRegroupementAmcDto_access implements IMarshaller
{


    /**
     * Constructor.
     */
    public JiBX_ListeRegroupementsListeRegroupementAmcDto_access() {
        super();
    }

    public final boolean isExtension(final String mapname) {
        // True only for the exact ListeRegroupementAmcDto class name.
        if (!(mapname.equals("com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto"))) {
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

        // trying to marshal com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto as
        // listeRegroupements
        ListeRegroupementAmcDto obj = (ListeRegroupementAmcDto)value;
        ctx.startTag(0, "listeRegroupements");
        // The _JSF binding's writer for this element calls the same adapter method, so both
        // bindings produce the same element content.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_228(obj, ctx);
        ctx.endTag(0, "listeRegroupements");
    }
}
