/*
 * A response that carries one FactureDto through JiBX XML. The JiBX_access_load and
 * JiBX_access_store methods read and write the same facture field as getFacture and setFacture, so
 * a value set either way is the one that gets marshalled. marshal and unmarshal look up the
 * handler registered under the full class name and pass it this instance, which unmarshal fills in
 * place.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions.reponse;

import com.welnovia.areafse.commons.dto.facture.FactureDto;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public final class ApercuFactureDeporteReponse extends AbstractDeporteReponse implements IUnmarshallable, IMarshallable {
	
	/**
	 * Held by reference and null until it is set or unmarshalled.
	 */
	private FactureDto facture;
	
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";

	public FactureDto getFacture() {
		return facture;
	}

	public void setFacture(final FactureDto facture) {
		this.facture = facture;
	}

	public FactureDto JiBX_access_load_facture_2_0() {
		return facture;
	}

	public void JiBX_access_store_facture_2_0(final FactureDto facture) {
		this.facture = facture;
	}

	public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse";
	}

	@Override
	public void marshal(final IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse")
				.marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.ApercuFactureDeporteReponse";
	}
}
