/*
 * Wraps a list of RapportCesiDto so that the list can be marshalled and unmarshalled as a whole
 * with JiBX. Application code reads and replaces the list through getRapportCesi and
 * setRapportCesi, and the JiBX_access pair works on the same field. marshal and unmarshal fetch
 * the handler registered under the full class name and apply it to this instance.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.cesi.RapportCesiDto;

import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListeCesiRapportDto implements IUnmarshallable, IMarshallable {

	private List<RapportCesiDto> rapportCesi;

	/**
	 * Three factory names between '|' delimiters, with the last '|' closing the list.
	 */
	public static final String JiBX_bindingList =
		"|com.welnovia.areafse.commons.misc.JiBX_ListeRapportCesiFactory"
		+ "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
		+ "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"
		+ "|";

	// JIBX
	public ListeCesiRapportDto() {
		// Starts with an empty list so that getRapportCesi returns non-null after default
		// construction.
		this.rapportCesi = new LinkedList<RapportCesiDto>();
	}
	
	public ListeCesiRapportDto(final List<RapportCesiDto> rapportCesi) {
		// Keeps the caller's list itself, which may be null, so later changes to that list show
		// here.
		this.rapportCesi = rapportCesi;
	}

	public List<RapportCesiDto> getRapportCesi() {
		return rapportCesi;
	}

	public void setRapportCesi(final List<RapportCesiDto> rapportCesi) {
		this.rapportCesi = rapportCesi;
	}

	public List JiBX_access_load_rapportCesi_1_0() {
		return rapportCesi;
	}

	public void JiBX_access_store_rapportCesi_1_0(final List rapportCesi) {
		this.rapportCesi = rapportCesi;
	}

	public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeCesiRapportDto").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeCesiRapportDto";
	}

	@Override
	public void marshal(final IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.welnovia.areafse.commons.misc.ListeCesiRapportDto").marshal(this, ctx);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.misc.ListeCesiRapportDto";
	}
}
