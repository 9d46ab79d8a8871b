/*
 * Reads and writes an OrgaDestDto as an "organisme" element, with the same element name, type and
 * instance creation as JiBX_OrganismeOrgaDestDto_access. It differs in the adapter method that
 * reads the element content and in the factory name used for the namespace scope during
 * marshalling. Each direction brackets a JiBX_CriteresAdrMungeAdapter call between consuming or
 * writing the start tag and the end tag.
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

public class JiBX_Organisme_JSFOrgaDestDto_access implements IUnmarshaller, IMarshaller
{
    
    public JiBX_Organisme_JSFOrgaDestDto_access() {
    }
    
    /**
     * The extension check accepts only the OrgaDestDto mapping name.
     */
    public final boolean isExtension(String mapping) {
        return 
            mapping.equals("com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto");
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // The presence test needs the parser to be positioned on an "organisme" start tag without
        // a namespace.
        return ictx.isAt(null, "organisme");
    }
    
    public final Object unmarshal(Object old, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        OrgaDestDto obj = null;
        // The object is filled in place when one is passed in; otherwise the adapter creates it.
        if (old == null) {
            obj = (OrgaDestDto)JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_289(obj, ctx);
        } else {
            obj = (OrgaDestDto)old;
        }
        // The whole element, from start tag to end tag, is consumed, so the caller resumes after
        // "organisme".
        ctx.parsePastStartTag(null, "organisme");
        obj = (OrgaDestDto)JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_290(obj, ctx);
        ctx.parsePastCurrentEndTag(null, "organisme");
        return obj;
    }
    
    public final void marshal(Object fact, IMarshallingContext ictx) throws JiBXException {
        
        // The namespace scope opened here is closed by the popNamespaces call after the element is
        // written.
        ictx.pushNamespaces("com.welnovia.areafse.commons.dto.referentiel.JiBX_Organisme_JSFFactory");
        OrgaDestDto obj = (OrgaDestDto)fact;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "organisme");
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_214(obj, ctx);
        ctx.endTag(0, "organisme");
        ictx.popNamespaces();
    }
}
