/*
 * Serves as the abstract mapping for FormuleAMC and dispatches to the mappings for
 * FormuleFactureAMC and FormulePrestaAMC. Presence checks and unmarshalling without an object ask
 * the runtime for those two unmarshallers in a fixed order, facture first, and use the first whose
 * element is current. When an object is supplied, it reads only the shared base content into that
 * object. Marshalling likewise writes content but opens no tag of its own. baseMarshal finds the
 * mapping for the object's actual class and uses it only if that mapping says it extends
 * FormuleAMC.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.sts.FormuleAMC;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_FactureFormuleAMC_access implements IUnmarshaller, IMarshaller, IAbstractMarshaller {

    public final boolean isExtension(final java.lang.String className) {
        // Only the exact FormuleAMC name matches here. Subclass names are answered by the
        // subclasses' own mappings.
        boolean extension = false;
        extension = className.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC");
        return extension;
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The order is formuleFactureAMC first, then formulePrestaAMC. unmarshal uses the same
        // order, so a change here must be made there too.
        IUnmarshaller lcfd0 = ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC");
        if (lcfd0.isPresent(ctx)) {
            return true;
        } else {
            IUnmarshaller lcfd1 = ctx.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC");
            if (lcfd1.isPresent(ctx)) {
                return true;
            } else {
                return false;
            }
        }
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx1) throws JiBXException
    {
        if (obj == null) {
            // no instance given: delegate to the concrete mapping matching the current element
            IUnmarshaller unmarshaller = ictx1.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC");
            if (!unmarshaller.isPresent(ictx1)) {
                unmarshaller = ictx1.getUnmarshaller("com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC");
                if (!unmarshaller.isPresent(ictx1)) {
                    // Reached when the current element is neither subtype's element. The message
                    // names the element that was found.
                    throw new JiBXException("Element " + ((UnmarshallingContext)ictx1).currentNameString() + " has no mapping that extends com.welnovia.areafse.commons.dto.sts.FormuleAMC");
                }
            }
            return unmarshaller.unmarshal(null, ictx1);
        }

        FormuleAMC lob2;
        lob2 = (FormuleAMC)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx1;
        // Advances the parser one event before the helper reads the base content into the supplied
        // object.
        ctx.next();
        return JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_148 (lob2,
                                                         ctx);
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx1) throws JiBXException {
        ictx1.pushNamespaces("com.welnovia.areafse.commons.dto.facture.JiBX_FactureFactory");
        
        FormuleAMC lob2;
        lob2 = (FormuleAMC)obj;
        MarshallingContext ctx = (MarshallingContext)ictx1;
        // Finishes the start tag that is already open so that content can follow. This mapping
        // writes no element of its own.
        ctx.closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_150 (lob2,
                                                          ctx);
        
        ictx1.popNamespaces();
    }

    public final void baseMarshal(Object obj, IMarshallingContext ictx1) throws JiBXException {
        // Dispatch uses the object's runtime class, so a null object throws NullPointerException.
        // For example, a FormulePrestaAMC object gets that subtype's mapping, whose isExtension
        // accepts FormuleAMC, so it is written as formulePrestaAMC.
        IMarshaller marshaller = ictx1.getMarshaller(obj.getClass().getName());
        if (marshaller.isExtension("com.welnovia.areafse.commons.dto.sts.FormuleAMC")) {
            marshaller.marshal(obj, ictx1);
        } else {
            throw new JiBXException("Mapping for type " + obj.getClass().getName() + " must extend abstract mapping for type com.welnovia.areafse.commons.dto.sts.FormuleAMC");
        }
    }

}
