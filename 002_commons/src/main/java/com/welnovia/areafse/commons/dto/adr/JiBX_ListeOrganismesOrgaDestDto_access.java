/*
 * Writes an OrgaDestDto as an "organisme" element using the JiBX_ListeOrganismesFactory namespace
 * key. The class implements only IMarshaller, so it supports output only. The body is written by
 * the adapter helper that the JSF handler for this type also uses.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_ListeOrganismesOrgaDestDto_access implements IMarshaller {

    public JiBX_ListeOrganismesOrgaDestDto_access() {
    }

    public final boolean isExtension(String s) {
        return s.equals("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto") ? true : false;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeOrganismesFactory");
        OrgaDestDto orgaDestDto = (OrgaDestDto)obj;
        MarshallingContext ictx = (MarshallingContext)ctx;
        ictx.startTag(0, "organisme");
        // Everything between the tags comes from this helper.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_214(orgaDestDto, (MarshallingContext)ctx);
        ictx.endTag(0, "organisme");
        ctx.popNamespaces();
    }
}
