package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/** 
 * JiBX access class for <code>com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto</code>,
 * mapped to and from the <code>convention</code> element.
 */
public class JiBX_ListeConventions_JSFConventionAmcDto_access implements IUnmarshaller, IMarshaller
{
    
    
    /** 
     * Constructor.
     */
    public JiBX_ListeConventions_JSFConventionAmcDto_access() {}
    
    
    /** 
     * isPresent method. 
     * @param ictx
     * @return true if mapped object is present in input
     * @throws JiBXException 
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches convention in no namespace; the parser is not advanced.
        if (ictx.isAt(null, "convention")) {
            return true;
        }
        return false;
    }
    
    
    /** 
     * Unmarshalling method. 
     * @param obj
     * @param ictx
     * @return <code>com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto</code> object
     * @throws JiBXException 
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // The object is created only when none is passed in; otherwise the supplied
        // ConventionAmcDto is filled.
        if (obj == null) {
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_Convention_JSF_newinstance_1_275(null, (UnmarshallingContext)ictx);
        }
        ConventionAmcDto dto = (ConventionAmcDto)obj;
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "convention");
        // Reading uses the JSF-specific content reader, while writing below reuses the non-JSF
        // writer, so both directions must stay in step.
        obj = JiBX_CriteresAdrMungeAdapter.JiBX_Convention_JSF_unmarshal_1_275(dto, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "convention");
        return obj;
    }
    
    /** 
     * Marshalling method. 
     * @param obj
     * @param ictx
     * @throws JiBXException 
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // This pushes the JSF factory's namespaces; they must be popped after endTag.
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeConventions_JSFFactory");
        ConventionAmcDto dto = (ConventionAmcDto)obj;
        ((MarshallingContext)ictx).startTag(0, "convention");
        // This is the same writer as the output-only convention mapping.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_223(dto, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "convention");
        ictx.popNamespaces();
        return;
    }
    
    /** 
     * isExtension method. 
     * @param mapname
     * @return true if extension mapping
     */
    public final boolean isExtension(String mapname) {
        // This is true only for ConventionAmcDto.
        if (mapname.equals("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto")) {
            return true;
        }
        return false;
    }
    
}
