/*
 * Writes an AolMsgAller as a msgAller element inside a WSRequest, acting as marshaller only. The
 * tags and content helper are the same as the standalone msgAller writer; only the pushed factory
 * namespace set differs.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolMsgAller;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_AolWSRequestAolMsgAller_access implements IMarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolWSRequestAolMsgAller_access ()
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
        // Exact match on AolMsgAller only; a null name throws NullPointerException from equals.
        return mapped.equals ("com.welnovia.areafse.commons.areaonline.AolMsgAller");
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal (Object obj, IMarshallingContext mctx)
        throws JiBXException
    {
        // Each push must be balanced by the pop at the end of this method so the enclosing request
        // keeps its namespaces.
        mctx.pushNamespaces (
            "com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestFactory");
        MarshallingContext ictx = (MarshallingContext) mctx;
        // Namespace index 0 is the empty namespace; a non-AolMsgAller obj fails the cast on the
        // next line.
        ictx.startTag (0, "msgAller");
        JiBX_CriteresAdrMungeAdapter.JiBX_AolMsgAller_marshal_1_17 ((AolMsgAller) obj, ictx);
        ictx.endTag (0, "msgAller");
        mctx.popNamespaces ();
    }
}
