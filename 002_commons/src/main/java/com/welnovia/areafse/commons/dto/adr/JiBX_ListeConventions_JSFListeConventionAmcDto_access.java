package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeConventionAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** 
 * JiBX access class for <code>com.welnovia.areafse.commons.misc.ListeConventionAmcDto</code>,
 * mapped to and from the <code>listeConventions</code> element.
 */
public class JiBX_ListeConventions_JSFListeConventionAmcDto_access implements IUnmarshaller, IMarshaller
{
    
    
    /** 
     * Constructor.
     */
    public JiBX_ListeConventions_JSFListeConventionAmcDto_access() {}
    
    
    /** 
     * isPresent method. 
     * @param ictx
     * @return true if mapped object is present in input
     * @throws JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches listeConventions by local name only, without consuming it.
        if (ictx.isAt(null, "listeConventions")) {
            return true;
        }
        return false;
    }
    
    
    /** 
     * Unmarshalling method. 
     * @param obj
     * @param ictx
     * @return <code>com.welnovia.areafse.commons.misc.ListeConventionAmcDto</code> object
     * @throws JiBXException 
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // A new list object is created only for a null target; an existing one is reused and
        // filled.
        if (obj == null) {
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_300(null, (UnmarshallingContext)ictx);
        }
        ListeConventionAmcDto dto = (ListeConventionAmcDto)obj;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "listeConventions");
        // The JSF reader fills the list between the tags. The writer used in marshal is a
        // different method, so any field change must be made in both.
        obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_302(dto, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "listeConventions");
        return obj;
    }
    
    /** 
     * Marshalling method. 
     * @param obj
     * @param ictx
     * @throws JiBXException 
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The namespace push and pop bracket the element; an unbalanced pair would corrupt the
        // enclosing output.
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeConventions_JSFFactory");
        ListeConventionAmcDto dto = (ListeConventionAmcDto)obj;
        ((MarshallingContext)ictx).startTag(0, "listeConventions");
        // This is shared with the output-only listeConventions mapping.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_225(dto, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "listeConventions");
        ictx.popNamespaces();
        return;
    }
    
    /** 
     * isExtension method. 
     * @param mapname
     * @return true if extension mapping
     */
    public final boolean isExtension(String mapname) {
        // This is true only for ListeConventionAmcDto.
        if (mapname.equals("com.welnovia.areafse.commons.misc.ListeConventionAmcDto")) {
            return true;
        }
        return false;
    }
    
}
