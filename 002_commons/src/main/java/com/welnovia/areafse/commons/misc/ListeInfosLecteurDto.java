/*
 * Carries a list of InfosLecteurDto entries so JiBX can marshal and unmarshal it as one object.
 * Each direction looks up the handler registered under the class's full name and passes this
 * instance to it. The handler then reaches the list through the load accessor when writing and the
 * store accessor when reading. The no-argument constructor gives an empty list, while the other
 * constructor keeps whatever reference it receives.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.lecteur.InfosLecteurDto;

import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListeInfosLecteurDto implements IMarshallable, IUnmarshallable {

	private List<InfosLecteurDto> lecteurs;
	// Binding factories the JiBX runtime can use for this class
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.misc.JiBX_ListeInfosLecteurFactory|";

	/**
	 * An empty LinkedList means getLecteurs is non-null on a new instance; unmarshalling may
	 * replace it through the store accessor.
	 */
	public ListeInfosLecteurDto() {
		this.lecteurs = new LinkedList<InfosLecteurDto>();
	}

	/**
	 * No copy is made and null is accepted, so the caller and this object share the same list.
	 */
	public ListeInfosLecteurDto(List<InfosLecteurDto> lecteurs) {
		this.lecteurs = lecteurs;
	}

	public List<InfosLecteurDto> getLecteurs() {
		return lecteurs;
	}

	public void setLecteurs(List<InfosLecteurDto> lecteurs) {
		this.lecteurs = lecteurs;
	}

	public List JiBX_access_load_lecteurs_1_0() {
		return lecteurs;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		context.getMarshaller("com.welnovia.areafse.commons.misc.ListeInfosLecteurDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeInfosLecteurDto";
	}

	/**
	 * Replaces the whole list with the unmarshaller's result; the raw List is assigned without an
	 * element type check.
	 */
	public void JiBX_access_store_lecteurs_1_0(List list) {
		this.lecteurs = list;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// The lookup string has to equal the class's full name, like the one in marshal.
		context.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeInfosLecteurDto").unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.misc.ListeInfosLecteurDto";
	}
}
