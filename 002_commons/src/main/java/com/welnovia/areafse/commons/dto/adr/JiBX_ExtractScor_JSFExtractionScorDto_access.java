/*
 * Reads and writes an ExtractionScorDto as an extractSCOR element through the JiBX runtime,
 * pushing the ExtractScor_JSF factory namespace set while writing. The tags are handled here and
 * the element body by ExtractScor_JSF helpers on JiBX_CriteresAdrMungeAdapter. Unlike
 * JiBX_ExtractScorExtractionScorDto_access, which only writes this element, this class also
 * supports reading it.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.scor.ExtractionScorDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ExtractScor_JSFExtractionScorDto_access implements IUnmarshaller, IMarshaller {


	/**
	 * Matches only the exact ExtractionScorDto class name.
	 */
	public final boolean isExtension(String mapped) {
		return mapped.equals("com.welnovia.areafse.commons.dto.scor.ExtractionScorDto");
	}

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		// Tests only the element name, extractSCOR with a null namespace, leaving the parser where
		// it is.
		return ictx.isAt(null, "extractSCOR");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		// With no object supplied the adapter creates an ExtractionScorDto; otherwise the given
		// instance is filled.
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_newinstance_1_276((ExtractionScorDto) obj, ctx);
		}
		ExtractionScorDto inst = (ExtractionScorDto) obj;
		// Start tag, body helper, end tag: this order leaves the parser just after extractSCOR for
		// whatever reads next.
		ctx.parsePastStartTag(null, "extractSCOR");
		inst = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_unmarshal_1_282(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "extractSCOR");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// Namespaces pushed here must be popped after endTag, or later output would be written
		// under this set.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.scor.JiBX_ExtractScor_JSFFactory");
		ExtractionScorDto inst = (ExtractionScorDto) obj;
		MarshallingContext ctx = (MarshallingContext) ictx;
		ctx.startTag(0, "extractSCOR");
		// This body writer differs from JiBX_HTTPResponse_marshal_1_255, the one the marshal-only
		// class uses for the same element name.
		JiBX_CriteresAdrMungeAdapter.JiBX_ExtractScor_JSF_marshal_1_284(inst, ctx);
		ctx.endTag(0, "extractSCOR");
		ictx.popNamespaces();
	}

}
