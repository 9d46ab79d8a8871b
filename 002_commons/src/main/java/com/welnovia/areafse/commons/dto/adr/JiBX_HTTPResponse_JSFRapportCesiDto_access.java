/*
 * Converts RapportCesiDto to and from a "rapportCesi" XML element for the JiBX runtime. The body
 * is handled by JiBX_ListeRapportCesi helper methods on JiBX_CriteresAdrMungeAdapter, unlike the
 * JiBX_HTTPResponse helpers used for other DTOs. marshal emits tags around the helper output
 * inside a pushed namespace set. unmarshal consumes the tags around the helper's read.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.cesi.RapportCesiDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFRapportCesiDto_access implements
		IUnmarshaller, IMarshaller {

	public JiBX_HTTPResponse_JSFRapportCesiDto_access() {
	}

	public final boolean isExtension(String mapped) {
		// Exact class-name match; a null mapped raises NullPointerException.
		return mapped.equals(RapportCesiDto.class.getName());
	}

	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "rapportCesi");
	}

	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		MarshallingContext ctx = (MarshallingContext) ictx;
		// The pushed namespaces stay active for the start tag, content and end tag, then are
		// popped.
		ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");

		RapportCesiDto target_ = (RapportCesiDto) obj;

		ctx.startTag(0, "rapportCesi");
		com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
				.JiBX_ListeRapportCesi_marshal_1_18(target_, ctx);
		ctx.endTag(0, "rapportCesi");
		ictx.popNamespaces();

	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
			throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;

		// A new RapportCesiDto is built only when the caller supplies none.
		if (obj == null) {
			obj = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
					.JiBX_ListeRapportCesi_newinstance_1_18((RapportCesiDto) obj, ctx);
		}

		RapportCesiDto target_ = (RapportCesiDto) obj;

		ctx.parsePastStartTag(null, "rapportCesi");
		target_ = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter.JiBX_ListeRapportCesi_unmarshal_1_18(
				target_, ctx);
		ctx.parsePastCurrentEndTag(null, "rapportCesi");
		// Returns whatever object the helper produced.
		return target_;

	}
}
