/*
 * Writes an ExtractionScorDto as an extractSCOR element, with the body written by
 * JiBX_CriteresAdrMungeAdapter between the tags. It implements only IMarshaller, so this class
 * gives no path for reading the element back.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.scor.ExtractionScorDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_ExtractScorExtractionScorDto_access implements IMarshaller {


	public final boolean isExtension(String mapped) {
		// Matches only the exact ExtractionScorDto class name.
		return mapped.equals("com.welnovia.areafse.commons.dto.scor.ExtractionScorDto");
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.scor.JiBX_ExtractScorFactory");
		ExtractionScorDto inst = (ExtractionScorDto) obj;
		MarshallingContext ctx = (MarshallingContext) ictx;
		ctx.startTag(0, "extractSCOR");
		// Everything inside the tags comes from this helper; this method writes only the tags and
		// namespace scope.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_255(inst, ctx);
		ctx.endTag(0, "extractSCOR");
		ictx.popNamespaces();
	}

}
