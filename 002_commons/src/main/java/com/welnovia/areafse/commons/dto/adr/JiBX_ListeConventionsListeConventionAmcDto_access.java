/*
 * Writes a ListeConventionAmcDto as a listeConventions element, under the namespace table named
 * after JiBX_ListeConventionsFactory. The element's content is left to
 * JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_225. Because only IMarshaller is
 * implemented, this mapping provides output only.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeConventionAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/** 
 * JiBX access class for <code>com.welnovia.areafse.commons.misc.ListeConventionAmcDto</code>,
 * marshalled to the <code>listeConventions</code> element.
 */
public class JiBX_ListeConventionsListeConventionAmcDto_access implements IMarshaller
{
    
    
    /** 
     * Constructor.
     */
    public JiBX_ListeConventionsListeConventionAmcDto_access() {}
    
    
    /** 
     * Marshalling method. 
     * @param obj
     * @param ictx
     * @throws JiBXException 
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The namespace table pushed here stays active until the pop that follows endTag. Index 0
        // in startTag refers to that table.
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeConventionsFactory");
        // A wrong type throws ClassCastException at this cast, before the start tag is written.
        ListeConventionAmcDto dto = (ListeConventionAmcDto)obj;
        ((MarshallingContext)ictx).startTag(0, "listeConventions");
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
        // True only for the exact ListeConventionAmcDto class name, and a null name throws
        // NullPointerException.
        if (mapname.equals("com.welnovia.areafse.commons.misc.ListeConventionAmcDto")) {
            return true;
        }
        return false;
    }
    
}
