/*
 * Abstract mapping for FactureDto. baseMarshal looks up the marshaller registered for the object's
 * runtime class and uses it only if that marshaller says it extends FactureDto. marshal writes
 * FactureDto's shared content straight into the current element, with no wrapping tag.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.facture.FactureDto;

public class JiBX_HTTPResponseFactureDto_access implements org.jibx.runtime.IMarshaller,
    org.jibx.runtime.IAbstractMarshaller {
	public final boolean isExtension(String mapname) {
		return mapname.equals(_CLS);
	}

	public final void baseMarshal(Object obj, org.jibx.runtime.IMarshallingContext mctx)
			throws org.jibx.runtime.JiBXException {
		// For example, if FactureFR maps to JiBX_HTTPResponseFactureFR_access, its isExtension
		// accepts this class name and the object is written as factureFR. Any other mapping throws
		// JiBXException.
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
		FactureDto typedObj = (FactureDto)obj;
		((org.jibx.runtime.impl.MarshallingContext)mctx).closeStartContent();
		JiBX_CriteresAdrMungeAdapter.JiBX_Facture_marshal_1_170(typedObj, (org.jibx.runtime.impl.MarshallingContext)mctx);
		
		mctx.popNamespaces();
	}
	
	private static final String _NS = "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory";
	private static final String _CLS = "com.welnovia.areafse.commons.dto.facture.FactureDto";
}
