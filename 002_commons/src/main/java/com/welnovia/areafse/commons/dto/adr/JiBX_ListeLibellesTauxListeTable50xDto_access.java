/*
 * Writes a ListeTable50xDto as a "listeLibellesTaux" element, so the element name differs from the
 * class name. The class implements only IMarshaller, so the element can be written but not read
 * through this class. A JiBX_CriteresAdrMungeAdapter helper supplies the content between the tags.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeTable50xDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_ListeLibellesTauxListeTable50xDto_access implements IMarshaller {

    public JiBX_ListeLibellesTauxListeTable50xDto_access() {
    }

    public final boolean isExtension(String s) {
        return s.equals("com.welnovia.areafse.commons.misc.ListeTable50xDto") ? true : false;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeLibellesTauxFactory");
        ListeTable50xDto listeTable50xDto = (ListeTable50xDto)obj;
        MarshallingContext ictx = (MarshallingContext)ctx;
        // The element name is fixed here and does not depend on the object's class.
        ictx.startTag(0, "listeLibellesTaux");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_234(listeTable50xDto, (MarshallingContext)ctx);
        ictx.endTag(0, "listeLibellesTaux");
        ctx.popNamespaces();
    }
}
