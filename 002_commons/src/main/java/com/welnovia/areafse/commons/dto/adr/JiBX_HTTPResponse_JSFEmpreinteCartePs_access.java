/*
 * Converts an EmpreinteCartePs to and from an empreinteCPS element that has no namespace.
 * unmarshal and marshal follow the same order: open the element, delegate its content to
 * JiBX_CriteresAdrMungeAdapter, then close the element. isPresent lets a caller check for the
 * element before committing to unmarshal, which fails on any other tag.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFEmpreinteCartePs_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "empreinteCPS");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // Builds an empty EmpreinteCartePs through the adapter only when the caller supplies none;
        // a supplied instance is reused.
        if (obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCPS_newinstance_1_59(null, (UnmarshallingContext)ictx);
        EmpreinteCartePs value;
        value = (EmpreinteCartePs)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "empreinteCPS");
        // The adapter's return value replaces value, so the object returned here is whatever the
        // adapter hands back.
        value = JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCPS_unmarshal_1_63(value, ctx);
        ctx.parsePastCurrentEndTag(null, "empreinteCPS");
        return value;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Pushed before any tag is written and popped after the end tag, keeping the namespace
        // scope to this one element.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        EmpreinteCartePs value;
        value = (EmpreinteCartePs)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "empreinteCPS");
        JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCPS_marshal_1_65(value, ctx);
        ctx.endTag(0, "empreinteCPS");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String extString) {
        // Any string other than the exact EmpreinteCartePs class name gives false.
        if (!extString.equals("com.welnovia.areafse.commons.dto.empreinte.cps.EmpreinteCartePs"))
            return false;
        else
            return true;
    }

}
