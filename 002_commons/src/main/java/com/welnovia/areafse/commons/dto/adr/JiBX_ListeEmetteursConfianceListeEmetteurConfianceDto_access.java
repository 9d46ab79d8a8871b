package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** 
 * JiBX access class for <code>com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto</code>,
 * mapped to and from the <code>listeEmetteursConfiance</code> element.
 */
public class JiBX_ListeEmetteursConfianceListeEmetteurConfianceDto_access implements IUnmarshaller, IMarshaller
{
    
    
    /** 
     * Constructor.
     */
    public JiBX_ListeEmetteursConfianceListeEmetteurConfianceDto_access() {}
    
    
    /** 
     * isPresent method. 
     * @param ictx
     * @return true if mapped object is present in input
     * @throws JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches listeEmetteursConfiance in no namespace; the parser position is unchanged.
        if (ictx.isAt(null, "listeEmetteursConfiance")) {
            return true;
        }
        return false;
    }
    
    
    /** 
     * Unmarshalling method. 
     * @param obj
     * @param ictx
     * @return <code>com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto</code> object
     * @throws JiBXException 
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // The DTO is created only when the caller passes null; otherwise the given instance is
        // filled.
        if (obj == null) {
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_290(null, (UnmarshallingContext)ictx);
        }
        ListeEmetteurConfianceDto dto = (ListeEmetteurConfianceDto)obj;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "listeEmetteursConfiance");
        // The reader and writer here are separate methods, so a field added to one must be added
        // to the other for round trips to hold.
        obj = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_294(dto, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "listeEmetteursConfiance");
        return obj;
    }
    
    /** 
     * Marshalling method. 
     * @param obj
     * @param ictx
     * @throws JiBXException 
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The namespaces are pushed before the start tag and popped after the end tag.
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeEmetteursConfianceFactory");
        ListeEmetteurConfianceDto dto = (ListeEmetteurConfianceDto)obj;
        ((MarshallingContext)ictx).startTag(0, "listeEmetteursConfiance");
        // The content is written inside listeEmetteursConfiance; 0 means no prefix.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_218(dto, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "listeEmetteursConfiance");
        ictx.popNamespaces();
        return;
    }
    
    /** 
     * isExtension method. 
     * @param mapname
     * @return true if extension mapping
     */
    public final boolean isExtension(String mapname) {
        // This is true only for ListeEmetteurConfianceDto; no abstract base is declared.
        if (mapname.equals("com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto")) {
            return true;
        }
        return false;
    }
    
}
