/*
 * Reads the WSResponse element into an AolWSResponse, acting as unmarshaller only. It consumes the
 * response tags around JiBX_CriteresAdrMungeAdapter's content helper, and that helper reads any
 * nested payload between them. isPresent lets a caller check for the element before reading it.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolWSResponse;

import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_AolWSResponseAolWSResponse_access implements IUnmarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolWSResponseAolWSResponse_access ()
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
        // Matches the local name WSResponse with a null namespace, the same name unmarshal
        // expects.
        return ctx.isAt (null, "WSResponse");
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
            // Only when the caller supplies nothing does the adapter create a fresh response; the
            // cast of null only fits the helper's parameter type.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_AolWSResponse_newinstance_1_17 ((AolWSResponse) obj, ictx);
        }
        
        // The opening tag has to be consumed first, so the content helper starts on the element's
        // children.
        ictx.parsePastStartTag (null, "WSResponse");
        obj =
            JiBX_CriteresAdrMungeAdapter.JiBX_AolWSResponse_unmarshal_1_17 (
                (AolWSResponse) obj,
                ictx);
        // Consumes the matching end tag, so a reader that follows starts after WSResponse; the
        // helper's returned object is the result.
        ictx.parsePastCurrentEndTag (null, "WSResponse");
        return obj;
    }
}
