/*
 * Carries a list of FactureSuiviTpDto invoices through JiBX in both directions. Both constructors
 * set the list through setFacture, while the JiBX store accessor writes the field directly. The
 * marshal and unmarshal methods each look up the handler registered under the class's full name
 * and pass this instance to it, and that handler uses the load or store accessor. Callers and the
 * JiBX handlers share the same list object, which is never copied.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.suivitp.FactureSuiviTpDto;

import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListeFacturesSuiviTpDto implements IMarshallable, IUnmarshallable {

	private List<FactureSuiviTpDto> facture;
	// Binding factories the JiBX runtime can use for this class
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeFacturesSuiviTpFactory|";

	/**
	 * Begins with an empty LinkedList, so unmarshalling into a new instance and direct use both
	 * see a non-null list until something replaces it.
	 */
	public ListeFacturesSuiviTpDto() {
		this.setFacture(new LinkedList<FactureSuiviTpDto>());
	}

	/**
	 * Goes through the setter, so any logic later added to setFacture also runs at construction;
	 * null passes through unchanged.
	 */
	public ListeFacturesSuiviTpDto(List<FactureSuiviTpDto> facture) {
		this.setFacture(facture);
	}

	public List<FactureSuiviTpDto> getFacture() {
		return facture;
	}

	public void setFacture(List<FactureSuiviTpDto> facture) {
		this.facture = facture;
	}

	public List JiBX_access_load_facture_1_0() {
		return facture;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		context.getMarshaller("com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto";
	}

	/**
	 * Bypasses setFacture, so logic placed in the setter does not run when JiBX reads data in.
	 */
	public void JiBX_access_store_facture_1_0(List list) {
		this.facture = list;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// The key must keep matching the class's full name, as in marshal and JiBX_className.
		context.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto").unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.misc.ListeFacturesSuiviTpDto";
	}
}
