/*
 * Writes an AolMsgRetour as a msgRetour element inside a WSRequest, acting as marshaller only.
 * Because isExtension also accepts AolAbstractPayload, the abstract payload dispatcher's
 * baseMarshal check can pass for it. It then wraps the adapter's content helper in a msgRetour tag
 * pair.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolMsgRetour;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_AolWSRequestAolMsgRetour_access implements IMarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolWSRequestAolMsgRetour_access ()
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
        // The second name is what lets baseMarshal accept this marshaller for an AolMsgRetour
        // payload. For example, isExtension("...AolAbstractPayload") returns true here.
        return mapped.equals ("com.welnovia.areafse.commons.areaonline.AolMsgRetour")
            || mapped.equals ("com.welnovia.areafse.commons.areaonline.AolAbstractPayload");
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal (Object obj, IMarshallingContext mctx)
        throws JiBXException
    {
        // Push and pop must stay paired around the element so the outer namespace set is restored.
        mctx.pushNamespaces (
            "com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestFactory");
        MarshallingContext ictx = (MarshallingContext) mctx;
        // Index 0 is the empty namespace; obj must be an AolMsgRetour or the cast below throws
        // ClassCastException.
        ictx.startTag (0, "msgRetour");
        JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_marshal_1_11 (
            (AolMsgRetour) obj,
            ictx);
        ictx.endTag (0, "msgRetour");
        mctx.popNamespaces ();
    }
}
