/*
 * Writes a ListeFichierSCOR as a "listeFichierSCOR" element. The class implements only
 * IMarshaller, so this type can be written to XML here but not read back through it. The content
 * between the tags comes from a JiBX_CriteresAdrMungeAdapter helper.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.cnda.ListeFichierSCOR;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_ListeFichierSCORListeFichierSCOR_access implements IMarshaller {

    public JiBX_ListeFichierSCORListeFichierSCOR_access() {
    }

    public final boolean isExtension(String s) {
        return s.equals("com.welnovia.areafse.commons.dto.cnda.ListeFichierSCOR") ? true : false;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.welnovia.areafse.commons.dto.cnda.JiBX_ListeFichierSCORFactory");
        // The cast requires a ListeFichierSCOR instance; any other object fails with
        // ClassCastException before anything is written.
        ListeFichierSCOR listeFichierSCOR = (ListeFichierSCOR)obj;
        MarshallingContext ictx = (MarshallingContext)ctx;
        ictx.startTag(0, "listeFichierSCOR");
        JiBX_CriteresAdrMungeAdapter.JiBX_ListeFichierSCOR_marshal_1_23(listeFichierSCOR, (MarshallingContext)ctx);
        ictx.endTag(0, "listeFichierSCOR");
        ctx.popNamespaces();
    }
}
