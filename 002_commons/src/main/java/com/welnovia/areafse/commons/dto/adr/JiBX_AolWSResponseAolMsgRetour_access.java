/*
 * Reads a msgRetour element inside a WSResponse into an AolMsgRetour, acting as unmarshaller only.
 * It consumes the opening tag, lets JiBX_CriteresAdrMungeAdapter read the content, and then
 * consumes the closing tag. The abstract payload reader in this package can reach it through the
 * AolMsgRetour class name.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolMsgRetour;

import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_AolWSResponseAolMsgRetour_access implements IUnmarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolWSResponseAolMsgRetour_access ()
    {
        super();
    }
    
    
    //~ Methods ------------------------------------------------------------------------------------
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent (IUnmarshallingContext ctx)
        throws JiBXException
    {
        // Matches the local name msgRetour with a null namespace; the abstract payload reader
        // calls this first when choosing a payload type.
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
            // Only when no object is supplied does the adapter create one; the cast of null only
            // satisfies the helper's parameter type.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_newinstance_1_10 ((AolMsgRetour) obj, ictx);
        }
        
        // The opening tag must be consumed before the content helper runs, and the closing tag
        // after it.
        ictx.parsePastStartTag (null, "msgRetour");
        obj =
            JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_unmarshal_1_11 (
                (AolMsgRetour) obj,
                ictx);
        // Leaves the parser after the element; the caller gets the object the helper returned, not
        // necessarily the obj passed in.
        ictx.parsePastCurrentEndTag (null, "msgRetour");
        return obj;
    }
}
