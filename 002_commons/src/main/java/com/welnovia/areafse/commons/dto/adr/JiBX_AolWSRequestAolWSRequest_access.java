/*
 * Writes an AolWSRequest as the WSRequest element through JiBX, acting as marshaller only. The
 * content, including any payload that goes through the abstract payload dispatch, is written by
 * JiBX_CriteresAdrMungeAdapter between the tags opened and closed here.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolWSRequest;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_AolWSRequestAolWSRequest_access implements IMarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolWSRequestAolWSRequest_access ()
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
        // Only the exact AolWSRequest name is accepted.
        return mapped.equals ("com.welnovia.areafse.commons.areaonline.AolWSRequest");
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal (Object obj, IMarshallingContext mctx)
        throws JiBXException
    {
        // This push and the pop at the end must stay paired, so namespace handling for the request
        // and any nested payload happens between them.
        mctx.pushNamespaces (
            "com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestFactory");
        MarshallingContext ictx = (MarshallingContext) mctx;
        // Namespace index 0 is the empty namespace; a non-AolWSRequest obj fails the cast on the
        // next line with ClassCastException.
        ictx.startTag (0, "WSRequest");
        JiBX_CriteresAdrMungeAdapter.JiBX_AolWSRequest_marshal_1_17 ((AolWSRequest) obj, ictx);
        ictx.endTag (0, "WSRequest");
        mctx.popNamespaces ();
    }
}
