/*
 * A response carrying an array of int identifiers for JiBX marshalling. setIds, getIds and the
 * JiBX_access pair all share the ids field. marshal and unmarshal run the handler registered under
 * the full class name on this instance.
 */
package com.welnovia.areafse.commons.interaction.deport.descriptions.reponse;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public final class TableDeporteReponse extends AbstractDeporteReponse implements IUnmarshallable, IMarshallable {

	/**
	 * Kept by reference: a caller that changes the array after setIds, or changes the one getIds
	 * returned, also changes this response's content. Null until set.
	 */
	private int[] ids;
	
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.JiBX_InteractionFactory|";
	
	public void setIds(final int[] ids) {
		this.ids = ids;
	}
	
	public int[] getIds() {
		return ids;
	}

	public int[] JiBX_access_load_ids_2_0() {
		return ids;
	}

	public void JiBX_access_store_ids_2_0(final int[] ids) {
		this.ids = ids;
	}

	public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse")
				.unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse";
	}

	@Override
	public void marshal(final IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse")
				.marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.interaction.deport.descriptions.reponse.TableDeporteReponse";
	}
}
