/*
 * Holds a list of RegroupementAmcDto groupings that JiBX can marshal and unmarshal. The binding
 * list names four factories, so the class is mapped in more than one binding. In every case
 * marshal and unmarshal delegate to the handler registered under the class's full name, which uses
 * the load and store accessors. The field has package visibility, so classes in this package can
 * reach the list without going through the getter or setter.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.referentiel.RegroupementAmcDto;

import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListeRegroupementAmcDto implements IMarshallable, IUnmarshallable {

	/**
	 * The single list read and written by the getter, setter and both JiBX accessors.
	 */
	List<RegroupementAmcDto> regroupements;
	// Binding factories the JiBX runtime can use for this class
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeRegroupements_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeRegroupementsFactory|";

	/**
	 * An empty LinkedList ensures getRegroupements is non-null before any data is set or read in.
	 */
	public ListeRegroupementAmcDto() {
		this.regroupements = new LinkedList<RegroupementAmcDto>();
	}

	public ListeRegroupementAmcDto(List<RegroupementAmcDto> regroupements) {
		this.regroupements = regroupements;
	}

	public List<RegroupementAmcDto> getRegroupements() {
		return regroupements;
	}

	/**
	 * Replaces the held list with the given reference, which is not copied and may be null.
	 */
	public void setRegroupements(List<RegroupementAmcDto> conventions) {
		this.regroupements = conventions;
	}

	public List JiBX_access_load_regroupements_1_0() {
		return regroupements;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		context.getMarshaller("com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto";
	}

	/**
	 * Called by the unmarshaller with the list it produced; the elements are not type-checked
	 * because the parameter is raw.
	 */
	public void JiBX_access_store_regroupements_1_0(List list) {
		this.regroupements = list;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// The lookup key must stay identical to the class's full name.
		context.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto").unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.misc.ListeRegroupementAmcDto";
	}
}
