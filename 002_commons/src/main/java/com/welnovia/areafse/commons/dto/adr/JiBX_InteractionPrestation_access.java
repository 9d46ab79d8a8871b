package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.Prestation;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** 
 * JiBX access class for the abstract mapping of
 * <code>com.welnovia.areafse.commons.dto.facture.Prestation</code>; concrete
 * instances are handled through the mappings that extend it.
 */
public class JiBX_InteractionPrestation_access implements IUnmarshaller, IMarshaller, IAbstractMarshaller
{
    
    
    /** 
     * Constructor.
     */
    public JiBX_InteractionPrestation_access() {}
    
    
    /** 
     * isPresent method. 
     * @param ictx
     * @return true if mapped object is present in input
     * @throws JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // PrestationFR is the only extension checked, so an abstract Prestation counts as present
        // only when a prestationFR element is next.
        IUnmarshaller um;
        um = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.PrestationFR");
        if (!um.isPresent(ictx)) {
            return false;
        }
        return true;
    }
    
    
    /** 
     * Unmarshalling method. 
     * @param obj
     * @param ictx
     * @return <code>com.welnovia.areafse.commons.dto.facture.Prestation</code> object
     * @throws JiBXException 
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // With no instance supplied, the concrete type is picked from the element at hand; only
        // prestationFR is recognised.
        if (obj == null) {
            IUnmarshaller um;
            um = ictx.getUnmarshaller("com.welnovia.areafse.commons.dto.facture.PrestationFR");
            if (um.isPresent(ictx)) {
                // This delegates fully, so the result is a PrestationFR built and filled by its
                // own mapping, including the start and end tags.
                return um.unmarshal(null, ictx);
            } else {
                // Any other element here is a hard error and not a skip; the message names the
                // element that was found.
                throw new JiBXException("Element " + ((UnmarshallingContext)ictx).currentNameString() + " has no mapping that extends com.welnovia.areafse.commons.dto.facture.Prestation");
            }
        } else {
            Prestation prestation = (Prestation)obj;
            ((UnmarshallingContext)ictx).next();
            return JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_153(prestation, (UnmarshallingContext)ictx);
        }
    }
    
    /** 
     * Marshalling method. 
     * @param obj
     * @param ictx
     * @throws JiBXException 
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // No tag is written here. The caller has already opened the element, so closeStartContent
        // only ends that start tag before the shared fields are written.
        ictx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
        Prestation prestation = (Prestation)obj;
        ((MarshallingContext)ictx).closeStartContent();
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_154(prestation, (MarshallingContext)ictx);
        ictx.popNamespaces();
        return;
    }
    
    /** 
     * baseMarshal method. 
     * @param obj
     * @param ictx
     * @throws JiBXException 
     */
    public final void baseMarshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // This looks up the marshaller by the runtime class name, so the subclass mapping, not
        // this abstract one, writes the element.
        IMarshaller m = ictx.getMarshaller(obj.getClass().getName());
        // A mapping that does not declare itself as extending Prestation is rejected rather than
        // marshalled with the wrong layout.
        if (!m.isExtension("com.welnovia.areafse.commons.dto.facture.Prestation")) {
            throw new JiBXException("Mapping for type " + obj.getClass().getName() + " must extend abstract mapping for type com.welnovia.areafse.commons.dto.facture.Prestation");
        }
        m.marshal(obj, ictx);
        return;
    }
    
    /** 
     * isExtension method. 
     * @param mapname
     * @return true if extension mapping
     */
    public final boolean isExtension(String mapname) {
        // This is true only for the abstract Prestation itself.
        if (mapname.equals("com.welnovia.areafse.commons.dto.facture.Prestation")) {
            return true;
        }
        return false;
    }
    
}
