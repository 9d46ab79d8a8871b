/*
 * Writes a ListeTable1ForcageDto as a listeTable1Forcages element under the namespaces of
 * JiBX_ListeTable1ForcagesFactory, using the same body routine as the JSF accessor; it is a
 * marshaller only and cannot read the element back.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeTable1ForcageDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_ListeTable1ForcagesListeTable1ForcageDto_access implements IMarshaller
{

    //~ Méthodes --------------------------------------------------------------------------------------------------------

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException
    {
        MarshallingContext         mctx = (MarshallingContext) ctx;
        ListeTable1ForcageDto      listecorrepaysdto;

        // The pushed set backs namespace index 0 in the tags and must be popped after endTag.
        mctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeTable1ForcagesFactory");
        listecorrepaysdto             = (ListeTable1ForcageDto) obj;
        mctx.startTag(0, "listeTable1Forcages");

        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_222(listecorrepaysdto, mctx);
        mctx.endTag(0, "listeTable1Forcages");
        mctx.popNamespaces();
    }

    public final boolean isExtension(String classname)
    {
        // Only the exact ListeTable1ForcageDto class name gives true.
        if (!classname.equals("com.welnovia.areafse.commons.misc.ListeTable1ForcageDto")) {
            return false;
        } else {
            return true;
        }
    }
}
