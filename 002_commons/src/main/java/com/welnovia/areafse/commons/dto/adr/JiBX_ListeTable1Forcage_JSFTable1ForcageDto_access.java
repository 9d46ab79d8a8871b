/*
 * Reads and writes one Table1ForcageDto as a table1Forcage element through the JiBX runtime.
 * Reading optionally creates the object through JiBX_CriteresAdrMungeAdapter, steps past the start
 * tag, lets an adapter routine fill it from the body, and steps past the end tag. Writing pushes
 * the JSF factory's namespaces, emits the start tag, lets an adapter routine write the body, emits
 * the end tag and pops. JiBX_ListeTable1ForcagesTable1ForcageDto_access writes the same element
 * with the same body routine under another factory, without a reading side.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeTable1Forcage_JSFTable1ForcageDto_access implements IUnmarshaller, IMarshaller
{

    //~ Méthodes --------------------------------------------------------------------------------------------------------

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException
    {
        // True only when the parser sits on a table1Forcage start tag, looked up with a null
        // namespace.
        return ctx.isAt(null, "table1Forcage");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException
    {
        UnmarshallingContext       uctx = (UnmarshallingContext) ctx;
        Table1ForcageDto           cumuldto;
        Table1ForcageDto           newobj;

        newobj                        = ((Table1ForcageDto) (obj));

        // A supplied Table1ForcageDto is reused; only null makes the adapter create a new
        // instance.
        if (obj == null) {
            obj                        = (Table1ForcageDto) JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_294(null,
                                                                                                                                  uctx);
            newobj                    = ((Table1ForcageDto) (obj));
        }

        // Consuming the start tag before the adapter call and the end tag after it keeps the
        // parser aligned with the element boundaries.
        uctx.parsePastStartTag(null, "table1Forcage");
        cumuldto                   = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_295(newobj,
                                                                                                        uctx);
        uctx.parsePastCurrentEndTag(null, "table1Forcage");

        return cumuldto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException
    {
        MarshallingContext         mctx = (MarshallingContext) ctx;
        Table1ForcageDto           cumuldto;

        // The namespaces pushed here back namespace index 0 in startTag and endTag.
        mctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeTable1Forcage_JSFFactory");
        cumuldto                      = (Table1ForcageDto) obj;
        mctx.startTag(0, "table1Forcage");

        // The adapter writes only what lies between the tags, so the call must stay after startTag
        // and before endTag.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_215(cumuldto, mctx);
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
