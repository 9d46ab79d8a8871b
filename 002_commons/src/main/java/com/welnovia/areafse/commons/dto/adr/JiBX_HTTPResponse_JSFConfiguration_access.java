package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.config.Configuration;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Reads and writes Configuration as a config element with no namespace. Marshalling uses the
 * HTTPResponse_JSF factory rather than HTTPResponse.
 */
public class JiBX_HTTPResponse_JSFConfiguration_access
    implements IUnmarshaller, IMarshaller
{
    
    
    /*
     * Method to test if this unmarshaller can handle a particular XML element.
     */
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // The null namespace means only an unqualified config element matches. This does not move
        // the parser.
        return ctx.isAt(null, "config");
    }
    
    
    /*
     * Method to test if this marshaller can handle classes with the given
     * name.
     */
    
    public final boolean isExtension(String type) {
        // Only the exact Configuration class name is accepted.
        if (!type.equals("com.welnovia.areafse.commons.config.Configuration")) return false;
        return true;
    }
    
    
    /*
     * Method to unmarshal the element data into an object.
     */
    
    public final Object unmarshal(Object obj, IUnmarshallingContext unmarshallingContext)
            throws JiBXException
    {
        // allocate object if needed, otherwise cast existing reference to correct type
        Configuration ctx = null;
        // With no target object, a new instance is created. Otherwise the existing object is
        // filled in place, and the cast fails if it is of another type.
        if (obj == null) {
            ctx = JiBX_CriteresAdrMungeAdapter.JiBX_Configuration_newinstance_1_27(null, (UnmarshallingContext)unmarshallingContext);
        } else {
            ctx = (Configuration)obj;
        }
        UnmarshallingContext ictx = (UnmarshallingContext)unmarshallingContext;
        
        // unmarshal the body bound components
        ictx.parsePastStartTag(null, "config");
        // The returned reference is reassigned because the helper may return a different instance
        // from the one it was passed.
        ctx = JiBX_CriteresAdrMungeAdapter.JiBX_Configuration_unmarshal_1_38(ctx, ictx);
        // This consumes the closing config tag, so the parser ends just after the element.
        ictx.parsePastCurrentEndTag(null, "config");
        
        // The result is either the caller's object or the new instance.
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
        Configuration ctx = (Configuration)obj;
        MarshallingContext ictx = (MarshallingContext)marshallingContext;
        
        // marshal the body bound components
        ictx.startTag(0, "config");
        JiBX_CriteresAdrMungeAdapter.JiBX_Configuration_marshal_1_45(ctx, ictx);
        ictx.endTag(0, "config");
        // This pairs with pushNamespaces and is skipped if marshalling throws.
        marshallingContext.popNamespaces();
    }
}
