/*
 * Writes a FichierB2 as a fichierB2 element. A JiBX_CriteresAdrMungeAdapter helper supplies the
 * content, and this factory's namespaces are pushed first and popped last.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.cnda.FichierB2;

public class JiBX_HTTPResponseFichierB2_access implements org.jibx.runtime.IMarshaller
{
	public final boolean isExtension(String mapname) {
		// Exact match on FichierB2's class name only; no parent mapping is claimed.
		return mapname.equals(_CLS);
	}

	public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException {
		mctx.pushNamespaces(_NS);
		FichierB2 typedObj = (FichierB2)obj;
		((org.jibx.runtime.impl.MarshallingContext)mctx).startTag($0, "fichierB2");
		JiBX_CriteresAdrMungeAdapter.JiBX_FichierB2_marshal_1_22(typedObj, (org.jibx.runtime.impl.MarshallingContext)mctx);
		((org.jibx.runtime.impl.MarshallingContext)mctx).endTag($0, "fichierB2");
		
		// Restores the namespace set that was active before the push at the top of marshal.
		mctx.popNamespaces();
	}
	
	protected static final int $0 = 0;
	
	private static final String _NS = "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory";
	private static final String _CLS = "com.welnovia.areafse.commons.dto.cnda.FichierB2";
}
