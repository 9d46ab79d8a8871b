/*
 * Binds OrgaDestDto to an "organisme" XML element for the JiBX runtime. isExtension and isPresent
 * decide applicability. marshal opens the element, lets a JiBX_CriteresAdrMungeAdapter helper
 * write the fields, and closes it. unmarshal mirrors this, creating an instance first when none is
 * supplied.
 */
package com.welnovia.areafse.commons.dto.adr;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_HTTPResponse_JSFOrgaDestDto_access implements IUnmarshaller,
		IMarshaller {

	public JiBX_HTTPResponse_JSFOrgaDestDto_access() {
	}

	public final boolean isExtension(String mapped) {
		return mapped.equals(OrgaDestDto.class.getName());
	}

	public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "organisme");
	}

	public final void marshal(Object obj, IMarshallingContext ictx)
			throws JiBXException {
		MarshallingContext ctx = (MarshallingContext) ictx;
		// Pop must follow the end tag so the pushed namespaces apply to the tags and the content
		// written between them.
		ictx.pushNamespaces("com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory");

		OrgaDestDto target_ = (OrgaDestDto) obj;

		// Index 0 selects the first namespace in the active set for the element name.
		ctx.startTag(0, "organisme");
		com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
				.JiBX_HTTPResponse_marshal_1_214(target_, ctx);
		ctx.endTag(0, "organisme");
		ictx.popNamespaces();

	}

	public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
			throws JiBXException {
		UnmarshallingContext ctx = (UnmarshallingContext) ictx;

		if (obj == null) {
			obj = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter
					.JiBX_HTTPResponse_JSF_newinstance_1_289((OrgaDestDto) obj, ctx);
		}

		OrgaDestDto target_ = (OrgaDestDto) obj;

		// Throws JiBXException if the reader is not at an "organisme" start tag.
		ctx.parsePastStartTag(null, "organisme");
		target_ = com.welnovia.areafse.commons.dto.adr.JiBX_CriteresAdrMungeAdapter.JiBX_HTTPResponse_JSF_unmarshal_1_290(
				target_, ctx);
		ctx.parsePastCurrentEndTag(null, "organisme");
		return target_;

	}
}
