/*
 * Converts an OrgaDestDto to and from an "organisme" XML element for the JiBX runtime. unmarshal
 * creates or reuses the object, consumes the start tag, has JiBX_CriteresAdrMungeAdapter read the
 * content, and consumes the end tag. marshal writes the same element within the namespace scope
 * named after the Organisme factory.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_OrganismeOrgaDestDto_access implements IUnmarshaller, IMarshaller
{
    
    public JiBX_OrganismeOrgaDestDto_access() {
    }
    
    /**
     * Only the OrgaDestDto name matches, so this marshaller cannot stand in for any other mapping
     * name.
     */
    public final boolean isExtension(String mapping) {
        return 
            mapping.equals("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Returns true only when the parser is on an "organisme" start tag with no namespace.
        return ictx.isAt(null, "organisme");
    }
    
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        OrgaDestDto obj = null;
        // A null old value means a new OrgaDestDto from the adapter; a non-null one must be an
        // OrgaDestDto, or the cast throws ClassCastException.
        if (old == null) {
            obj = (OrgaDestDto)JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_289(obj, ctx);
        } else {
            obj = (OrgaDestDto)old;
        }
        // The tag names on read and on write are both "organisme", so output from marshal can be
        // read back by unmarshal.
        ctx.parsePastStartTag(null, "organisme");
        obj = (OrgaDestDto)JiBX_CriteresAdrMungeAdapter.JiBX_Organisme_unmarshal_1_338(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "organisme");
        return obj;
    }
    
    public final void marshal(Object fact, IMarshallingContext ictx) throws JiBXException {
        
        ictx.pushNamespaces("com.welnovia.areafse.commons.dto.referentiel.JiBX_OrganismeFactory");
        OrgaDestDto obj = (OrgaDestDto)fact;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "organisme");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_214(obj, ctx);
        ctx.endTag(0, "organisme");
        ictx.popNamespaces();
    }
}
