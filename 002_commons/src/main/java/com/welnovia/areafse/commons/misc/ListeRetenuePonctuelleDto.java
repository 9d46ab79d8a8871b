/*
 * Carries a list of RetenuePonctuelleDto deductions through JiBX in both directions. Both
 * constructors set the list through setRetenues, while the store accessor used when reading
 * assigns the field directly. marshal and unmarshal delegate to the handler keyed by the class's
 * full name, and that handler reads or replaces the list through the two accessors. No copy is
 * ever made, so callers and this object share one list.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.suivitp.RetenuePonctuelleDto;

import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListeRetenuePonctuelleDto implements IMarshallable, IUnmarshallable {

	private List<RetenuePonctuelleDto> retenues;
	// Binding factories the JiBX runtime can use for this class
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeRetenuesPonctuellesFactory|";

	/**
	 * Starts with an empty LinkedList through the setter, so getRetenues is non-null on a new
	 * instance.
	 */
	public ListeRetenuePonctuelleDto() {
		this.setRetenues(new LinkedList<RetenuePonctuelleDto>());
	}

	/**
	 * Goes through setRetenues, so logic added there also runs here; null is kept as given.
	 */
	public ListeRetenuePonctuelleDto(List<RetenuePonctuelleDto> retenues) {
		this.setRetenues(retenues);
	}

	public List<RetenuePonctuelleDto> getRetenues() {
		return retenues;
	}

	public void setRetenues(List<RetenuePonctuelleDto> retenues) {
		this.retenues = retenues;
	}

	public List JiBX_access_load_retenues_1_0() {
		return retenues;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		context.getMarshaller("com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto";
	}

	/**
	 * Bypasses setRetenues, so unmarshalled lists skip any setter logic; the raw List is assigned
	 * unchecked.
	 */
	public void JiBX_access_store_retenues_1_0(List list) {
		this.retenues = list;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// The string must equal the class's full name, as in the other JiBX methods.
		context.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto").unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.misc.ListeRetenuePonctuelleDto";
	}
}
