/*
 * Reads and writes RegroupementAmcDto as a "regroupement" XML element through the JiBX runtime.
 * marshal pushes the namespace set named by the factory class, writes the element with its body
 * produced by a JiBX_CriteresAdrMungeAdapter helper, and pops the set. unmarshal creates or reuses
 * the target, consumes the tags around the helper's read, and returns the helper's result.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFRegroupementAmcDto_access implements
		IUnmarshaller, IMarshaller {

	public JiBX_HTTPResponse_JSFRegroupementAmcDto_access() {
	}

	public final boolean isExtension(String mapped) {
		// Only an exact RegroupementAmcDto name matches; subclass names return false.
		return mapped.equals(RegroupementAmcDto.class.getName());
	}

	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "regroupement");
	}

	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		// Requires the runtime's concrete MarshallingContext; other implementations throw
		// ClassCastException.
		MarshallingContext ctx = (MarshallingContext) ictx;
		ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");

		RegroupementAmcDto target_ = (RegroupementAmcDto) obj;

		ctx.startTag(0, "regroupement");
		com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
				.JiBX_HTTPResponse_marshal_1_226(target_, ctx);
		ctx.endTag(0, "regroupement");
		ictx.popNamespaces();

	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
			throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;

		// A non-null obj is filled in place rather than replaced.
		if (obj == null) {
			obj = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
					.JiBX_HTTPResponse_JSF_newinstance_1_302((RegroupementAmcDto) obj, ctx);
		}

		RegroupementAmcDto target_ = (RegroupementAmcDto) obj;

		ctx.parsePastStartTag(null, "regroupement");
		target_ = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_303(
				target_, ctx);
		// The closing tag must match "regroupement", or JiBXException is thrown.
		ctx.parsePastCurrentEndTag(null, "regroupement");
		return target_;

	}
}
