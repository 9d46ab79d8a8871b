package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolMsgAller;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Writes an AolMsgAller as a msgAller element through JiBX, acting as marshaller only. The tag
 * pair is written here and the content by JiBX_CriteresAdrMungeAdapter, all under the namespace
 * set of the named factory.
 */
public class JiBX_AolMsgAllerAolMsgAller_access implements IMarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolMsgAllerAolMsgAller_access ()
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
        // Only the exact name AolMsgAller answers true, so this marshaller never stands in for
        // another mapping.
        return mapped.equals ("com.welnovia.areafse.commons.areaonline.AolMsgAller");
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal (Object obj, IMarshallingContext mctx)
        throws JiBXException
    {
        // Paired with the pop at the end; removing either one would leave the namespace stack
        // unbalanced for the enclosing output.
        mctx.pushNamespaces (
            "com.welnovia.areafse.commons.areaonline.JiBX_AolMsgAllerFactory");
        MarshallingContext ictx = (MarshallingContext) mctx;
        // Namespace index 0 is the empty namespace; a non-AolMsgAller obj makes the cast on the
        // next line throw ClassCastException.
        ictx.startTag (0, "msgAller");
        JiBX_CriteresAdrMungeAdapter.JiBX_AolMsgAller_marshal_1_17 ((AolMsgAller) obj, ictx);
        ictx.endTag (0, "msgAller");
        mctx.popNamespaces ();
    }
}
