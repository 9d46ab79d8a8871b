/*
 * Writes a ListeCorrespondanceAmcDto as a listeCorrespondances element, under the namespace table
 * named after JiBX_ListeCorrespondancesFactory. The element's content is left to
 * JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_231. Because only IMarshaller is
 * implemented, the class handles output only.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeCorrespondanceAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/** 
 * JiBX access class for <code>com.welnovia.areafse.commons.misc.ListeCorrespondanceAmcDto</code>,
 * marshalled to the <code>listeCorrespondances</code> element.
 */
public class JiBX_ListeCorrespondancesListeCorrespondanceAmcDto_access implements IMarshaller
{
    
    
    /** 
     * Constructor.
     */
    public JiBX_ListeCorrespondancesListeCorrespondanceAmcDto_access() {}
    
    
    /** 
     * Marshalling method. 
     * @param obj
     * @param ictx
     * @throws JiBXException 
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // This push must be undone by the pop after endTag so the caller's namespace table is
        // restored. Index 0 in startTag refers to the pushed table.
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeCorrespondancesFactory");
        // The cast throws ClassCastException for any other type before the listeCorrespondances
        // tag is opened.
        ListeCorrespondanceAmcDto dto = (ListeCorrespondanceAmcDto)obj;
        ((MarshallingContext)ictx).startTag(0, "listeCorrespondances");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_231(dto, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "listeCorrespondances");
        ictx.popNamespaces();
        return;
    }
    
    /** 
     * isExtension method. 
     * @param mapname
     * @return true if extension mapping
     */
    public final boolean isExtension(String mapname) {
        // Uses an exact, case-sensitive match on the class name, and a null mapname throws
        // NullPointerException.
        if (mapname.equals("com.welnovia.areafse.commons.misc.ListeCorrespondanceAmcDto")) {
            return true;
        }
        return false;
    }
    
}
