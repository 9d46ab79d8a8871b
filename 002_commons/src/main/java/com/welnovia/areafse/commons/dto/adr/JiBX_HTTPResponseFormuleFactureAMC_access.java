/*
 * Writes a FormuleFactureAMC as a formuleFactureAMC element, using the FormuleAMC-family helper in
 * JiBX_CriteresAdrMungeAdapter for the content and pushing this factory's namespace set around it.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC;

public class JiBX_HTTPResponseFormuleFactureAMC_access implements org.jibx.runtime.IMarshaller
{
	public final boolean isExtension(String mapname) {
		// Besides its own class, this accepts FormuleAMC. That is what lets the abstract
		// FormuleAMC marshaller's baseMarshal delegate here without raising JiBXException.
		return mapname.equals(_CLS) ||
		mapname.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC")
;
	}

	public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException {
		mctx.pushNamespaces(_NS);
		FormuleFactureAMC typedObj = (FormuleFactureAMC)obj;
		((org.jibx.runtime.impl.MarshallingContext)mctx).startTag($0, "formuleFactureAMC");
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_151(typedObj, (org.jibx.runtime.impl.MarshallingContext)mctx);
		((org.jibx.runtime.impl.MarshallingContext)mctx).endTag($0, "formuleFactureAMC");
		
		mctx.popNamespaces();
	}
	
	protected static final int $0 = 0;
	
	private static final String _NS = "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory";
	private static final String _CLS = "com.welnovia.areafse.commons.dto.sts.FormuleFactureAMC";
}
