/*
 * Writes a ListeOrgaDestDto as a "listeOrganismes" element using the JiBX_ListeOrganismesFactory
 * namespace key. The class implements only IMarshaller, so reading is not available through it.
 * The same adapter helper also serves the JSF handler for this type.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeOrgaDestDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_ListeOrganismesListeOrgaDestDto_access implements IMarshaller {

    public JiBX_ListeOrganismesListeOrgaDestDto_access() {
    }

    public final boolean isExtension(String s) {
        return s.equals("com.welnovia.areafse.commons.misc.ListeOrgaDestDto") ? true : false;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeOrganismesFactory");
        ListeOrgaDestDto listeOrgaDestDto = (ListeOrgaDestDto)obj;
        MarshallingContext ictx = (MarshallingContext)ctx;
        ictx.startTag(0, "listeOrganismes");
        // The helper writes the list body; this class supplies only the surrounding tags.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_220(listeOrgaDestDto, (MarshallingContext)ctx);
        ictx.endTag(0, "listeOrganismes");
        ctx.popNamespaces();
    }
}
