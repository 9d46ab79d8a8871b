/*
 * Writes a ScorPjDto as an unqualified PJ element; no unmarshaller is provided, so this mapping
 * can only produce XML.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.scor.ScorPjDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

/**
 * JiBX marshaller writing {@link ScorPjDto} as the {@code PJ} element.
 */

public class JiBX_ScorDossierScorPjDto_access implements IMarshaller
{
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
	 */
	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		// The named factory's namespaces apply until popNamespaces, so nested content resolves
		// prefixes against that table.
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.scor.JiBX_ScorDossierFactory");
		ScorPjDto obj_ = (ScorPjDto)obj;
		MarshallingContext ctx = (MarshallingContext)ictx;
		
		ctx.startTag(0,"PJ");
		// JiBX_HTTPResponse_marshal_1_251 writes the PJ content between the opening and closing
		// tags.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_251(obj_, ctx);
		ctx.endTag(0, "PJ");
		ictx.popNamespaces();
	}
	
	/* (non-Javadoc)
	 * @see org.jibx.runtime.IMarshaller#isExtension(java.lang.String)
	 */
	public final boolean isExtension(String mapped) {
		if (!mapped
				.equals("com.welnovia.areafse.commons.dto.scor.ScorPjDto"))
			return false;
		return true;
	}
}
