/*
 * A response with no fields of its own that JiBX can write out and read back. marshal and
 * unmarshal fetch, from the context, the marshaller or unmarshaller registered under this class's
 * full name and hand it this instance. The string they pass must therefore match the mapping name
 * in the binding, and JiBX_getName and JiBX_className return that same name.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions.reponse;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public final class AnnulerDeporteReponse extends AbstractDeporteReponse implements IUnmarshallable, IMarshallable {
	
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse";
	}

	@Override
	public void marshal(final IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse")
				.marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.AnnulerDeporteReponse";
	}
}
