/*
 * Moves a list of PaiementPonctuelDto payments in and out of JiBX. Both constructors set the list
 * through setPaiements, but the JiBX store accessor assigns the field directly. marshal and
 * unmarshal each delegate to the handler registered under the class's full name. That handler
 * reads the list through the load accessor and writes it through the store accessor. The list is
 * shared by reference with callers.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.suivitp.PaiementPonctuelDto;

import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListePaiementPonctuelDto implements IMarshallable, IUnmarshallable {

	private List<PaiementPonctuelDto> paiements;
	// Binding factories the JiBX runtime can use for this class
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListePaiementsPonctuelsFactory|";

	/**
	 * Starts empty through the setter, so a new instance returns a non-null list.
	 */
	public ListePaiementPonctuelDto() {
		this.setPaiements(new LinkedList<PaiementPonctuelDto>());
	}

	/**
	 * Routed through the setter, so checks added to setPaiements also apply here; a null argument
	 * is kept as null.
	 */
	public ListePaiementPonctuelDto(List<PaiementPonctuelDto> paiements) {
		this.setPaiements(paiements);
	}

	public List<PaiementPonctuelDto> getPaiements() {
		return paiements;
	}

	public void setPaiements(List<PaiementPonctuelDto> paiements) {
		this.paiements = paiements;
	}

	public List JiBX_access_load_paiements_1_0() {
		return paiements;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		context.getMarshaller("com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto";
	}

	/**
	 * Skips setPaiements, so setter logic is not applied to lists read by JiBX; the raw List is
	 * assigned unchecked.
	 */
	public void JiBX_access_store_paiements_1_0(List list) {
		this.paiements = list;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// Key matches the class's full name, as in marshal, JiBX_getName and JiBX_className.
		context.getUnmarshaller("com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto").unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.misc.ListePaiementPonctuelDto";
	}
}
