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
 * Reads and writes ConventionAmcDto as an unqualified convention element, using the
 * HTTPResponse_JSF factory.
 */
public class JiBX_HTTPResponse_JSFConventionAmcDto_access
    implements IUnmarshaller, IMarshaller
{
    
    
    /*
     * Method to test if this unmarshaller can handle a particular XML element.
     */
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // This matches only a convention element in no namespace, and it does not advance the
        // parser.
        return ctx.isAt(null, "convention");
    }
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // The match is exact, and subclasses are rejected.
        if (!type.equals("com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto")) return false;
        return true;
    }
    
    
    /*
     * Method to unmarshal the element data into an object.
     */
    
    public final Object unmarshal(Object obj, IUnmarshallingContext unmarshallingContext)
            throws JiBXException
    {
        // allocate object if needed, otherwise cast existing reference to correct type
        ConventionAmcDto ctx = null;
        // A null target gets a new instance. A non-null target is reused, and a wrong type causes
        // a ClassCastException.
        if (obj == null) {
            ctx = JiBX_CriteresAdrMungeAdapter.JiBX_Convention_JSF_newinstance_1_275(null, (UnmarshallingContext)unmarshallingContext);
        } else {
            ctx = (ConventionAmcDto)obj;
        }
        UnmarshallingContext ictx = (UnmarshallingContext)unmarshallingContext;
        
        // unmarshal the body bound components
        ictx.parsePastStartTag(null, "convention");
        // The reference is reassigned with the returned object, which the helper may replace.
        ctx = JiBX_CriteresAdrMungeAdapter.JiBX_Convention_JSF_unmarshal_1_275(ctx, ictx);
        // This consumes the closing tag, so the parser ends after the element.
        ictx.parsePastCurrentEndTag(null, "convention");
        
        return ctx;
    }
    
    
    /*
     * Method to marshal the element data from the object.
     */
    
    public final void marshal(Object obj, IMarshallingContext marshallingContext)
            throws JiBXException
    {
        // get the factories for components used in marshalling
        marshallingContext.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");
        
        // cast the object reference to correct type
        ConventionAmcDto ctx = (ConventionAmcDto)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "convention");
        // The write helper is from the HTTPResponse group, while reading uses the Convention_JSF
        // helpers. The two must agree on field layout for output to read back.
        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_223(ctx, ictx);
        ictx.endTag(0, "convention");
        // This pairs with pushNamespaces and is skipped on an exception.
        marshallingContext.popNamespaces();
    }
}
