/*
 * Reads and writes an InfosLecteurDto as a "lecteur" element. Unmarshal creates the object through
 * the adapter if needed and skips the start tag. It then lets the adapter fill the object's fields
 * and consumes the end tag. Marshal mirrors this with startTag, an adapter call and endTag inside
 * a pushed namespace set.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeInfosLecteurInfosLecteurDto_access implements IUnmarshaller, IMarshaller {

    public JiBX_ListeInfosLecteurInfosLecteurDto_access() {
    }

    public final boolean isExtension(String s) {
        return s.equals("com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto") ? true : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks for the "lecteur" start tag with a null namespace argument, so the reader can
        // test for the element before calling unmarshal.
        return ictx.isAt(null, "lecteur");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if(obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_InfosLecteur_newinstance_1_335(null, (UnmarshallingContext)ictx);
        InfosLecteurDto infosLecteurDto = (InfosLecteurDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "lecteur");
        // The helper may return a different instance than the one passed in, so its result is what
        // gets returned.
        infosLecteurDto = JiBX_CriteresAdrMungeAdapter.JiBX_InfosLecteur_unmarshal_1_335(infosLecteurDto, (UnmarshallingContext)ictx);
        ctx.parsePastCurrentEndTag(null, "lecteur");
        return infosLecteurDto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // The namespace key is the same as for the reader list and CPS handlers, so these elements
        // are written with one namespace set.
        ctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeInfosLecteurFactory");
        InfosLecteurDto infosLecteurDto = (InfosLecteurDto)obj;
        MarshallingContext ictx = (MarshallingContext)ctx;
        ictx.startTag(0, "lecteur");
        // The helper writes everything between the tags, so the tags themselves must not be
        // written again there.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_257(infosLecteurDto, (MarshallingContext)ctx);
        ictx.endTag(0, "lecteur");
        ctx.popNamespaces();
    }
}
