/*
 * Writes a PossibiliteDreAnnulation as a "possibiliteDREAnnulation" XML element for JiBX. It
 * implements only the marshalling side, so this class provides no way to read the element back.
 * The content is written by JiBX_CriteresAdrMungeAdapter between the start tag and the end tag,
 * inside a pushed namespace scope.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.PossibiliteDreAnnulation;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_PossibiliteDREAnnulationPossibiliteDreAnnulation_access implements IMarshaller
{
    
    public JiBX_PossibiliteDREAnnulationPossibiliteDreAnnulation_access() {
    }
    
    /**
     * Matches only the PossibiliteDreAnnulation mapping name.
     */
    public final boolean isExtension(String mapping) {
        return 
            mapping.equals("com.welnovia.areafse.commons.misc.PossibiliteDreAnnulation");
    }
    
    
    public final void marshal(Object fact, IMarshallingContext ictx) throws JiBXException {
        
        ictx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_PossibiliteDREAnnulationFactory");
        PossibiliteDreAnnulation obj = (PossibiliteDreAnnulation)fact;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The element name written here differs in case from the class name, with "DRE" in place
        // of "Dre".
        ctx.startTag(0, "possibiliteDREAnnulation");
        JiBX_CriteresAdrMungeAdapter.JiBX_PossibiliteDREAnnulation_marshal_1_206(obj, ctx);
        ctx.endTag(0, "possibiliteDREAnnulation");
        ictx.popNamespaces();
    }
}
