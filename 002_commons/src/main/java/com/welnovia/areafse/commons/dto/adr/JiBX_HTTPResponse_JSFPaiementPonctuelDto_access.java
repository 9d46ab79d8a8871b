/*
 * Serialises PaiementPonctuelDto as a "paiementPonctuel" XML element and deserialises it back
 * through the JiBX runtime. Tag handling is done here, while the element's inner content is read
 * and written by static methods on JiBX_CriteresAdrMungeAdapter. unmarshal either fills a supplied
 * object or has a helper create one, then returns the helper's result.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFPaiementPonctuelDto_access implements
		IUnmarshaller, IMarshaller {

	public JiBX_HTTPResponse_JSFPaiementPonctuelDto_access() {
	}

	public final boolean isExtension(String mapped) {
		// True only for the exact PaiementPonctuelDto class name.
		return mapped.equals(PaiementPonctuelDto.class.getName());
	}

	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "paiementPonctuel");
	}

	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		MarshallingContext ctx = (MarshallingContext) ictx;
		// Activates the namespace set registered under the factory name until popNamespaces below.
		ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");

		PaiementPonctuelDto target_ = (PaiementPonctuelDto) obj;

		ctx.startTag(0, "paiementPonctuel");
		com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
				.JiBX_HTTPResponse_marshal_1_264(target_, ctx);
		ctx.endTag(0, "paiementPonctuel");
		ictx.popNamespaces();

	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
			throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;

		// Instance creation is skipped when the runtime already supplies a target object.
		if (obj == null) {
			obj = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
					.JiBX_HTTPResponse_JSF_newinstance_1_310((PaiementPonctuelDto) obj, ctx);
		}

		PaiementPonctuelDto target_ = (PaiementPonctuelDto) obj;

		// Advances past the opening tag so the helper sees only the element's children.
		ctx.parsePastStartTag(null, "paiementPonctuel");
		target_ = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_311(
				target_, ctx);
		ctx.parsePastCurrentEndTag(null, "paiementPonctuel");
		return target_;

	}
}
