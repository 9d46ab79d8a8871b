/*
 * Maps an RspDto to and from an RSP element with the same adapter helpers as the other RSP classes
 * in this package. Only the namespace set pushed while writing differs, here the RSP factory set.
 * Reading consumes the start tag, fills the object, then consumes the end tag.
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

public class JiBX_ExtractRSPs_RSPRspDto_access implements IUnmarshaller, IMarshaller {


	/**
	 * True only for the exact RspDto class name.
	 */
	public final boolean isExtension(String mapped) {
		return mapped.equals("com.welnovia.areafse.commons.dto.extract.rsp.RspDto");
	}

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Checks the current element name without consuming it.
		return ictx.isAt(null, "RSP");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		// The adapter creates an RspDto only when the caller passes none.
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_newinstance_1_92((RspDto) obj, ctx);
		}
		RspDto inst = (RspDto) obj;
		ctx.parsePastStartTag(null, "RSP");
		inst = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_unmarshal_1_110(inst, ctx);
		// Fails with a JiBXException if the body helper does not stop at the RSP end tag.
		ctx.parsePastCurrentEndTag(null, "RSP");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// The RSP factory namespace set is active only between this push and the pop after endTag.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_RSPFactory");
		RspDto inst = (RspDto) obj;
		MarshallingContext ctx = (MarshallingContext) ictx;
		ctx.startTag(0, "RSP");
		JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_marshal_1_124(inst, ctx);
		ctx.endTag(0, "RSP");
		ictx.popNamespaces();
	}

}
