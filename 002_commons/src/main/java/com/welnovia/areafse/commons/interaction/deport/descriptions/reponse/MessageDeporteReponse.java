/*
 * A response with no fields, exchanged as XML through JiBX. unmarshal fills this existing instance
 * and marshal writes it out, each through the handler that the context returns for the full class
 * name. That key, JiBX_getName and JiBX_className must stay equal to the binding's mapping name.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions.reponse;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public final class MessageDeporteReponse extends AbstractDeporteReponse implements IUnmarshallable, IMarshallable {
	
	/**
	 * Redeclares the inherited static constant with the same value; static fields hide rather than
	 * override, so an edit to the list must change both.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse";
	}

	@Override
	public void marshal(final IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse")
				.marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.MessageDeporteReponse";
	}
}
