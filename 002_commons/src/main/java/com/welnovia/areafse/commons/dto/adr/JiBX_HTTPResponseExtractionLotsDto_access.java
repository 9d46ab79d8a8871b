/*
 * Writes an ExtractionLotsDto as an extractLots element. marshal makes this factory's namespace
 * set current, opens the element, lets a helper in JiBX_CriteresAdrMungeAdapter write the object's
 * content, closes the element, and then restores the caller's namespaces.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto;

public class JiBX_HTTPResponseExtractionLotsDto_access implements org.jibx.runtime.IMarshaller
{
	public final boolean isExtension(String mapname) {
		// Matches only this exact class name, so no other mapping counts as extended by this one.
		return mapname.equals(_CLS);
	}

	public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException {
		mctx.pushNamespaces(_NS);
		ExtractionLotsDto typedObj = (ExtractionLotsDto)obj;
		((org.jibx.runtime.impl.MarshallingContext)mctx).startTag($0, "extractLots");
		JiBX_CriteresAdrMungeAdapter.JiBX_ExtractLots_marshal_1_91(typedObj, (org.jibx.runtime.impl.MarshallingContext)mctx);
		((org.jibx.runtime.impl.MarshallingContext)mctx).endTag($0, "extractLots");
		
		mctx.popNamespaces();
	}
	
	protected static final int $0 = 0;
	
	private static final String _NS = "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory";
	private static final String _CLS = "com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto";
}
