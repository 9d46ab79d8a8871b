/*
 * Reads and writes a ListeRspDto as a listeRsp element through the JiBX runtime, acting as both
 * its unmarshaller and its marshaller. Reading consumes the start tag, hands the element body to a
 * static routine of JiBX_CriteresAdrMungeAdapter, then consumes the end tag. Writing mirrors this
 * with a namespace push, the start tag, an adapter call, the end tag and a pop. The class holds no
 * fields, so one instance can serve any number of calls.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeRspDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ListeRspsListeRspDto_access implements IUnmarshaller, IMarshaller
{

    //~ Méthodes --------------------------------------------------------------------------------------------------------

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException
    {
        // True only when the parser is positioned on a listeRsp start tag (looked up with a null
        // namespace), which is the position unmarshal expects.
        return ctx.isAt(null, "listeRsp");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException
    {
        UnmarshallingContext       uctx = (UnmarshallingContext) ctx;
        ListeRspDto                newobj;
        ListeRspDto                listerspdto;

        newobj                        = ((ListeRspDto) (obj));

        // An object passed in is filled in place; only when none is given does the adapter create
        // a fresh ListeRspDto.
        if (obj == null) {
            obj                        = (ListeRspDto) JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_newinstance_1_316(null, uctx);
            newobj                    = ((ListeRspDto) (obj));
        }

        // The start tag must be consumed before the adapter reads the body, and the end tag only
        // after it, or the parser would be out of step with the element.
        uctx.parsePastStartTag(null, "listeRsp");
        listerspdto                = JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_317(newobj, uctx);
        uctx.parsePastCurrentEndTag(null, "listeRsp");

        return listerspdto;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException
    {
        MarshallingContext        mctx = (MarshallingContext) ctx;
        ListeRspDto                listerspdto;

        // The pushed set is what namespace index 0 in startTag and endTag refers to.
        mctx.pushNamespaces("com.welnovia.areafse.commons.misc.JiBX_ListeRspsFactory");
        listerspdto                = (ListeRspDto) obj;
        mctx.startTag(0, "listeRsp");

        JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_270(listerspdto, mctx);
        mctx.endTag(0, "listeRsp");
        // Balances the push above so the caller's namespace state is restored.
        mctx.popNamespaces();
    }

    public final boolean isExtension(String classname)
    {
        // Only the exact name of ListeRspDto gives true; any other name, including a subclass
        // name, gives false.
        if (!classname.equals("com.welnovia.areafse.commons.misc.ListeRspDto")) {
            return false;
        } else {
            return true;
        }
    }
}
