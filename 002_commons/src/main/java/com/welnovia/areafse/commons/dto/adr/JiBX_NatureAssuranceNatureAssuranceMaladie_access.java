/*
 * Reads and writes a NatureAssuranceMaladie as a maladie element through the JiBX runtime.
 * unmarshal fills the object passed in, or one created by JiBX_CriteresAdrMungeAdapter when none
 * is given, between consuming the start and end tags. marshal pushes the namespaces of
 * JiBX_NatureAssuranceFactory, writes the start tag, lets an adapter routine write the body, then
 * writes the end tag and pops. It shares that factory with the accidentTravail accessor, and both
 * accept the NatureAssurance name in isExtension, so each also answers for that shared type. The
 * class holds no fields.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_NatureAssuranceNatureAssuranceMaladie_access implements IUnmarshaller, IMarshaller
{

    //~ Méthodes --------------------------------------------------------------------------------------------------------

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException
    {
        // True only when the parser is on a maladie start tag, looked up with a null namespace.
        return ctx.isAt(null, "maladie");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException
    {
        UnmarshallingContext       uctx = (UnmarshallingContext) ctx;
        NatureAssuranceMaladie     natassmaldto;
        NatureAssuranceMaladie     newobj;

        newobj                        = ((NatureAssuranceMaladie) (obj));

        // Only a null argument makes the adapter build a new NatureAssuranceMaladie; a given one
        // is reused.
        if (obj == null) {
            obj                        = (NatureAssuranceMaladie) JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_141(null,
                                                                                                                                uctx);
            newobj                    = ((NatureAssuranceMaladie) (obj));
        }

        // Consuming the start tag before the adapter call and the end tag after it keeps the
        // parser aligned with the element.
        uctx.parsePastStartTag(null, "maladie");
        natassmaldto               = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_142(newobj,
                                                                                                      uctx);
        uctx.parsePastCurrentEndTag(null, "maladie");

        // What the caller gets back is the adapter's return value, not the local newobj.
        return natassmaldto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException
    {
        MarshallingContext         mctx = (MarshallingContext) ctx;
        NatureAssuranceMaladie     natassmaldto;

        // Namespace index 0 in startTag and endTag refers to the set pushed here; the pop below
        // must match it.
        mctx.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_NatureAssuranceFactory");
        // An object that is not a NatureAssuranceMaladie makes this cast throw ClassCastException
        // before any output.
        natassmaldto                  = (NatureAssuranceMaladie) obj;
        mctx.startTag(0, "maladie");

        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_142(natassmaldto, mctx);
        mctx.endTag(0, "maladie");
        mctx.popNamespaces();
    }

    public final boolean isExtension(String classname)
    {
        // Returns true for NatureAssuranceMaladie or NatureAssurance; NatureAssuranceAT, like any
        // other name, gives false.
        if (!classname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceMaladie")
                && !classname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance")) {
            return false;
        } else {
            return true;
        }
    }
}
