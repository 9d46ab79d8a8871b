/*
 * Wraps a list of Table50xDto labels so JiBX can write them out as one object. marshal passes this
 * instance to the marshaller registered under the class's full name, and that marshaller reads the
 * list through the load accessor. The class is final and output-only, with no unmarshal method and
 * no no-argument constructor.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.referentiel.Table50xDto;

import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

public final class ListeTable50xDto implements IMarshallable {

	private List<Table50xDto> libelles;
	// Binding factories the JiBX runtime can use for this class
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.misc.JiBX_ListeLibellesTauxFactory|";

	/**
	 * The list is required at construction and stored by reference; null is not rejected.
	 */
	public ListeTable50xDto(List<Table50xDto> libelles) {
		this.libelles = libelles;
	}

	public List<Table50xDto> getLibelles() {
		return libelles;
	}

	public void setLibelles(List<Table50xDto> libelles) {
		this.libelles = libelles;
	}

	public List JiBX_access_load_libelles_1_0() {
		return libelles;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		// The key must match the class's full name, the same string JiBX_getName returns.
		context.getMarshaller("com.welnovia.areafse.commons.misc.ListeTable50xDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeTable50xDto";
	}

}
