package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeFichierReferentielDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * Writes a ListeFichierReferentielDto as a referentiel element inside a WSRequest, acting as
 * marshaller only. isExtension also accepts AolAbstractPayload, so this marshaller can pass the
 * abstract payload dispatcher's check. It wraps the adapter's content helper in a referentiel tag
 * pair.
 */
public class JiBX_AolWSRequestListeFichierReferentielDto_access
    implements IMarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolWSRequestListeFichierReferentielDto_access ()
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
        // The AolAbstractPayload name is what lets baseMarshal accept this marshaller; any other
        // name returns false, and a null name throws NullPointerException.
        return mapped.equals ("com.welnovia.areafse.commons.misc.ListeFichierReferentielDto")
            || mapped.equals ("com.welnovia.areafse.commons.areaonline.AolAbstractPayload");
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal (Object obj, IMarshallingContext mctx)
        throws JiBXException
    {
        // Push and pop must stay paired so the enclosing request's namespace set comes back after
        // the element.
        mctx.pushNamespaces (
            "com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestFactory");
        MarshallingContext ictx = (MarshallingContext) mctx;
        // Index 0 is the empty namespace; obj must be a ListeFichierReferentielDto for the cast
        // below.
        ictx.startTag (0, "referentiel");
        JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_marshal_1_17 (
            (ListeFichierReferentielDto) obj,
            ictx);
        ictx.endTag (0, "referentiel");
        mctx.popNamespaces ();
    }
}
