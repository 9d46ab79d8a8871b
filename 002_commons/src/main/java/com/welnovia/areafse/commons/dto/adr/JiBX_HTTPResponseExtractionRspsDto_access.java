/*
 * Serializes an ExtractionRspsDto into an extractRSPs element. Its child content comes from
 * JiBX_CriteresAdrMungeAdapter between the start and end tags, all inside this factory's namespace
 * set.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto;

public class JiBX_HTTPResponseExtractionRspsDto_access implements org.jibx.runtime.IMarshaller
{
	public final boolean isExtension(String mapname) {
		return mapname.equals(_CLS);
	}

	public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException {
		// This push and the pop at the end of the method must stay paired, so that output written
		// afterwards uses the caller's namespace set again.
		mctx.pushNamespaces(_NS);
		ExtractionRspsDto typedObj = (ExtractionRspsDto)obj;
		((org.jibx.runtime.impl.MarshallingContext)mctx).startTag($0, "extractRSPs");
		JiBX_CriteresAdrMungeAdapter.JiBX_ExtractRSPs_marshal_1_133(typedObj, (org.jibx.runtime.impl.MarshallingContext)mctx);
		((org.jibx.runtime.impl.MarshallingContext)mctx).endTag($0, "extractRSPs");
		
		mctx.popNamespaces();
	}
	
	/**
	 * Namespace index given to both startTag and endTag; the two calls share it so the tags match.
	 */
	protected static final int $0 = 0;
	
	private static final String _NS = "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory";
	private static final String _CLS = "com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto";
}
