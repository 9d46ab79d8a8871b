/*
 * Reads and writes a ListeTable1ForcageDto as a listeTable1Forcages element through the JiBX
 * runtime. On reading, the adapter routine fills either the object passed in or one it creates,
 * between consuming the start and end tags. On writing, the namespaces of the JSF factory are
 * pushed, the element is opened, the adapter writes the body, and the element is closed before the
 * pop. JiBX_ListeTable1ForcagesListeTable1ForcageDto_access writes the same tag with the same
 * adapter routine but under another namespace factory, and it has no reading side.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeTable1ForcageDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeTable1Forcage_JSFListeTable1ForcageDto_access implements IUnmarshaller, IMarshaller
{

    //~ Méthodes --------------------------------------------------------------------------------------------------------

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException
    {
        // True only when the parser is on a listeTable1Forcages start tag, looked up with a null
        // namespace.
        return ctx.isAt(null, "listeTable1Forcages");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException
    {
        UnmarshallingContext       uctx = (UnmarshallingContext) ctx;
        ListeTable1ForcageDto      cumuldto;
        ListeTable1ForcageDto      newobj;

        newobj                        = ((ListeTable1ForcageDto) (obj));

        // With null the adapter builds the instance; a supplied ListeTable1ForcageDto is filled in
        // place instead.
        if (obj == null) {
            obj                        = (ListeTable1ForcageDto) JiBX_CriteresAdrMungeAdapter
                                            .JiBX_HTTPResponse_JSF_newinstance_1_295(null,
                                                                                     uctx);
            newobj                    = ((ListeTable1ForcageDto) (obj));
        }

        // Start tag first, body second, end tag last: the adapter expects to read only the
        // element's content.
        uctx.parsePastStartTag(null, "listeTable1Forcages");
        cumuldto                   = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_297(newobj,
                                                                                                        uctx);
        uctx.parsePastCurrentEndTag(null, "listeTable1Forcages");

        return cumuldto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException
    {
        MarshallingContext         mctx = (MarshallingContext) ctx;
        ListeTable1ForcageDto      cumuldto;

        // This push selects the namespaces used by index 0 below; swapping in another factory name
        // changes how the tag is written.
        mctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeTable1Forcage_JSFFactory");
        cumuldto                      = (ListeTable1ForcageDto) obj;
        mctx.startTag(0, "listeTable1Forcages");

        // Same body routine as the non-JSF list accessor, so both write identical content inside
        // the element.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_222(cumuldto, mctx);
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
