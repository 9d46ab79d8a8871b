/*
 * Reads and writes a ScorPjDto as a PJ element through the JiBX runtime. Reading uses the
 * ExtractScor_JSF creation and body helpers on JiBX_CriteresAdrMungeAdapter. Writing pushes the
 * ExtractScor_JSF factory namespace set but fills the body with JiBX_HTTPResponse_marshal_1_251,
 * the same helper JiBX_ExtractScorScorPjDto_access uses.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.scor.ScorPjDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ExtractScor_JSFScorPjDto_access implements IUnmarshaller, IMarshaller {


	/**
	 * True only for the exact ScorPjDto class name.
	 */
	public final boolean isExtension(String mapped) {
		return mapped.equals("com.welnovia.areafse.commons.dto.scor.ScorPjDto");
	}

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Checks only the current element name without consuming it.
		return ictx.isAt(null, "PJ");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		// A ScorPjDto is created only when the caller passes none; an existing instance is filled
		// in place.
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_newinstance_1_275((ScorPjDto) obj, ctx);
		}
		ScorPjDto inst = (ScorPjDto) obj;
		// The start tag is consumed before the body helper and the end tag after it, so the parser
		// ends just past PJ.
		ctx.parsePastStartTag(null, "PJ");
		inst = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_unmarshal_1_275(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "PJ");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.scor.JiBX_ExtractScor_JSFFactory");
		ScorPjDto inst = (ScorPjDto) obj;
		MarshallingContext ctx = (MarshallingContext) ictx;
		ctx.startTag(0, "PJ");
		// The body written here comes from the same helper as in the marshal-only PJ class; only
		// the pushed namespace set differs.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_251(inst, ctx);
		ctx.endTag(0, "PJ");
		ictx.popNamespaces();
	}

}
