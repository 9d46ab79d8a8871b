/*
 * Writes a FormulePrestaAMC as a formulePrestaAMC element. A JiBX_CriteresAdrMungeAdapter helper
 * produces the content between the tags, inside this factory's namespace set.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC;

public class JiBX_HTTPResponseFormulePrestaAMC_access implements org.jibx.runtime.IMarshaller
{
	public final boolean isExtension(String mapname) {
		// Returns true for FormuleAMC as well as for its own class, so the abstract FormuleAMC
		// marshaller's baseMarshal can hand FormulePrestaAMC objects to this marshaller.
		return mapname.equals(_CLS) ||
		mapname.equals("com.welnovia.areafse.commons.dto.sts.FormuleAMC")
;
	}

	public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException {
		mctx.pushNamespaces(_NS);
		FormulePrestaAMC typedObj = (FormulePrestaAMC)obj;
		((org.jibx.runtime.impl.MarshallingContext)mctx).startTag($0, "formulePrestaAMC");
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_152(typedObj, (org.jibx.runtime.impl.MarshallingContext)mctx);
		((org.jibx.runtime.impl.MarshallingContext)mctx).endTag($0, "formulePrestaAMC");
		
		mctx.popNamespaces();
	}
	
	/**
	 * Namespace index used for both tags of formulePrestaAMC.
	 */
	protected static final int $0 = 0;
	
	private static final String _NS = "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory";
	private static final String _CLS = "com.welnovia.areafse.commons.dto.sts.FormulePrestaAMC";
}
