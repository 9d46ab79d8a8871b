/*
 * Writes a ScorPjDto as a PJ element, wrapping the body helper on JiBX_CriteresAdrMungeAdapter in
 * a namespace push and pop. It only marshals; nothing here reads a PJ element.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.scor.ScorPjDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;

public class JiBX_ExtractScorScorPjDto_access implements IMarshaller {


	public final boolean isExtension(String mapped) {
		// True only for the exact ScorPjDto class name.
		return mapped.equals("com.welnovia.areafse.commons.dto.scor.ScorPjDto");
	}

	public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
		ictx.pushNamespaces("com.welnovia.areafse.commons.dto.scor.JiBX_ExtractScorFactory");
		ScorPjDto inst = (ScorPjDto) obj;
		MarshallingContext ctx = (MarshallingContext) ictx;
		ctx.startTag(0, "PJ");
		// The same body helper is called by JiBX_ExtractScor_JSFScorPjDto_access when it writes
		// PJ.
		JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_marshal_1_251(inst, ctx);
		ctx.endTag(0, "PJ");
		ictx.popNamespaces();
	}

}
