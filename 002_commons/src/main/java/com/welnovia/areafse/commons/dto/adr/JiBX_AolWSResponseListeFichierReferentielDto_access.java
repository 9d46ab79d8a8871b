/*
 * Reads a referentiel element inside a WSResponse into a ListeFichierReferentielDto, acting as
 * unmarshaller only. It consumes the opening tag, lets JiBX_CriteresAdrMungeAdapter read the
 * content, and then consumes the closing tag. The abstract payload reader in this package tries
 * this class's name second, after AolMsgRetour.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeFichierReferentielDto;

import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_AolWSResponseListeFichierReferentielDto_access
    implements IUnmarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolWSResponseListeFichierReferentielDto_access ()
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
        // Matches the local name referentiel with a null namespace; the abstract payload reader
        // reaches this check only when msgRetour did not match.
        return ctx.isAt (null, "referentiel");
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
            // Runs only when the caller has no object to fill; the cast of null just matches the
            // helper's parameter type.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_newinstance_1_11 ((ListeFichierReferentielDto) obj, ictx);
        }
        
        // The opening tag must be consumed before the content helper runs, and the closing tag
        // after it, so the helper sees only the element's children.
        ictx.parsePastStartTag (null, "referentiel");
        obj =
            JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_unmarshal_1_15 (
                (ListeFichierReferentielDto) obj,
                ictx);
        // Leaves the parser after the element; the returned value is the helper's object, which
        // may be a different instance from the obj passed in.
        ictx.parsePastCurrentEndTag (null, "referentiel");
        return obj;
    }
}
