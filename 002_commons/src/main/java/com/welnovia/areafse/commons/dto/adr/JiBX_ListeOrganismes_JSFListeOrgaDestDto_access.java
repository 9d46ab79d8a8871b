/*
 * Reads and writes a ListeOrgaDestDto as a "listeOrganismes" element. Output is identical in
 * structure to the write-only handler for the same type because both call the same adapter helper.
 * The only difference is the JiBX_ListeOrganismes_JSFFactory namespace key. This class adds
 * reading, which skips the start tag, lets the adapter fill the object and consumes the end tag.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeOrgaDestDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeOrganismes_JSFListeOrgaDestDto_access implements IUnmarshaller, IMarshaller {

    public JiBX_ListeOrganismes_JSFListeOrgaDestDto_access() {
    }

    public final boolean isExtension(String s) {
        return s.equals("com.welnovia.areafse.commons.misc.ListeOrgaDestDto") ? true : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches the same element name that marshal writes, so output from this class can be read
        // back by it.
        return ictx.isAt(null, "listeOrganismes");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if(obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_297(null, (UnmarshallingContext)ictx);
        ListeOrgaDestDto listeOrgaDestDto = (ListeOrgaDestDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "listeOrganismes");
        // The adapter's returned reference is kept, so the returned list may be a different
        // instance from the one passed in.
        listeOrgaDestDto = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_299(listeOrgaDestDto, (UnmarshallingContext)ictx);
        ctx.parsePastCurrentEndTag(null, "listeOrganismes");
        return listeOrgaDestDto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // Only this namespace key distinguishes the output from the write-only ListeOrganismes
        // handler.
        ctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeOrganismes_JSFFactory");
        ListeOrgaDestDto listeOrgaDestDto = (ListeOrgaDestDto)obj;
        MarshallingContext ictx = (MarshallingContext)ctx;
        ictx.startTag(0, "listeOrganismes");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_220(listeOrgaDestDto, (MarshallingContext)ctx);
        ictx.endTag(0, "listeOrganismes");
        ctx.popNamespaces();
    }
}
