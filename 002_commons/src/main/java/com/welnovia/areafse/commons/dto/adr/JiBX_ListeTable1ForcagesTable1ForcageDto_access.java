/*
 * Writes one Table1ForcageDto as a table1Forcage element under the namespaces of
 * JiBX_ListeTable1ForcagesFactory, delegating the body to the same adapter routine as the JSF
 * accessor; it implements marshalling only.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_ListeTable1ForcagesTable1ForcageDto_access implements IMarshaller
{

    //~ Méthodes --------------------------------------------------------------------------------------------------------

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException
    {
        MarshallingContext         mctx = (MarshallingContext) ctx;
        Table1ForcageDto           eacdto;

        mctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeTable1ForcagesFactory");
        eacdto                        = (Table1ForcageDto) obj;
        mctx.startTag(0, "table1Forcage");

        // The adapter writes the body between the tags, so the order push, startTag, body, endTag,
        // pop must be kept.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_215(eacdto, mctx);
        mctx.endTag(0, "table1Forcage");
        mctx.popNamespaces();
    }

    public final boolean isExtension(String classname)
    {
        // Only the exact Table1ForcageDto class name returns true.
        if (!classname.equals("com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto")) {
            return false;
        } else {
            return true;
        }
    }
}
