/*
 * Reads and writes a ListeVirementDto as a listeVirement element through the JiBX runtime. Reading
 * uses the object passed in, or one made by JiBX_CriteresAdrMungeAdapter when none is given, and
 * has an adapter routine fill it between consuming the start and end tags. Writing emits the same
 * element around another adapter routine, bracketed by a push and pop of the namespaces of
 * JiBX_ListeVirementsFactory, which JiBX_ListeVirementsVirementDto_access also pushes for the
 * single virement element. The class holds no fields.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeVirementDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeVirementsListeVirementDto_access implements IUnmarshaller, IMarshaller
{

    //~ Méthodes --------------------------------------------------------------------------------------------------------

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException
    {
        // True only when the parser is at a listeVirement start tag, looked up with a null
        // namespace.
        return ctx.isAt(null, "listeVirement");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException
    {
        UnmarshallingContext       uctx = (UnmarshallingContext) ctx;
        ListeVirementDto           lisdto;
        ListeVirementDto           newobj;

        newobj                        = ((ListeVirementDto) (obj));

        // With null the adapter creates the ListeVirementDto; otherwise the caller's object is
        // filled in place.
        if (obj == null) {
            obj                        = (ListeVirementDto) JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_318(null,
                                                                                                                                 uctx);
            newobj                    = ((ListeVirementDto) (obj));
        }

        // The adapter reads only the element body, so the start tag has to be consumed first and
        // the end tag afterwards.
        uctx.parsePastStartTag(null, "listeVirement");
        lisdto                     = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_320(newobj,
                                                                                                           uctx);
        uctx.parsePastCurrentEndTag(null, "listeVirement");

        // The caller receives the adapter's return value rather than the local newobj.
        return lisdto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException
    {
        MarshallingContext         mctx = (MarshallingContext) ctx;
        ListeVirementDto           lisdto;

        // The pushed namespaces give index 0 its meaning in startTag and endTag; the pop after
        // endTag restores the caller's state.
        mctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeVirementsFactory");
        // An object of any other type makes this cast throw ClassCastException before any output.
        lisdto                        = (ListeVirementDto) obj;
        mctx.startTag(0, "listeVirement");

        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_273(lisdto, mctx);
        mctx.endTag(0, "listeVirement");
        mctx.popNamespaces();
    }

    public final boolean isExtension(String classname)
    {
        // Only the exact ListeVirementDto class name gives true.
        if (!classname.equals("com.welnovia.areafse.commons.misc.ListeVirementDto")) {
            return false;
        } else {
            return true;
        }
    }
}
