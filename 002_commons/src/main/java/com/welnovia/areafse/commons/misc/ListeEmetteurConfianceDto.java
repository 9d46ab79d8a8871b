/*
 * Holds a list of EmetteurConfianceDto entries and lets JiBX both write and read it as a single
 * object. On output, marshal delegates to the marshaller registered under the class's full name,
 * which pulls the list through the load accessor. On input, unmarshal delegates the same way, and
 * the unmarshaller sets the list it read through the store accessor. Getters, setters and both
 * accessors all work on the one list field.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.referentiel.EmetteurConfianceDto;

import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListeEmetteurConfianceDto implements IMarshallable, IUnmarshallable {

	private List<EmetteurConfianceDto> emetteurs;
	// Binding factories the JiBX runtime can use for this class
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeEmetteursConfianceFactory|";

	/**
	 * Starts from an empty LinkedList so a fresh instance never returns null from getEmetteurs; a
	 * later store during unmarshalling replaces it.
	 */
	public ListeEmetteurConfianceDto() {
		this.emetteurs = new LinkedList<EmetteurConfianceDto>();
	}

	/**
	 * Keeps the given reference as is, so null here makes getEmetteurs return null.
	 */
	public ListeEmetteurConfianceDto(List<EmetteurConfianceDto> emetteurs) {
		this.emetteurs = emetteurs;
	}

	public List<EmetteurConfianceDto> getEmetteurs() {
		return emetteurs;
	}

	public void setEmetteurs(List<EmetteurConfianceDto> emetteurs) {
		this.emetteurs = emetteurs;
	}

	public List JiBX_access_load_emetteurs_1_0() {
		return emetteurs;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		context.getMarshaller("com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto";
	}

	/**
	 * Takes a raw List, so element types are not checked when the unmarshaller assigns it; the
	 * previous list is simply dropped.
	 */
	public void JiBX_access_store_emetteurs_1_0(List list) {
		this.emetteurs = list;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// Uses the same full-name key as marshal, JiBX_getName and JiBX_className; all four must
		// change together if the class is renamed.
		context.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto").unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.misc.ListeEmetteurConfianceDto";
	}
}
