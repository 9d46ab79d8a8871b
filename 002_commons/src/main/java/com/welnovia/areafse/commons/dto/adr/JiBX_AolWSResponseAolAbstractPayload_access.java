/*
 * Reads an AolAbstractPayload inside a WSResponse by choosing a concrete reader from the element
 * found in the input. The candidates are tried in a fixed order: the AolMsgRetour reader first,
 * then the ListeFichierReferentielDto reader. When an existing object is passed in, the method
 * skips the dispatch and fills only the shared payload content.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.areaonline.AolAbstractPayload;

import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_AolWSResponseAolAbstractPayload_access implements IUnmarshaller
{
    
    
    //~ Constructors -------------------------------------------------------------------------------
    
    /**
     * Constructor
     */
    public JiBX_AolWSResponseAolAbstractPayload_access ()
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
        // Each candidate reader is looked up by class name and asked whether its element is at the
        // current position. For example, at a referentiel element the msgRetour check is false and
        // the referentiel check is true. Any other element returns false.
        IUnmarshaller und;
        und = ctx.getUnmarshaller ("com.welnovia.areafse.commons.areaonline.AolMsgRetour");
        if (und.isPresent (ctx))
            return true;
        und =
            ctx.getUnmarshaller (
                "com.welnovia.areafse.commons.misc.ListeFichierReferentielDto");
        if (und.isPresent (ctx))
            return true;
        return false;
    }
    
    /*
     *  (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal (Object obj, IUnmarshallingContext ctx)
        throws JiBXException
    {
        UnmarshallingContext ictx = (UnmarshallingContext) ctx;
        IUnmarshaller und;
        // A null obj means the concrete type is still unknown, so the element name decides which
        // class to build.
        if (obj == null)
        {
            und = ctx.getUnmarshaller ("com.welnovia.areafse.commons.areaonline.AolMsgRetour");
            if (und.isPresent (ctx))
            {
                // The first reader that matches builds and returns the whole object, tags
                // included, so the msgRetour reader wins if both could match.
                return und.unmarshal (null, ctx);
            }
            und =
                ctx.getUnmarshaller (
                    "com.welnovia.areafse.commons.misc.ListeFichierReferentielDto");
            if (und.isPresent (ctx))
            {
                return und.unmarshal (null, ctx);
            }
            // Reached when the current element matches neither candidate; the message includes
            // that element's name.
            throw new JiBXException (
                "Element " + ictx.currentNameString ()
                    + " has no mapping that extends"
                    + " com.welnovia.areafse.commons.areaonline.AolAbstractPayload");
        }
        else
        {
            // With a target already supplied, the parser moves on by one step before the base
            // content helper reads the shared fields into obj.
            ictx.next ();
            return JiBX_CriteresAdrMungeAdapter.JiBX_AolAbstractPayload_unmarshal_1_10 (
                (AolAbstractPayload) obj,
                ictx);
        }
    }
}
