/*
 * Reads and writes an OrgaDestDto as an "organisme" element using the
 * JiBX_ListeOrganismes_JSFFactory namespace key. Writing calls the same adapter helper as the
 * write-only OrgaDestDto handler. Reading creates the object through the adapter if needed, then
 * delegates parsing between the start and end tags.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeOrganismes_JSFOrgaDestDto_access implements IUnmarshaller, IMarshaller {

    public JiBX_ListeOrganismes_JSFOrgaDestDto_access() {
    }

    public final boolean isExtension(String s) {
        return s.equals("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto") ? true : false;
    }

    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Checks for the "organisme" start tag so that callers reading a list can tell when the
        // entries end.
        return ictx.isAt(null, "organisme");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if(obj == null)
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_289(null, (UnmarshallingContext)ictx);
        OrgaDestDto orgaDestDto = (OrgaDestDto)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "organisme");
        // The parser must be left at this element's closing tag for the next line to succeed.
        orgaDestDto = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_290(orgaDestDto, (UnmarshallingContext)ictx);
        ctx.parsePastCurrentEndTag(null, "organisme");
        return orgaDestDto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeOrganismes_JSFFactory");
        OrgaDestDto orgaDestDto = (OrgaDestDto)obj;
        MarshallingContext ictx = (MarshallingContext)ctx;
        ictx.startTag(0, "organisme");
        // Shared with the write-only OrgaDestDto handler, so a change there also changes this
        // output.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_214(orgaDestDto, (MarshallingContext)ctx);
        ictx.endTag(0, "organisme");
        ctx.popNamespaces();
    }
}
