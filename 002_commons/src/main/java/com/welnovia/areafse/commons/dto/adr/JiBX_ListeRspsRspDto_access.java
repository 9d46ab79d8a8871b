/*
 * Reads and writes an RspDto as an RSP element through the JiBX runtime. unmarshal checks nothing
 * itself: it steps past the RSP start tag, lets a JiBX_CriteresAdrMungeAdapter routine fill the
 * object, then steps past the end tag. marshal wraps another adapter routine between an RSP start
 * and end tag, inside a namespace push and pop that must stay paired. The class holds no fields.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeRspsRspDto_access implements IUnmarshaller, IMarshaller
{

    //~ Méthodes --------------------------------------------------------------------------------------------------------

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException
    {
        // The tag name is upper case here, and the check is case sensitive, so an element named
        // rsp would not match.
        return ctx.isAt(null, "RSP");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException
    {
        UnmarshallingContext       uctx = (UnmarshallingContext) ctx;
        RspDto                     newobj;
        RspDto                     listerspdto;

        newobj                        = ((RspDto) (obj));

        // A given RspDto is reused and filled; null makes the adapter supply a new one, which is
        // then what the adapter's unmarshal receives.
        if (obj == null) {
            obj                        = (RspDto) JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_newinstance_1_92(null, uctx);
            newobj                    = ((RspDto) (obj));
        }

        uctx.parsePastStartTag(null, "RSP");
        // The object returned by the adapter, not the local newobj, is what the caller gets back.
        listerspdto                = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_unmarshal_1_110(newobj, uctx);
        uctx.parsePastCurrentEndTag(null, "RSP");

        return listerspdto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException
    {
        MarshallingContext        mctx = (MarshallingContext) ctx;
        RspDto     listerspdto;

        // The pushed namespaces give index 0 its meaning for startTag and endTag, and must be
        // popped after endTag.
        mctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeRspsFactory");
        // Any object that is not an RspDto makes this cast throw ClassCastException before
        // anything is written.
        listerspdto                = (RspDto) obj;
        mctx.startTag(0, "RSP");

        JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_marshal_1_124(listerspdto, mctx);
        mctx.endTag(0, "RSP");
        mctx.popNamespaces();
    }

    public final boolean isExtension(String classname)
    {
        // Only the exact RspDto class name returns true.
        if (!classname.equals("com.welnovia.areafse.commons.dto.extract.rsp.RspDto")) {
            return false;
        } else {
            return true;
        }
    }
}
