/*
 * Maps RecuperationRetourDto onto a "retour" XML element for the JiBX runtime. Its body is read
 * and written by JiBX_RecuperationRetour helpers on JiBX_CriteresAdrMungeAdapter. isPresent checks
 * for the element, and isExtension accepts the exact class name. marshal brackets the helper call
 * with tags inside a namespace push and pop. unmarshal parses past the tags around the helper and
 * returns its result.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.extract.autres.RecuperationRetourDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFRecuperationRetourDto_access implements
		IUnmarshaller, IMarshaller {

	public JiBX_HTTPResponse_JSFRecuperationRetourDto_access() {
	}

	public final boolean isExtension(String mapped) {
		return mapped.equals(RecuperationRetourDto.class.getName());
	}

	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		// Probes the current start tag without consuming it, so the runtime can choose this
		// handler before unmarshal runs.
		return ctx.isAt(null, "retour");
	}

	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		MarshallingContext ctx = (MarshallingContext) ictx;
		ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");

		RecuperationRetourDto target_ = (RecuperationRetourDto) obj;

		// Index 0 selects the first namespace of the active set.
		ctx.startTag(0, "retour");
		com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
				.JiBX_RecuperationRetour_marshal_1_141(target_, ctx);
		ctx.endTag(0, "retour");
		ictx.popNamespaces();

	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
			throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;

		// Null means the runtime supplied no target object, so the helper allocates one.
		if (obj == null) {
			obj = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
					.JiBX_RecuperationRetour_newinstance_1_141((RecuperationRetourDto) obj, ctx);
		}

		RecuperationRetourDto target_ = (RecuperationRetourDto) obj;

		// Throws JiBXException when the reader is not at a "retour" start tag.
		ctx.parsePastStartTag(null, "retour");
		target_ = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter.JiBX_RecuperationRetour_unmarshal_1_141(
				target_, ctx);
		ctx.parsePastCurrentEndTag(null, "retour");
		return target_;

	}
}
