/*
 * Serializes an ExtractionScorDto into an extractSCOR element. Its children are written by
 * JiBX_CriteresAdrMungeAdapter between the start and end tags, inside this factory's namespace
 * set.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.scor.ExtractionScorDto;

public class JiBX_HTTPResponseExtractionScorDto_access implements org.jibx.runtime.IMarshaller
{
	public final boolean isExtension(String mapname) {
		return mapname.equals(_CLS);
	}

	public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException {
		mctx.pushNamespaces(_NS);
		// If the context passes any other type, this cast throws ClassCastException before any tag
		// is written.
		ExtractionScorDto typedObj = (ExtractionScorDto)obj;
		((org.jibx.runtime.impl.MarshallingContext)mctx).startTag($0, "extractSCOR");
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_255(typedObj, (org.jibx.runtime.impl.MarshallingContext)mctx);
		((org.jibx.runtime.impl.MarshallingContext)mctx).endTag($0, "extractSCOR");
		
		mctx.popNamespaces();
	}
	
	protected static final int $0 = 0;
	
	/**
	 * Key of the namespace set that stays pushed for the whole of marshal.
	 */
	private static final String _NS = "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory";
	private static final String _CLS = "com.welnovia.areafse.commons.dto.scor.ExtractionScorDto";
}
