/*
 * Maps ListeVirementDto to a "listeVirement" XML element and back for the JiBX runtime. The
 * element body is delegated to static JiBX_CriteresAdrMungeAdapter methods. marshal wraps the
 * helper output in the element's tags. unmarshal consumes those tags around the helper's read.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.misc.ListeVirementDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFListeVirementDto_access implements
		IUnmarshaller, IMarshaller {

	public JiBX_HTTPResponse_JSFListeVirementDto_access() {
	}

	public final boolean isExtension(String mapped) {
		return mapped.equals(ListeVirementDto.class.getName());
	}

	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "listeVirement");
	}

	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		// Requires the runtime's concrete MarshallingContext, because startTag and endTag with an
		// index are used on it; another IMarshallingContext implementation throws
		// ClassCastException.
		MarshallingContext ctx = (MarshallingContext) ictx;
		ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");

		ListeVirementDto target_ = (ListeVirementDto) obj;

		ctx.startTag(0, "listeVirement");
		com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
				.JiBX_HTTPResponse_marshal_1_273(target_, ctx);
		ctx.endTag(0, "listeVirement");
		ictx.popNamespaces();

	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
			throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;

		// Casting null is legal, so the helper receives null and returns a new ListeVirementDto.
		if (obj == null) {
			obj = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
					.JiBX_HTTPResponse_JSF_newinstance_1_318((ListeVirementDto) obj, ctx);
		}

		ListeVirementDto target_ = (ListeVirementDto) obj;

		ctx.parsePastStartTag(null, "listeVirement");
		target_ = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_320(
				target_, ctx);
		ctx.parsePastCurrentEndTag(null, "listeVirement");
		// Returns the helper's result, which need not be the same object that was passed in.
		return target_;

	}
}
