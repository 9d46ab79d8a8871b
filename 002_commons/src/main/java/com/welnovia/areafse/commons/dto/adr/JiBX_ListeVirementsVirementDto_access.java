/*
 * Reads and writes one VirementDto as a virement element through the JiBX runtime. unmarshal
 * creates the object through JiBX_CriteresAdrMungeAdapter only when none is passed in, then steps
 * past the start tag, lets an adapter routine fill it and steps past the end tag. marshal pushes
 * the namespaces of JiBX_ListeVirementsFactory, writes the start tag, lets an adapter routine
 * write the body, writes the end tag and pops. The reading and writing sides call different
 * adapter routines, so changing one does not change the other.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.VirementDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeVirementsVirementDto_access implements IUnmarshaller, IMarshaller
{

    //~ Méthodes --------------------------------------------------------------------------------------------------------

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException
    {
        // True only when the parser is on a virement start tag, looked up with a null namespace.
        return ctx.isAt(null, "virement");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException
    {
        UnmarshallingContext       uctx = (UnmarshallingContext) ctx;
        VirementDto                eacdto;
        VirementDto                newobj;

        newobj                        = ((VirementDto) (obj));

        // A supplied VirementDto is filled in place; null makes the adapter build a fresh one.
        if (obj == null) {
            obj                        = (VirementDto) JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_317(null,
                                                                                                                                uctx);
            newobj                    = ((VirementDto) (obj));
        }

        // Consuming the start tag before the adapter call and the end tag after it keeps the
        // parser on the element's boundaries.
        uctx.parsePastStartTag(null, "virement");
        eacdto                     = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_318(newobj,
                                                                                                           uctx);
        uctx.parsePastCurrentEndTag(null, "virement");

        return eacdto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException
    {
        MarshallingContext         mctx = (MarshallingContext) ctx;
        VirementDto                eacdto;

        // Index 0 in startTag and endTag refers to the namespaces pushed here; the push and the
        // pop must stay paired.
        mctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeVirementsFactory");
        eacdto                        = (VirementDto) obj;
        mctx.startTag(0, "virement");

        // The adapter writes only the element content, so the call has to stay between startTag
        // and endTag.
        JiBX_CriteresAdrMungeAdapter.JiBX_ListeVirements_marshal_1_447(eacdto, mctx);
        mctx.endTag(0, "virement");
        mctx.popNamespaces();
    }

    public final boolean isExtension(String classname)
    {
        // Only the exact VirementDto class name returns true.
        if (!classname.equals("com.welnovia.areafse.commons.dto.suivitp.VirementDto")) {
            return false;
        } else {
            return true;
        }
    }
}
