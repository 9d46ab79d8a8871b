/*
 * Reads and writes a SaisiesDeporteReponse as an interactionSaisies element with no namespace, and
 * hands the element's content to static helpers on JiBX_CriteresAdrMungeAdapter. A JiBX context
 * first calls isPresent to test whether the parser is on that element, then calls unmarshal to
 * consume it. On output, marshal wraps the content in the same tag under the namespace table named
 * after the interaction factory. isExtension accepts this class and AbstractDeporteReponse.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** 
 * JiBX access class for <code>com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse</code>,
 * mapped to and from the <code>interactionSaisies</code> element.
 */
public class JiBX_InteractionSaisiesDeporteReponse_access implements IUnmarshaller, IMarshaller
{
    
    
    /** 
     * Constructor.
     */
    public JiBX_InteractionSaisiesDeporteReponse_access() {}
    
    
    /** 
     * isPresent method. 
     * @param ictx
     * @return true if mapped object is present in input
     * @throws JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Returns true only when the current position is a start tag named interactionSaisies with
        // no namespace URI; any other element, or an end tag, gives false.
        if (ictx.isAt(null, "interactionSaisies")) {
            return true;
        }
        return false;
    }
    
    
    /** 
     * Unmarshalling method. 
     * @param obj
     * @param ictx
     * @return <code>com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse</code> object
     * @throws JiBXException 
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // A caller may pass an existing object to fill. A new instance comes from the adapter only
        // when null is passed.
        if (obj == null) {
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_newinstance_1_328(null, (UnmarshallingContext)ictx);
        }
        SaisiesDeporteReponse reponse = (SaisiesDeporteReponse)obj;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "interactionSaisies");
        // The start tag is consumed first so the helper sees only the children. The helper's
        // return value, which need not be reponse, becomes the result. The end tag must then close
        // interactionSaisies, or parsing throws.
        obj = JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_unmarshal_1_332(reponse, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "interactionSaisies");
        return obj;
    }
    
    /** 
     * Marshalling method. 
     * @param obj
     * @param ictx
     * @throws JiBXException 
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // This push must be matched by the pop below so the caller's namespace table is restored
        // after this element. Index 0 in startTag refers to an entry of the pushed table.
        ictx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
        SaisiesDeporteReponse reponse = (SaisiesDeporteReponse)obj;
        ((MarshallingContext)ictx).startTag(0, "interactionSaisies");
        JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_marshal_1_334(reponse, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "interactionSaisies");
        ictx.popNamespaces();
        return;
    }
    
    /** 
     * isExtension method. 
     * @param mapname
     * @return true if extension mapping
     */
    public final boolean isExtension(String mapname) {
        // The comparison is exact and case-sensitive, and a null mapname throws
        // NullPointerException.
        if (mapname.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse") ||
            mapname.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse")) {
            return true;
        }
        return false;
    }
    
}
