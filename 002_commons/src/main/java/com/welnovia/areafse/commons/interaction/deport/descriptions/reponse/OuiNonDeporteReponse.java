/*
 * A response carrying two boolean flags, topReponse and topMemoriser, between the XML binding and
 * application code. Each flag has a getter and setter for callers and a JiBX_access_load and
 * JiBX_access_store pair, and both pairs read and write the same field. marshal and unmarshal
 * obtain the handler registered under the full class name and run it on this instance, so
 * unmarshal updates an existing object rather than creating a new one.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions.reponse;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public final class OuiNonDeporteReponse extends AbstractDeporteReponse implements IUnmarshallable, IMarshallable {
	
	/**
	 * Primitive, so it cannot be null and reads false until something stores a value.
	 */
	private boolean topReponse;
	
	/**
	 * Set to false explicitly; because unmarshal fills an instance that is already built, this
	 * initializer has run before any value is stored.
	 */
	private boolean topMemoriser = false;
	
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	public boolean isTopReponse() {
		return topReponse;
	}

	public void setTopReponse(final boolean topReponse) {
		this.topReponse = topReponse;
	}

	public boolean isTopMemoriser() {
		return topMemoriser;
	}

	public void setTopMemoriser(final boolean topMemoriser) {
		this.topMemoriser = topMemoriser;
	}

	public void JiBX_access_store_topReponse_2_0(final boolean topReponse) {
		this.topReponse = topReponse;
	}

	public void JiBX_access_store_topMemoriser_2_0(final boolean topMemoriser) {
		this.topMemoriser = topMemoriser;
	}

	public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse";
	}

	public boolean JiBX_access_load_topReponse_2_0() {
		return topReponse;
	}

	public boolean JiBX_access_load_topMemoriser_2_0() {
		return topMemoriser;
	}

	@Override
	public void marshal(final IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse")
				.marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.OuiNonDeporteReponse";
	}
}
