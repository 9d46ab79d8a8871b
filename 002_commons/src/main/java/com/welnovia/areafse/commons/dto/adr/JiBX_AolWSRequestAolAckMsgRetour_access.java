/*
 * Writes an AolAckMsgRetour as an ackMsgRetour element inside a WSRequest, acting as marshaller
 * only. The tag pair and content calls match the standalone ackMsgRetour writer, but they run
 * under the WSRequest factory's namespace set.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolAckMsgRetour;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_AolWSRequestAolAckMsgRetour_access implements IMarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolWSRequestAolAckMsgRetour_access ()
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
        // Only the exact AolAckMsgRetour name is accepted; the abstract payload mapping is not, so
        // baseMarshal would reject this marshaller.
        return mapped.equals ("com.welnovia.areafse.commons.areaonline.AolAckMsgRetour");
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal (Object obj, IMarshallingContext mctx)
        throws JiBXException
    {
        // The push and the pop below bracket the element; if either is dropped, the namespace
        // stack is unbalanced.
        mctx.pushNamespaces (
            "com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestFactory");
        MarshallingContext ictx = (MarshallingContext) mctx;
        // Index 0 is the empty namespace; obj must be an AolAckMsgRetour for the cast below.
        ictx.startTag (0, "ackMsgRetour");
        JiBX_CriteresAdrMungeAdapter.JiBX_AolAckMsgRetour_marshal_1_17 (
            (AolAckMsgRetour) obj,
            ictx);
        ictx.endTag (0, "ackMsgRetour");
        mctx.popNamespaces ();
    }
}
