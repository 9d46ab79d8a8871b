/*
 * Reads and writes the abstract Prestation type over XML, with PrestationFR as its only concrete
 * mapping, looked up by class name in the JiBX context. With no target object, reading fails
 * unless the PrestationFR mapping recognises the current element, and otherwise returns what that
 * mapping builds. With an existing object, it moves the parser forward and lets a helper on
 * JiBX_CriteresAdrMungeAdapter fill it. Writing emits content inside a start tag the caller
 * opened, and baseMarshal routes an object by its runtime class to a mapping that accepts
 * Prestation.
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

public class JiBX_PrestationPrestation_access
    implements IUnmarshaller, IMarshaller, IAbstractMarshaller
{

    /**
     * This type has no element of its own, so presence means only that the current element is
     * prestationFR as judged by the PrestationFR mapping.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {

        return ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.PrestationFR")
            .isPresent(ictx);
    }


    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {

        com.welnovia.areafse.commons.dto.facture.Prestation objx;
        if (obj == null) {
            IUnmarshaller iu;
            iu = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.PrestationFR");
            // If the current element is not prestationFR, this throws a JiBXException naming the
            // current element instead of returning null.
            if (!iu.isPresent(ictx)) {
                throw new JiBXException(
                    "Element " + ((UnmarshallingContext)ictx).currentNameString() +
                    " has no mapping that extends com.welnovia.areafse.commons.dto.facture.Prestation");
            }
            obj = iu.unmarshal(null, ictx);
            return obj;
        } else {
            // Reading into an existing object first calls next() to step past the current parse
            // event, then returns whatever the helper gives back.
            objx = (com.welnovia.areafse.commons.dto.facture.Prestation)obj;
            ((UnmarshallingContext)ictx).next();
            return JiBX_CriteresAdrMungeAdapter.JiBX_Prestation_unmarshal_1_206(objx, (UnmarshallingContext)ictx);
        }
    }


    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {

        ictx.pushNamespaces(
            "com.welnovia.areafse.commons.dto.facture.JiBX_PrestationFactory");
        com.welnovia.areafse.commons.dto.facture.Prestation objx = (com.welnovia.areafse.commons.dto.facture.Prestation)obj;
        ((MarshallingContext)ictx).closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_154(objx, (MarshallingContext)ictx);
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapname) {
        return
            mapname.equals("com.welnovia.areafse.commons.dto.facture.Prestation") ? true : false;
    }

    /**
     * For example, a PrestationFR instance resolves to its access class, whose isExtension accepts
     * Prestation, so it is written as a prestationFR element. A class whose mapping does not
     * accept Prestation raises JiBXException, and a null obj fails at getClass.
     */
    public final void baseMarshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        IMarshaller im = ictx.getMarshaller(obj.getClass().getName());
        if (im.isExtension("com.welnovia.areafse.commons.dto.facture.Prestation")) {
            im.marshal(obj, ictx);
        } else {
            throw new JiBXException("Mapping for type " + obj.getClass().getName() +
              " must extend abstract mapping for type com.welnovia.areafse.commons.dto.facture.Prestation");
        }
    }
}
