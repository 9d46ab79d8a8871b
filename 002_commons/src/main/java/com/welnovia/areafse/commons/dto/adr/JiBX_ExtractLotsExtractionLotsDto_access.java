/*
 * Reads and writes an ExtractionLotsDto as an extractLots element through the JiBX runtime,
 * serving as both its unmarshaller and its marshaller. Each direction handles only the enclosing
 * tags and passes the element body to static helpers on JiBX_CriteresAdrMungeAdapter, so the tag
 * name on the read side and the write side must stay the same.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_ExtractLotsExtractionLotsDto_access implements IUnmarshaller, IMarshaller {


	/**
	 * True only for the exact fully qualified name of ExtractionLotsDto, so the runtime accepts
	 * this marshaller only where that mapping is asked for.
	 */
	public final boolean isExtension(String mapped) {
		return mapped.equals("com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto");
	}

	public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
		return ictx.isAt(null, "extractLots");
	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;
		// With no target supplied the adapter builds a new instance; a caller-supplied object is
		// filled in place instead.
		if (obj == null) {
			obj = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractLots_newinstance_1_77((ExtractionLotsDto) obj, ctx);
		}
		ExtractionLotsDto inst = (ExtractionLotsDto) obj;
		// The start tag is consumed before the body helper runs and the end tag after it, leaving
		// the parser just past this element.
		ctx.parsePastStartTag(null, "extractLots");
		inst = JiBX_CriteresAdrMungeAdapter.JiBX_ExtractLots_unmarshal_1_86(inst, ctx);
		ctx.parsePastCurrentEndTag(null, "extractLots");
		return inst;
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		// Push and pop stay paired around the element, and startTag and endTag both use namespace
		// index 0 so the closing tag matches the opening one.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.extract.lot.JiBX_ExtractLotsFactory");
		ExtractionLotsDto inst = (ExtractionLotsDto) obj;
		MarshallingContext ctx = (MarshallingContext) ictx;
		ctx.startTag(0, "extractLots");
		JiBX_CriteresAdrMungeAdapter.JiBX_ExtractLots_marshal_1_91(inst, ctx);
		ctx.endTag(0, "extractLots");
		ictx.popNamespaces();
	}

}
