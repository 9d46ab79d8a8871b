/*
 * Writes an HTTPResponse as the HTTPResponse element. The namespaces are pushed, the element is
 * opened, JiBX_CriteresAdrMungeAdapter fills it, and then the element is closed and the namespaces
 * popped.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.service.http.HTTPResponse;

public class JiBX_HTTPResponseHTTPResponse_access implements org.jibx.runtime.IMarshaller
{
	public final boolean isExtension(String mapname) {
		// Only the HTTPResponse class name matches; this mapping claims no base type.
		return mapname.equals(_CLS);
	}

	public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException {
		mctx.pushNamespaces(_NS);
		// Any object that is not an HTTPResponse fails here with ClassCastException, after the
		// namespaces have been pushed.
		HTTPResponse typedObj = (HTTPResponse)obj;
		((org.jibx.runtime.impl.MarshallingContext)mctx).startTag($0, "HTTPResponse");
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_274(typedObj, (org.jibx.runtime.impl.MarshallingContext)mctx);
		((org.jibx.runtime.impl.MarshallingContext)mctx).endTag($0, "HTTPResponse");
		
		mctx.popNamespaces();
	}
	
	protected static final int $0 = 0;
	
	private static final String _NS = "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory";
	private static final String _CLS = "com.welnovia.areafse.commons.service.http.HTTPResponse";
}
