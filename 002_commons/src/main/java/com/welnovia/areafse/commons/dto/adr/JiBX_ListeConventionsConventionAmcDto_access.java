/*
 * Writes a ConventionAmcDto as a convention element, under the namespace table named after
 * JiBX_ListeConventionsFactory. The element's content is left to
 * JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_223. The class implements only
 * IMarshaller, so this mapping has no reading path.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/** 
 * JiBX access class for <code>com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto</code>,
 * marshalled to the <code>convention</code> element.
 */
public class JiBX_ListeConventionsConventionAmcDto_access implements IMarshaller
{
    
    
    /** 
     * Constructor.
     */
    public JiBX_ListeConventionsConventionAmcDto_access() {}
    
    
    /** 
     * Marshalling method. 
     * @param obj
     * @param ictx
     * @throws JiBXException 
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The push and the pop must pair so that the enclosing element's namespace table is back
        // in place afterwards.
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeConventionsFactory");
        // An object of another type fails here with ClassCastException, before any tag is written.
        ConventionAmcDto dto = (ConventionAmcDto)obj;
        ((MarshallingContext)ictx).startTag(0, "convention");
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
        // Matches only the exact class name, and a null argument throws NullPointerException.
        if (mapname.equals("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto")) {
            return true;
        }
        return false;
    }
    
}
