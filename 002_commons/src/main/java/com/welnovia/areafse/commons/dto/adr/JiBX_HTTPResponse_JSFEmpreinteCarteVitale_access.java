/*
 * Converts an EmpreinteCarteVitale to and from an empreinteCV element that has no namespace.
 * isPresent checks for the element, unmarshal turns it into an object, and marshal writes an
 * object out as the element. JiBX_CriteresAdrMungeAdapter handles the content and creates new
 * instances, while this class only manages the enclosing tags and the namespace scope.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFEmpreinteCarteVitale_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "empreinteCV");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // Only when obj is null is a fresh EmpreinteCarteVitale made; otherwise fields are read
        // into the given instance.
        if (obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCV_newinstance_1_65(null, (UnmarshallingContext)ictx);
        EmpreinteCarteVitale value;
        value = (EmpreinteCarteVitale)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // The element must be the current start tag with no namespace, or JiBXException is raised
        // before any content is read.
        ctx.parsePastStartTag(null, "empreinteCV");
        value = JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCV_unmarshal_1_68(value, ctx);
        ctx.parsePastCurrentEndTag(null, "empreinteCV");
        return value;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Must be balanced by popNamespaces after the end tag so that later elements see the same
        // namespace state.
        ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        EmpreinteCarteVitale value;
        value = (EmpreinteCarteVitale)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "empreinteCV");
        JiBX_CriteresAdrMungeAdapter.JiBX_EmpreinteCV_marshal_1_69(value, ctx);
        ctx.endTag(0, "empreinteCV");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String extString) {
        // Matches by exact string equality on the class name only.
        if (!extString.equals("com.welnovia.areafse.commons.dto.empreinte.vitale.EmpreinteCarteVitale"))
            return false;
        else
            return true;
    }

}
