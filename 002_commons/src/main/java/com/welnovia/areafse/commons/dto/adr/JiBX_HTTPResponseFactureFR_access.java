/*
 * Writes a FactureFR as a factureFR element, with its content filled in by
 * JiBX_CriteresAdrMungeAdapter inside the factory's namespace set.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.FactureFR;

public class JiBX_HTTPResponseFactureFR_access implements org.jibx.runtime.IMarshaller
{
	public final boolean isExtension(String mapname) {
		// Also answers true for FactureDto. This lets the abstract FactureDto marshaller's
		// baseMarshal hand FactureFR objects to this class instead of throwing JiBXException.
		return mapname.equals(_CLS) ||
		mapname.equals("com.welnovia.areafse.commons.dto.facture.FactureDto")
;
	}

	public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException {
		mctx.pushNamespaces(_NS);
		FactureFR typedObj = (FactureFR)obj;
		((org.jibx.runtime.impl.MarshallingContext)mctx).startTag($0, "factureFR");
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_193(typedObj, (org.jibx.runtime.impl.MarshallingContext)mctx);
		((org.jibx.runtime.impl.MarshallingContext)mctx).endTag($0, "factureFR");
		
		mctx.popNamespaces();
	}
	
	/**
	 * Namespace index shared by the start and end tags of factureFR.
	 */
	protected static final int $0 = 0;
	
	private static final String _NS = "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory";
	private static final String _CLS = "com.welnovia.areafse.commons.dto.facture.FactureFR";
}
