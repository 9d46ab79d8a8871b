/*
 * A response carrying a list of ValeurParamSaisie entries, each an id paired with a string value.
 * Callers use getSaisies and setSaisies, while the JiBX access methods expose the same field with
 * a raw List type. marshal and unmarshal delegate to the handler the context holds for the full
 * class name.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions.reponse;

import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public final class SaisiesDeporteReponse extends AbstractDeporteReponse implements IUnmarshallable, IMarshallable {
	
	/**
	 * Stored and returned by reference, never copied, and null until set.
	 */
	private List<ValeurParamSaisie> saisies;
	
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	public List<ValeurParamSaisie> getSaisies() {
		return saisies;
	}

	public void setSaisies(final List<ValeurParamSaisie> saisies) {
		this.saisies = saisies;
	}

	public List JiBX_access_load_saisies_2_0() {
		return saisies;
	}

	/**
	 * The raw List parameter means element types are not checked on assignment, so a wrong element
	 * fails only when it is read as a ValeurParamSaisie.
	 */
	public void JiBX_access_store_saisies_2_0(final List saisies) {
		this.saisies = saisies;
	}

	public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse";
	}

	@Override
	public void marshal(final IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse")
				.marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.SaisiesDeporteReponse";
	}
}
