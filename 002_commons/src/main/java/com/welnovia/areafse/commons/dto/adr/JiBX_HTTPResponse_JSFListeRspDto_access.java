/*
 * Converts ListeRspDto objects to and from a "listeRsp" XML element for the JiBX runtime. The
 * element's content is handled by static helpers on JiBX_CriteresAdrMungeAdapter. isExtension and
 * isPresent let the runtime decide whether this handler applies. marshal writes the element, and
 * unmarshal reads it back into a new or caller-supplied object.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeRspDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFListeRspDto_access implements
        IUnmarshaller, IMarshaller {

    public JiBX_HTTPResponse_JSFListeRspDto_access() {
    }

    public final boolean isExtension(String mapped) {
        // Exact string comparison, so only ListeRspDto itself matches, not a subclass name; a null
        // mapped throws NullPointerException.
        return mapped.equals(ListeRspDto.class.getName());
    }

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "listeRsp");
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        // The namespace set registered under this factory name is pushed before the start tag and
        // popped after the end tag, so it covers the whole element.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");

        ListeRspDto target_ = (ListeRspDto) obj;

        ctx.startTag(0, "listeRsp");
        com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
                .JiBX_HTTPResponse_marshal_1_270(target_, ctx);
        ctx.endTag(0, "listeRsp");
        ictx.popNamespaces();

    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;

        // A null obj makes the helper build a fresh instance; a non-null obj is filled in place
        // instead.
        if (obj == null) {
            obj = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
                    .JiBX_HTTPResponse_JSF_newinstance_1_316((ListeRspDto) obj, ctx);
        }

        ListeRspDto target_ = (ListeRspDto) obj;

        ctx.parsePastStartTag(null, "listeRsp");
        target_ = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_317(
                target_, ctx);
        ctx.parsePastCurrentEndTag(null, "listeRsp");
        return target_;

    }
}
