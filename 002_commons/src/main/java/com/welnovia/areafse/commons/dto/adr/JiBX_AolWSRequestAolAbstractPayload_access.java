/*
 * Marshals AolAbstractPayload values inside a WSRequest. It gives a runtime dispatch to the
 * concrete payload's marshaller and a way to write only the shared payload content. baseMarshal
 * picks a marshaller from the object's real class. marshal writes the base fields straight into
 * the element that is already open, without a wrapper tag.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolAbstractPayload;

import org.jibx.runtime.IAbstractMarshaller;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_AolWSRequestAolAbstractPayload_access
    implements IMarshaller, IAbstractMarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolWSRequestAolAbstractPayload_access ()
    {
        super();
    }
    
    
    //~ Methods ------------------------------------------------------------------------------------
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension (String mapped)
    {
        // Accepts only the abstract type name itself.
        return mapped.equals ("com.welnovia.areafse.commons.areaonline.AolAbstractPayload");
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IAbstractMarshaller#baseMarshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void baseMarshal (Object obj, IMarshallingContext ctx)
        throws JiBXException
    {
        // The lookup uses the runtime class name. For an AolMsgRetour it finds whatever marshaller
        // is registered for that class, such as one whose isExtension also accepts
        // AolAbstractPayload. A null obj throws NullPointerException here.
        IMarshaller marsh = ctx.getMarshaller (obj.getClass ().getName ());
        // The check keeps unrelated mappings out. A marshaller that does not extend the abstract
        // payload mapping triggers the exception below instead of writing.
        if (marsh.isExtension ("com.welnovia.areafse.commons.areaonline.AolAbstractPayload"))
        {
            marsh.marshal (obj, ctx);
        }
        else
        {
            throw new JiBXException (
                "Mapping for type " + obj.getClass ().getName ()
                    + " must extend abstract mapping for type"
                    + " com.welnovia.areafse.commons.areaonline.AolAbstractPayload");
        }
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal (Object obj, IMarshallingContext mctx)
        throws JiBXException
    {
        mctx.pushNamespaces (
            "com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestFactory");
        MarshallingContext ictx = (MarshallingContext) mctx;
        // Closes the parent's start tag before any content is written. No element of its own is
        // opened, so the payload fields become children of the enclosing element.
        ictx.closeStartContent ();
        JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_marshal_1_10 (
            (AolAbstractPayload) obj,
            ictx);
        // Restores the namespace set pushed at the start of marshal.
        mctx.popNamespaces ();
    }
}
