/*
 * Serves the abstract AolAbstractPayload mapping for JiBX. It never handles a whole element
 * itself. When reading, it picks the concrete mapping, AolMsgRetour or ListeFichierReferentielDto,
 * for the incoming element. It also reads or writes the base-class content on behalf of those
 * concrete mappings, through static helpers on JiBX_CriteresAdrMungeAdapter.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolAbstractPayload;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_AolAbstractPayloadAolAbstractPayload_access implements IUnmarshaller, IMarshaller, IAbstractMarshaller
{

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller cmarsh;
        // AolMsgRetour is tried first; because of short-circuit evaluation,
        // ListeFichierReferentielDto is asked only when the first does not match.
        if ((cmarsh = ctx.getUnmarshaller("com.welnovia.areafse.commons.areaonline.AolMsgRetour")).isPresent(ctx) || (cmarsh = ctx.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeFichierReferentielDto")).isPresent(ctx)) {
            return true;
        }
        return false;
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        IUnmarshaller umarsh;
        AolAbstractPayload inst;
        if (obj == null) {
            IUnmarshaller cmarsh;
            // cmarsh ends up holding the unmarshaller whose isPresent succeeded, which is always
            // the first match in the order above.
            if ((cmarsh = ictx.getUnmarshaller("com.welnovia.areafse.commons.areaonline.AolMsgRetour")).isPresent(ictx) || (cmarsh = ictx.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeFichierReferentielDto")).isPresent(ictx)) {
                umarsh = cmarsh;
            } else {
                // Neither concrete mapping recognizes the current element, so reading stops with
                // an error naming that element.
                throw new JiBXException((new StringBuffer()).append((new StringBuffer()).append((new StringBuffer()).append("Element ").append(((UnmarshallingContext)ictx).currentNameString()).toString()).append(" has no mapping that extends ").toString()).append("com.welnovia.areafse.commons.areaonline.AolAbstractPayload").toString());
            }
            // The chosen concrete unmarshaller creates and fills the object itself, so the
            // base-content branch below is skipped here.
            return umarsh.unmarshal(null, ictx);
        }
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        inst = (AolAbstractPayload)obj;
        // With an instance supplied, a concrete mapping is asking for the base-class part, so the
        // parser advances one event before the base content is read into that instance.
        ctx.next();
        inst = (AolAbstractPayload)JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_unmarshal_1_10(inst, ctx);
        return inst;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_AolAbstractPayloadFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        AolAbstractPayload inst = (AolAbstractPayload)obj;
        // The start tag has already been opened by the calling concrete mapping, so this closes it
        // after the caller's attributes before writing the base content.
        ctx.closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_marshal_1_10(inst, ctx);
        ictx.popNamespaces();
    }

    public final boolean isExtension(String type) {
        String etype = "com.welnovia.areafse.commons.areaonline.AolAbstractPayload";
        // Only the exact AolAbstractPayload class name returns true.
        if (!type.equals(etype)) {
            return false;
        }
        return true;
    }

    public final void baseMarshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        // Picks the marshaller by the object's runtime class name; for an AolMsgRetour object that
        // is AolMsgRetour's marshaller, and it must report itself as an extension of
        // AolAbstractPayload, or an exception is thrown.
        String name = obj.getClass().getName();
        IMarshaller marsh = ctx.getMarshaller(name);
        if (!marsh.isExtension("com.welnovia.areafse.commons.areaonline.AolAbstractPayload")) {
            throw new JiBXException((new StringBuffer()).append((new StringBuffer()).append((new StringBuffer()).append("Mapping for type ").append(obj.getClass().getName()).toString()).append(" must extend abstract mapping for type ").toString()).append("com.welnovia.areafse.commons.areaonline.AolAbstractPayload").toString());
        } else {
            marsh.marshal(obj, ctx);
            return;
        }
    }
}
