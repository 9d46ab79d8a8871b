/*
 * Reads and writes a NatureAssuranceAT as an accidentTravail element through the JiBX runtime.
 * Reading uses the object passed in or one created by JiBX_CriteresAdrMungeAdapter, consumes the
 * start tag, has an adapter routine fill the object, and consumes the end tag. Writing brackets
 * another adapter routine with the start and end tags inside a push and pop of the namespaces of
 * JiBX_NatureAssuranceFactory, the same factory the maladie accessor uses. isExtension accepts
 * both NatureAssuranceAT and NatureAssurance.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_NatureAssuranceNatureAssuranceAT_access implements IUnmarshaller, IMarshaller
{

    //~ Méthodes --------------------------------------------------------------------------------------------------------

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException
    {
        // True only when the parser sits on an accidentTravail start tag, looked up with a null
        // namespace.
        return ctx.isAt(null, "accidentTravail");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException
    {
        UnmarshallingContext uctx = (UnmarshallingContext) ctx;
        NatureAssuranceAT    natassatdto;
        NatureAssuranceAT    newobj;

        newobj = ((NatureAssuranceAT) (obj));

        // A supplied NatureAssuranceAT is filled in place; null makes the adapter create a new
        // one.
        if (obj == null) {
            obj = (NatureAssuranceAT) JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_143(null, uctx);
            newobj = ((NatureAssuranceAT) (obj));
        }

        // The adapter reads only the body, so the start tag is consumed first and the end tag
        // after the call.
        uctx.parsePastStartTag(null, "accidentTravail");
        natassatdto = JiBX_CriteresAdrMungeAdapter.JiBX_NatureAssurance_unmarshal_1_205(newobj, uctx);
        uctx.parsePastCurrentEndTag(null, "accidentTravail");

        return natassatdto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException
    {
        MarshallingContext mctx = (MarshallingContext) ctx;
        NatureAssuranceAT  natassatdto;

        // The pushed namespaces back index 0 in startTag and endTag until popNamespaces restores
        // the previous set.
        mctx.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_NatureAssuranceFactory");
        natassatdto = (NatureAssuranceAT) obj;
        mctx.startTag(0, "accidentTravail");

        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_144(natassatdto, mctx);
        mctx.endTag(0, "accidentTravail");
        mctx.popNamespaces();
    }

    public final boolean isExtension(String classname)
    {
        // True for either name: NatureAssuranceAT gives true, NatureAssurance gives true, and
        // NatureAssuranceMaladie, like any other name, gives false.
        if (!classname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssuranceAT")
                && !classname.equals("com.welnovia.areafse.commons.dto.facture.NatureAssurance")) {
            return false;
        } else {
            return true;
        }
    }
}
