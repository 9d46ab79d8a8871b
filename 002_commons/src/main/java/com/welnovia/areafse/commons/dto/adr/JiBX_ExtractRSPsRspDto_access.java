/*
 * Maps a single RspDto to and from an RSP element for the JiBX runtime. Reading and writing each
 * wrap the RSP tags around body helpers on JiBX_CriteresAdrMungeAdapter.
 * JiBX_ExtractRSPs_DestinataireRSPRspDto_access and JiBX_ExtractRSPs_RSPRspDto_access call the
 * same helpers with the same tag, and differ from this class only in the namespace set they push.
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

public class JiBX_ExtractRSPsRspDto_access implements IUnmarshaller, IMarshaller {


	/**
	 * Accepts only the exact RspDto class name.
	 */
	public final boolean isExtension(String mapped) {
		return mapped.equals("com.welnovia.areafse.commons.dto.extract.rsp.RspDto");
	}

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null, "RSP");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		// The adapter creates a fresh RspDto only when none is supplied.
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_newinstance_1_92((RspDto) obj, ctx);
		}
		RspDto inst = (RspDto) obj;
		// Start tag, body, then end tag: this order leaves the parser positioned right after the
		// RSP element for the enclosing reader.
		ctx.parsePastStartTag(null, "RSP");
		inst = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_unmarshal_1_110(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "RSP");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// This class pushes the ExtractRSPs factory set; apart from the namespace set pushed, the
		// output matches the two other RSP classes.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory");
		RspDto inst = (RspDto) obj;
		MarshallingContext ctx = (MarshallingContext) ictx;
		ctx.startTag(0, "RSP");
		JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_marshal_1_124(inst, ctx);
		ctx.endTag(0, "RSP");
		ictx.popNamespaces();
	}

}
