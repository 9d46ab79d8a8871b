/*
 * Reads and writes the abstract FormuleAMC type over XML by handing work to the concrete mappings
 * for FormuleFactureAMC and FormulePrestaAMC, which it looks up by class name in the JiBX context.
 * When reading with no target object, it lets whichever concrete mapping recognises the current
 * element build the object. When reading into an existing object, it hands that object to a helper
 * on JiBX_CriteresAdrMungeAdapter. Writing emits content inside a start tag the caller has already
 * opened. baseMarshal sends an object to the marshaller registered for its runtime class.
 */
package com.welnovia.areafse.commons.dto.adr;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_PrestationFormuleAMC_access
    implements IUnmarshaller, IMarshaller, IAbstractMarshaller
{

    /**
     * There is no element name of its own to test, so the result is true exactly when one of the
     * two concrete mappings recognises the current element.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        return ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC").isPresent(ictx) ||
            ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC").isPresent(ictx);
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        com.welnovia.areafse.commons.dto.sts.FormuleAMC objx;
        if (obj == null) {
            IUnmarshaller iu;
            iu = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC");
            // FormuleFactureAMC is tried before FormulePrestaAMC, so if both claimed the element,
            // the facture mapping would be used.
            if (!iu.isPresent(ictx)) {
                iu = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC");
                if (!iu.isPresent(ictx)) {
                    throw new JiBXException(
                        "Element " + ((UnmarshallingContext)ictx).currentNameString() +
                        " has no mapping that extends com.welnovia.areafse.commons.dto.sts.FormuleAMC");
                }
            }
            // The concrete unmarshaller parses its own start and end tags, so its result is
            // returned directly without further parsing here.
            obj = iu.unmarshal(null, ictx);
            return obj;
        } else {
            // For a caller-supplied object, the parser moves past the current event with next()
            // before the helper reads; the helper's return value is the result.
            objx = (com.welnovia.areafse.commons.dto.sts.FormuleAMC)obj;
            ((UnmarshallingContext)ictx).next();
            return JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_148(objx, (UnmarshallingContext)ictx);
        }
    }


    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory");
        com.welnovia.areafse.commons.dto.sts.FormuleAMC objx = (com.welnovia.areafse.commons.dto.sts.FormuleAMC)obj;
        ((MarshallingContext)ictx).closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_150(objx, (MarshallingContext)ictx);
        ictx.popNamespaces();
    }

    /**
     * Only the FormuleAMC name matches here; both concrete access classes also accept FormuleAMC,
     * and baseMarshal checks for that.
     */
    public final boolean isExtension(String mapname) {
        return
            mapname.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC") ? true : false;
    }

    /**
     * A FormulePrestaAMC instance, for example, resolves to its own marshaller, which accepts
     * FormuleAMC and so writes the object. A class whose mapping does not accept it raises
     * JiBXException, and a null obj fails at getClass.
     */
    public final void baseMarshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        IMarshaller im = ictx.getMarshaller(obj.getClass().getName());
        if (im.isExtension("com.welnovia.areafse.commons.dto.sts.FormuleAMC")) {
            im.marshal(obj, ictx);
        } else {
            throw new JiBXException("Mapping for type " + obj.getClass().getName() +
              " must extend abstract mapping for type com.welnovia.areafse.commons.dto.sts.FormuleAMC");
        }
    }
}
