/*
 * Wraps a list of ConventionAmcDto for JiBX marshalling and unmarshalling as one object.
 * getConventions and setConventions serve callers, while JiBX_access_load_conventions_1_0 and
 * JiBX_access_store_conventions_1_0 reach the same field with a raw List type. marshal and
 * unmarshal ask the context for the handler registered under the full class name and apply it to
 * this instance.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.referentiel.ConventionAmcDto;

import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListeConventionAmcDto implements IMarshallable, IUnmarshallable {
	
	private List<ConventionAmcDto> conventions;
	
	/**
	 * Four factory names, delimited by '|' at both ends.
	 */
	public static final String JiBX_bindingList =
		"|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
		+ "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"
		+ "|com.welnovia.areafse.commons.misc.JiBX_ListeConventions_JSFFactory"
		+ "|com.welnovia.areafse.commons.misc.JiBX_ListeConventionsFactory"
		+ "|";
	
	public ListeConventionAmcDto() {
		super();
		// Uses an empty LinkedList rather than null, so the no-argument path yields a usable list.
		this.conventions = new LinkedList<ConventionAmcDto>();
	}

	/**
	 * @param conventions
	 */
	public ListeConventionAmcDto(List<ConventionAmcDto> conventions) {
		super();
		// Stores the given reference, null included, without copying it.
		this.conventions = conventions;
	}

	/**
	 * @return the conventions
	 */
	public List<ConventionAmcDto> getConventions() {
		return conventions;
	}

	/**
	 * @param conventions the conventions to set
	 */
	public void setConventions(List<ConventionAmcDto> conventions) {
		this.conventions = conventions;
	}

	public List JiBX_access_load_conventions_1_0() {
		return conventions;
	}

	@Override
	public void marshal(final IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.welnovia.areafse.commons.misc.ListeConventionAmcDto").marshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeConventionAmcDto";
	}

	/**
	 * The raw List parameter means elements are not checked against ConventionAmcDto here.
	 */
	public void JiBX_access_store_conventions_1_0(final List conventions) {
		this.conventions = conventions;
	}

	public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeConventionAmcDto").unmarshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.misc.ListeConventionAmcDto";
	}
}
