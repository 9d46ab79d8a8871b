/*
 * Writes an InfosCpsDto as an element named CPx, not one named after the class. A
 * JiBX_CriteresAdrMungeAdapter helper writes its content inside this factory's namespace set.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto;

public class JiBX_HTTPResponseInfosCpsDto_access implements org.jibx.runtime.IMarshaller
{
	public final boolean isExtension(String mapname) {
		return mapname.equals(_CLS);
	}

	public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException {
		mctx.pushNamespaces(_NS);
		InfosCpsDto typedObj = (InfosCpsDto)obj;
		((org.jibx.runtime.impl.MarshallingContext)mctx).startTag($0, "CPx");
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_256(typedObj, (org.jibx.runtime.impl.MarshallingContext)mctx);
		((org.jibx.runtime.impl.MarshallingContext)mctx).endTag($0, "CPx");
		
		mctx.popNamespaces();
	}
	
	protected static final int $0 = 0;
	
	private static final String _NS = "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory";
	/**
	 * Class name checked by isExtension; only an exact match counts.
	 */
	private static final String _CLS = "com.welnovia.areafse.commons.dto.lecteur.InfosCpsDto";
}
