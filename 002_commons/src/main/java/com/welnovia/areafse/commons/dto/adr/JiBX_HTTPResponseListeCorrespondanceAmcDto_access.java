/*
 * Writes a ListeCorrespondanceAmcDto as a listeCorrespondances element. The content comes from a
 * JiBX_CriteresAdrMungeAdapter helper, and the factory's namespace set is pushed for the call and
 * popped afterwards.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeCorrespondanceAmcDto;

public class JiBX_HTTPResponseListeCorrespondanceAmcDto_access implements org.jibx.runtime.IMarshaller
{
	public final boolean isExtension(String mapname) {
		// Claims no parent mapping; only the exact class name matches.
		return mapname.equals(_CLS);
	}

	public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException {
		mctx.pushNamespaces(_NS);
		ListeCorrespondanceAmcDto typedObj = (ListeCorrespondanceAmcDto)obj;
		((org.jibx.runtime.impl.MarshallingContext)mctx).startTag($0, "listeCorrespondances");
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_231(typedObj, (org.jibx.runtime.impl.MarshallingContext)mctx);
		((org.jibx.runtime.impl.MarshallingContext)mctx).endTag($0, "listeCorrespondances");
		
		mctx.popNamespaces();
	}
	
	protected static final int $0 = 0;
	
	private static final String _NS = "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory";
	private static final String _CLS = "com.welnovia.areafse.commons.misc.ListeCorrespondanceAmcDto";
}
