/*
 * Converts a TableDeporteReponse to and from an interactionTable element with no namespace, and
 * leaves the element's content to static helpers on JiBX_CriteresAdrMungeAdapter. A JiBX context
 * calls isPresent to see whether the parser is on that element, then calls unmarshal to read it.
 * marshal writes the same tag under the namespace table named after the interaction factory.
 * isExtension answers yes for this class and for AbstractDeporteReponse.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** 
 * JiBX access class for <code>com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse</code>,
 * mapped to and from the <code>interactionTable</code> element.
 */
public class JiBX_InteractionTableDeporteReponse_access implements IUnmarshaller, IMarshaller
{
    
    
    /** 
     * Constructor.
     */
    public JiBX_InteractionTableDeporteReponse_access() {}
    
    
    /** 
     * isPresent method. 
     * @param ictx
     * @return true if mapped object is present in input
     * @throws JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches only a start tag called interactionTable with a null namespace. An end tag, or a
        // sibling element such as interactionSaisies, returns false.
        if (ictx.isAt(null, "interactionTable")) {
            return true;
        }
        return false;
    }
    
    
    /** 
     * Unmarshalling method. 
     * @param obj
     * @param ictx
     * @return <code>com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse</code> object
     * @throws JiBXException 
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // If the caller supplies an object, it is reused and filled. When the caller passes null,
        // the adapter supplies the instance.
        if (obj == null) {
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_newinstance_1_325(null, (UnmarshallingContext)ictx);
        }
        TableDeporteReponse reponse = (TableDeporteReponse)obj;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "interactionTable");
        // Content is read only after the start tag has been parsed past. Whatever the helper
        // returns replaces obj and is returned. A missing interactionTable end tag afterwards
        // makes parsing throw.
        obj = JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_unmarshal_1_327(reponse, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "interactionTable");
        return obj;
    }
    
    /** 
     * Marshalling method. 
     * @param obj
     * @param ictx
     * @throws JiBXException 
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Pushing before startTag and popping after endTag limits the namespace change to this one
        // element. Index 0 in startTag refers to the pushed table.
        ictx.pushNamespaces("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory");
        TableDeporteReponse reponse = (TableDeporteReponse)obj;
        ((MarshallingContext)ictx).startTag(0, "interactionTable");
        JiBX_CriteresAdrMungeAdapter.JiBX_Interaction_marshal_1_328(reponse, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "interactionTable");
        ictx.popNamespaces();
        return;
    }
    
    /** 
     * isExtension method. 
     * @param mapname
     * @return true if extension mapping
     */
    public final boolean isExtension(String mapname) {
        // Uses exact string equality, so a null mapname throws NullPointerException and every
        // other name returns false.
        if (mapname.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse") ||
            mapname.equals("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AbstractDeporteReponse")) {
            return true;
        }
        return false;
    }
    
}
