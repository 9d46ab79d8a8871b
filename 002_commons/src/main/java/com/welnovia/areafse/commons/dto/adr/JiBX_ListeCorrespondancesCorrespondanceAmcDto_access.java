/*
 * Writes a CorrespondanceAmcDto as a correspondance element, under the namespace table named after
 * JiBX_ListeCorrespondancesFactory. The element's content is left to
 * JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_229. The class implements only
 * IMarshaller, so there is no matching reader here.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/** 
 * JiBX access class for <code>com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto</code>,
 * marshalled to the <code>correspondance</code> element.
 */
public class JiBX_ListeCorrespondancesCorrespondanceAmcDto_access implements IMarshaller
{
    
    
    /** 
     * Constructor.
     */
    public JiBX_ListeCorrespondancesCorrespondanceAmcDto_access() {}
    
    
    /** 
     * Marshalling method. 
     * @param obj
     * @param ictx
     * @throws JiBXException 
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // Pushing before the start tag and popping after the end tag keeps this factory's
        // namespaces limited to the correspondance element.
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeCorrespondancesFactory");
        // A non-matching object throws ClassCastException here, so nothing is written for it.
        CorrespondanceAmcDto dto = (CorrespondanceAmcDto)obj;
        ((MarshallingContext)ictx).startTag(0, "correspondance");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_229(dto, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "correspondance");
        ictx.popNamespaces();
        return;
    }
    
    /** 
     * isExtension method. 
     * @param mapname
     * @return true if extension mapping
     */
    public final boolean isExtension(String mapname) {
        // Only the exact CorrespondanceAmcDto class name matches, and a null argument throws
        // NullPointerException.
        if (mapname.equals("com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto")) {
            return true;
        }
        return false;
    }
    
}
