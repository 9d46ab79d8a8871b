/*
 * Reads and writes a msgRetour XML element for an AolMsgRetour object through the JiBX runtime, as
 * both its unmarshaller and its marshaller. Each direction handles only the element's own start
 * and end tags and passes the content to a static helper in JiBX_CriteresAdrMungeAdapter, so the
 * tag calls must stay on either side of that helper call. A caller can ask isPresent before
 * calling unmarshal.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolMsgRetour;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_AolAbstractPayloadAolMsgRetour_access implements IUnmarshaller, IMarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolAbstractPayloadAolMsgRetour_access ()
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
        // True for AolMsgRetour and for AolAbstractPayload, so this marshaller passes a check for
        // the abstract payload mapping; a null name throws NullPointerException from equals.
        return mapped.equals ("com.welnovia.areafse.commons.areaonline.AolMsgRetour")
            || mapped.equals ("com.welnovia.areafse.commons.areaonline.AolAbstractPayload");
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent (IUnmarshallingContext ctx)
        throws JiBXException
    {
        // Matches the local name msgRetour with a null namespace, the same name that unmarshal
        // parses.
        return ctx.isAt (null, "msgRetour");
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal (Object obj, IUnmarshallingContext ctx)
        throws JiBXException
    {
        UnmarshallingContext ictx = (UnmarshallingContext) ctx;
        if (obj == null)
        {
            // With no target given, the adapter creates the instance to fill; the null cast only
            // fits the helper's parameter type.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_newinstance_1_10 ((AolMsgRetour) obj, ictx);
        }
        
        // Moves past the opening tag first, so the helper starts on the element's content.
        ictx.parsePastStartTag (null, "msgRetour");
        obj =
            JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_unmarshal_1_11 (
                (AolMsgRetour) obj,
                ictx);
        // Consumes the closing tag so the parser ends up after this element; the object the helper
        // returns is what the caller gets.
        ictx.parsePastCurrentEndTag (null, "msgRetour");
        return obj;
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal (Object obj, IMarshallingContext mctx)
        throws JiBXException
    {
        // Pushes the named factory's namespace set for this element; the pop at the end restores
        // the outer set, so the two calls must stay paired.
        mctx.pushNamespaces (
            "com.welnovia.areafse.commons.misc.JiBX_AolAbstractPayloadFactory");
        MarshallingContext ictx = (MarshallingContext) mctx;
        // Namespace index 0 is the empty namespace. obj must be an AolMsgRetour or the cast below
        // throws ClassCastException.
        ictx.startTag (0, "msgRetour");
        JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_marshal_1_11 (
            (AolMsgRetour) obj,
            ictx);
        ictx.endTag (0, "msgRetour");
        mctx.popNamespaces ();
    }
}
