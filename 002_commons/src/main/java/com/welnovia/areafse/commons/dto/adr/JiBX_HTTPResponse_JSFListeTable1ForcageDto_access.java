/*
 * Reads and writes ListeTable1ForcageDto as a "listeTable1Forcages" XML element through the JiBX
 * runtime. This class only emits or consumes the surrounding tags and delegates the element body
 * to JiBX_CriteresAdrMungeAdapter helpers. isPresent reports whether the reader sits on that
 * element. marshal and unmarshal each bracket the helper call between tag handling.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeTable1ForcageDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFListeTable1ForcageDto_access implements
        IUnmarshaller, IMarshaller {

    public JiBX_HTTPResponse_JSFListeTable1ForcageDto_access() {
    }

    public final boolean isExtension(String mapped) {
        return mapped.equals(ListeTable1ForcageDto.class.getName());
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Only inspects the current start tag by local name with a null namespace argument, and
        // consumes no input.
        return ctx.isAt(null, "listeTable1Forcages");
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");

        // Any other object type fails here with ClassCastException before anything is written.
        ListeTable1ForcageDto target_ = (ListeTable1ForcageDto) obj;

        ctx.startTag(0, "listeTable1Forcages");
        com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
                .JiBX_HTTPResponse_marshal_1_222(target_, ctx);
        ctx.endTag(0, "listeTable1Forcages");
        ictx.popNamespaces();

    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;

        if (obj == null) {
            obj = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
                    .JiBX_HTTPResponse_JSF_newinstance_1_295((ListeTable1ForcageDto) obj, ctx);
        }

        ListeTable1ForcageDto target_ = (ListeTable1ForcageDto) obj;

        // Start tag, body, then end tag must be consumed in this order, or the end-tag check fails
        // on the wrong element.
        ctx.parsePastStartTag(null, "listeTable1Forcages");
        target_ = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_297(
                target_, ctx);
        ctx.parsePastCurrentEndTag(null, "listeTable1Forcages");
        return target_;

    }
}
