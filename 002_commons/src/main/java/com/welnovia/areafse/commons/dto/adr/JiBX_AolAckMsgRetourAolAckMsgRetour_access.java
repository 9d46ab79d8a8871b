/*
 * Writes an AolAckMsgRetour as an ackMsgRetour element through JiBX, acting as marshaller only. It
 * opens the tag, lets JiBX_CriteresAdrMungeAdapter write the content, and closes the tag, all
 * under the namespace set of the named factory.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolAckMsgRetour;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_AolAckMsgRetourAolAckMsgRetour_access implements IMarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolAckMsgRetourAolAckMsgRetour_access ()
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
        // Only the exact class name AolAckMsgRetour answers true; no abstract mapping is accepted,
        // and a null name throws NullPointerException.
        return mapped.equals ("com.welnovia.areafse.commons.areaonline.AolAckMsgRetour");
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal (Object obj, IMarshallingContext mctx)
        throws JiBXException
    {
        // Each push must be matched by the pop below, so that the enclosing output keeps its own
        // namespace set.
        mctx.pushNamespaces (
            "com.welnovia.areafse.commons.areaonline.JiBX_AolAckMsgRetourFactory");
        MarshallingContext ictx = (MarshallingContext) mctx;
        // Namespace index 0 is the empty namespace; obj must be an AolAckMsgRetour for the cast
        // below.
        ictx.startTag (0, "ackMsgRetour");
        JiBX_CriteresAdrMungeAdapter.JiBX_AolAckMsgRetour_marshal_1_17 (
            (AolAckMsgRetour) obj,
            ictx);
        ictx.endTag (0, "ackMsgRetour");
        mctx.popNamespaces ();
    }
}
