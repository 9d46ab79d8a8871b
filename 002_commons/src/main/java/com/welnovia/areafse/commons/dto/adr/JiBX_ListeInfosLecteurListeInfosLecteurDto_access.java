/*
 * Reads and writes a ListeInfosLecteurDto as a "listeLecteurs" element. This is the outer element
 * for the reader handlers in this group. Its adapter helpers handle the list content between the
 * tags this class writes and consumes. Unmarshal uses different numbered helpers for creating the
 * object and for filling it. Marshal uses its own helper.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeInfosLecteurDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeInfosLecteurListeInfosLecteurDto_access implements IUnmarshaller, IMarshaller {

    public JiBX_ListeInfosLecteurListeInfosLecteurDto_access() {
    }

    public final boolean isExtension(String s) {
        return s.equals("com.welnovia.areafse.commons.misc.ListeInfosLecteurDto") ? true : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // The tag here must match the one written in marshal, or output written by this class
        // could not be read back through it.
        return ictx.isAt(null, "listeLecteurs");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if(obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_ListeInfosLecteur_newinstance_1_335(null, (UnmarshallingContext)ictx);
        ListeInfosLecteurDto listeInfosLecteurDto = (ListeInfosLecteurDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "listeLecteurs");
        // All parsing between the start and end tags is delegated, so the parser must end on this
        // element's closing tag or the next call fails with JiBXException.
        listeInfosLecteurDto = JiBX_CriteresAdrMungeAdapter.JiBX_ListeInfosLecteur_unmarshal_1_337(listeInfosLecteurDto, (UnmarshallingContext)ictx);
        ctx.parsePastCurrentEndTag(null, "listeLecteurs");
        return listeInfosLecteurDto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // Push and pop bracket the whole element so the caller's namespace set is restored
        // afterwards.
        ctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeInfosLecteurFactory");
        ListeInfosLecteurDto listeInfosLecteurDto = (ListeInfosLecteurDto)obj;
        MarshallingContext ictx = (MarshallingContext)ctx;
        ictx.startTag(0, "listeLecteurs");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_259(listeInfosLecteurDto, (MarshallingContext)ctx);
        ictx.endTag(0, "listeLecteurs");
        ctx.popNamespaces();
    }
}
