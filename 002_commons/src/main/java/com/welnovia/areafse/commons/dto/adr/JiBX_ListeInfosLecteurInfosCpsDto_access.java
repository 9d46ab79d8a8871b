/*
 * Reads and writes an InfosCpsDto as an element named "CPx". Both directions wrap an adapter
 * helper between the element's own start and end tags. Writing uses the namespace key shared with
 * the other ListeInfosLecteur handlers. Reading and writing call helpers from differently named
 * adapter families, so a change to the inner content must be made on both sides.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeInfosLecteurInfosCpsDto_access implements IUnmarshaller, IMarshaller {

    public JiBX_ListeInfosLecteurInfosCpsDto_access() {
    }

    public final boolean isExtension(String s) {
        return s.equals("com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto") ? true : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Uses the exact, case-sensitive tag "CPx", which must match the name written in marshal.
        return ictx.isAt(null, "CPx");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if(obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_InfosCPS_newinstance_1_335(null, (UnmarshallingContext)ictx);
        InfosCpsDto infosCpsDto = (InfosCpsDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "CPx");
        infosCpsDto = JiBX_CriteresAdrMungeAdapter.JiBX_InfosCPS_unmarshal_1_335(infosCpsDto, (UnmarshallingContext)ictx);
        // Consumes the closing "CPx" tag after the helper has read the children, leaving the
        // parser just past this element.
        ctx.parsePastCurrentEndTag(null, "CPx");
        return infosCpsDto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeInfosLecteurFactory");
        InfosCpsDto infosCpsDto = (InfosCpsDto)obj;
        MarshallingContext ictx = (MarshallingContext)ctx;
        // Namespace index 0 is passed, so the tag is written under the first entry of the active
        // namespace set.
        ictx.startTag(0, "CPx");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_256(infosCpsDto, (MarshallingContext)ctx);
        ictx.endTag(0, "CPx");
        ctx.popNamespaces();
    }
}
