/*
 * Abstract mapping for FormuleAMC. baseMarshal sends an object to the marshaller registered for
 * its runtime class, and it requires that marshaller to declare that it extends FormuleAMC.
 * marshal writes only FormuleAMC's common content into the element that is already open.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.sts.FormuleAMC;

public class JiBX_HTTPResponseFormuleAMC_access implements org.jibx.runtime.IMarshaller,
    org.jibx.runtime.IAbstractMarshaller {
	public final boolean isExtension(String mapname) {
		return mapname.equals(_CLS);
	}

	public final void baseMarshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
			throws org.jibx.runtime.JiBXException {
		// For example, a FormuleFactureAMC whose mapping is
		// JiBX_HTTPResponseFormuleFactureAMC_access passes the check and becomes
		// formuleFactureAMC. A mapping that does not name FormuleAMC throws JiBXException.
		org.jibx.runtime.IMarshaller xmkr = mctx.getMarshaller(obj.getClass().getName());
		if (xmkr.isExtension(_CLS)) {
			xmkr.marshal(obj, mctx);
		} else {
			throw new org.jibx.runtime.JiBXException("Mapping for type " + obj.getClass().getName()
					+ " must extend abstract mapping for type " + _CLS);
		}
	}

	public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext mctx) throws org.jibx.runtime.JiBXException {
		mctx.pushNamespaces(_NS);
		FormuleAMC typedObj = (FormuleAMC)obj;
		((org.jibx.runtime.impl.MarshallingContext)mctx).closeStartContent();
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_150(typedObj, (org.jibx.runtime.impl.MarshallingContext)mctx);
		
		mctx.popNamespaces();
	}
	
	private static final String _NS = "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory";
	private static final String _CLS = "com.welnovia.areafse.commons.dto.sts.FormuleAMC";
}
