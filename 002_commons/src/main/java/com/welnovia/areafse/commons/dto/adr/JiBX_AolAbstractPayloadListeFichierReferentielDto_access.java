/*
 * Reads and writes a referentiel XML element for a ListeFichierReferentielDto through the JiBX
 * runtime, as both its unmarshaller and its marshaller. The element's start and end tags are
 * handled here, and the content is handled by static helpers in JiBX_CriteresAdrMungeAdapter.
 * Reading and writing use helpers with different suffixes, so a change to the content mapping has
 * to reach both. Because isExtension also accepts AolAbstractPayload, this class can serve where
 * an abstract payload is expected.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeFichierReferentielDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_AolAbstractPayloadListeFichierReferentielDto_access
    implements IUnmarshaller, IMarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolAbstractPayloadListeFichierReferentielDto_access ()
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
        // True for ListeFichierReferentielDto and for AolAbstractPayload, and false for anything
        // else; a null argument throws NullPointerException.
        return mapped.equals ("com.welnovia.areafse.commons.misc.ListeFichierReferentielDto")
            || mapped.equals ("com.welnovia.areafse.commons.areaonline.AolAbstractPayload");
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent (IUnmarshallingContext ctx)
        throws JiBXException
    {
        // Matches the local name referentiel with a null namespace, the same name that unmarshal
        // expects.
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
            // Only runs when the caller has no object to fill; the cast of null just matches the
            // helper's parameter type.
            obj = JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_newinstance_1_11 ((ListeFichierReferentielDto) obj, ictx);
        }
        
        // The opening tag has to be consumed before the content helper runs, and the closing tag
        // after it.
        ictx.parsePastStartTag (null, "referentiel");
        obj =
            JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_unmarshal_1_15 (
                (ListeFichierReferentielDto) obj,
                ictx);
        // Leaves the parser after this element; the returned object is the one the helper
        // produced, which may differ from the obj passed in.
        ictx.parsePastCurrentEndTag (null, "referentiel");
        return obj;
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal (Object obj, IMarshallingContext mctx)
        throws JiBXException
    {
        // Namespace push and pop bracket the whole element, so the outer context's namespaces come
        // back afterwards.
        mctx.pushNamespaces (
            "com.welnovia.areafse.commons.misc.JiBX_AolAbstractPayloadFactory");
        MarshallingContext ictx = (MarshallingContext) mctx;
        // Index 0 is the empty namespace, matching the null namespace used on the read side; a
        // non-ListeFichierReferentielDto obj fails the cast below.
        ictx.startTag (0, "referentiel");
        JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_marshal_1_17 (
            (ListeFichierReferentielDto) obj,
            ictx);
        ictx.endTag (0, "referentiel");
        mctx.popNamespaces ();
    }
}
