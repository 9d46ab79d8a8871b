/*
 * Maps an ExtractionRspsDto to and from an extractRSPs element for the JiBX runtime. Reading
 * consumes the start tag, lets JiBX_CriteresAdrMungeAdapter fill the object from the element body,
 * then consumes the end tag. Writing follows the same order, wrapping the adapter's body output in
 * a namespace push and pop.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ExtractRSPsExtractionRspsDto_access implements IUnmarshaller, IMarshaller {


	/**
	 * Matches only the exact ExtractionRspsDto class name; any other mapping name returns false.
	 */
	public final boolean isExtension(String mapped) {
		return mapped.equals("com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto");
	}

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Tests only the current element name, with a null namespace, without moving the parser.
		return ictx.isAt(null, "extractRSPs");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		// A null argument means no object exists yet, so the adapter creates one; otherwise the
		// given instance is reused and filled.
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_newinstance_1_124((ExtractionRspsDto) obj, ctx);
		}
		ExtractionRspsDto inst = (ExtractionRspsDto) obj;
		ctx.parsePastStartTag(null, "extractRSPs");
		inst = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_unmarshal_1_130(inst, ctx);
		// If the body helper stops short of the end tag, this call fails with a JiBXException
		// rather than skipping ahead.
		ctx.parsePastCurrentEndTag(null, "extractRSPs");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// The pushed namespace set applies to the tags written below and must be popped after
		// endTag so outer elements see their own set again.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory");
		ExtractionRspsDto inst = (ExtractionRspsDto) obj;
		MarshallingContext ctx = (MarshallingContext) ictx;
		ctx.startTag(0, "extractRSPs");
		JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_marshal_1_133(inst, ctx);
		ctx.endTag(0, "extractRSPs");
		ictx.popNamespaces();
	}

}
