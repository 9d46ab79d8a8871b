/*
 * Holds a list of Table1ForcageDto entries for JiBX marshalling and unmarshalling. The binding
 * list names four factories, so the class is mapped in more than one binding. In each of them,
 * marshal and unmarshal look up the handler registered under the class's full name and give it
 * this instance. That handler reaches the forcages list through the load and store accessors,
 * which share the field with the getter and setter.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.referentiel.Table1ForcageDto;

import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListeTable1ForcageDto implements IMarshallable, IUnmarshallable {

	private List<Table1ForcageDto> forcages;
	// Binding factories the JiBX runtime can use for this class
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeTable1Forcage_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeTable1ForcagesFactory|";

	/**
	 * Begins with an empty LinkedList so getForcages never returns null on a new instance.
	 */
	public ListeTable1ForcageDto() {
		this.forcages = new LinkedList<Table1ForcageDto>();
	}

	/**
	 * Stores the caller's reference, so changes made through either side are visible to both; null
	 * is accepted.
	 */
	public ListeTable1ForcageDto(List<Table1ForcageDto> forcages) {
		this.forcages = forcages;
	}

	public List<Table1ForcageDto> getForcages() {
		return forcages;
	}

	public void setForcages(List<Table1ForcageDto> forcages) {
		this.forcages = forcages;
	}

	public List JiBX_access_load_forcages_1_0() {
		return forcages;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		context.getMarshaller("com.welnovia.areafse.commons.misc.ListeTable1ForcageDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeTable1ForcageDto";
	}

	/**
	 * Used during reading to replace the list; the raw parameter means its elements are not
	 * type-checked.
	 */
	public void JiBX_access_store_forcages_1_0(List list) {
		this.forcages = list;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// Keep this key equal to the class's full name, together with the ones in marshal and
		// JiBX_className.
		context.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeTable1ForcageDto").unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.misc.ListeTable1ForcageDto";
	}
}
