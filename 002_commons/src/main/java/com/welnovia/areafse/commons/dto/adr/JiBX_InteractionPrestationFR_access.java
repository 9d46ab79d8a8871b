package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.PrestationFR;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** 
 * JiBX access class for <code>com.welnovia.areafse.commons.dto.facture.PrestationFR</code>,
 * mapped to and from the <code>prestationFR</code> element.
 */
public class JiBX_InteractionPrestationFR_access implements IUnmarshaller, IMarshaller
{
    
    
    /** 
     * Constructor.
     */
    public JiBX_InteractionPrestationFR_access() {}
    
    
    /** 
     * isPresent method. 
     * @param ictx
     * @return true if mapped object is present in input
     * @throws JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // isPresent only checks the current element name in no namespace; it does not move the
        // parser, so callers can test and then unmarshal.
        if (ictx.isAt(null, "prestationFR")) {
            return true;
        }
        return false;
    }
    
    
    /** 
     * Unmarshalling method. 
     * @param obj
     * @param ictx
     * @return <code>com.welnovia.areafse.commons.dto.facture.PrestationFR</code> object
     * @throws JiBXException 
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // A null target means the caller has no instance to fill, so a fresh PrestationFR is
        // created; a non-null one is filled in place.
        if (obj == null) {
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_newinstance_1_154(null, (UnmarshallingContext)ictx);
        }
        PrestationFR prestation = (PrestationFR)obj;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "prestationFR");
        // The start tag must be consumed first, since the content reader expects to sit just
        // inside the element. It returns the object to hand back, which may differ from the one
        // passed in.
        obj = JiBX_CriteresAdrMungeAdapter.JiBX_Facture_unmarshal_1_161(prestation, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "prestationFR");
        return obj;
    }
    
    /** 
     * Marshalling method. 
     * @param obj
     * @param ictx
     * @throws JiBXException 
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The namespace set is pushed before any tag is written and popped after the end tag, so
        // nesting stays balanced even when other mappings run inside.
        ictx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
        PrestationFR prestation = (PrestationFR)obj;
        ((MarshallingContext)ictx).startTag(0, "prestationFR");
        // The body is written between startTag and endTag; index 0 on both tags means no namespace
        // prefix.
        JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_166(prestation, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "prestationFR");
        ictx.popNamespaces();
        return;
    }
    
    /** 
     * isExtension method. 
     * @param mapname
     * @return true if extension mapping
     */
    public final boolean isExtension(String mapname) {
        // This is true both for its own type and for the abstract Prestation mapping it extends.
        // That lets Prestation's baseMarshal accept a PrestationFR.
        if (mapname.equals("com.welnovia.areafse.commons.dto.facture.PrestationFR") ||
            mapname.equals("com.welnovia.areafse.commons.dto.facture.Prestation")) {
            return true;
        }
        return false;
    }
    
}
