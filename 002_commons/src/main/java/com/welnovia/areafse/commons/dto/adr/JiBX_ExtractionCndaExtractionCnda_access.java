/*
 * Writes an ExtractionCnda as an extractionCNDA element, taking the body from
 * JiBX_CriteresAdrMungeAdapter and scoping the tags within the ExtractionCnda factory namespace
 * set. It implements only IMarshaller, so it offers no reading path.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.cnda.ExtractionCnda;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_ExtractionCndaExtractionCnda_access implements IMarshaller {


	public final boolean isExtension(String mapped) {
		// Matches only the exact ExtractionCnda class name.
		return mapped.equals("com.welnovia.areafse.commons.dto.cnda.ExtractionCnda");
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.cnda.JiBX_ExtractionCndaFactory");
		ExtractionCnda inst = (ExtractionCnda) obj;
		MarshallingContext ctx = (MarshallingContext) ictx;
		ctx.startTag(0, "extractionCNDA");
		// The helper writes all content between the tags; this method adds only the tags and the
		// namespace push and pop.
		JiBX_CriteresAdrMungeAdapter.JiBX_ExtractionCnda_marshal_1_22(inst, ctx);
		ctx.endTag(0, "extractionCNDA");
		ictx.popNamespaces();
	}

}
