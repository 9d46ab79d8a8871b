/*
 * Wraps a list of OrgaDestDto entries for JiBX reading and writing. The binding list names four
 * factories, so the class is mapped in more than one binding. Whichever binding is active, marshal
 * and unmarshal both delegate to the handler keyed by the class's full name. That handler uses the
 * load and store accessors on the single organismes field, which the getter and setter also use.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.referentiel.OrgaDestDto;

import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListeOrgaDestDto implements IMarshallable, IUnmarshallable {

	private List<OrgaDestDto> organismes;
	// Binding factories the JiBX runtime can use for this class
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeOrganismes_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeOrganismesFactory|";

	/**
	 * Defaults to an empty LinkedList so readers of getOrganismes need no null check on a fresh
	 * object.
	 */
	public ListeOrgaDestDto() {
		this.organismes = new LinkedList<OrgaDestDto>();
	}

	/**
	 * Stores the reference directly; null or a shared list is kept as given.
	 */
	public ListeOrgaDestDto(List<OrgaDestDto> organismes) {
		this.organismes = organismes;
	}

	public List<OrgaDestDto> getOrganismes() {
		return organismes;
	}

	public void setOrganismes(List<OrgaDestDto> organismes) {
		this.organismes = organismes;
	}

	public List JiBX_access_load_organismes_1_0() {
		return organismes;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		context.getMarshaller("com.welnovia.areafse.commons.misc.ListeOrgaDestDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeOrgaDestDto";
	}

	/**
	 * Used when reading; it swaps in the list the unmarshaller built, and its elements are not
	 * type-checked because the parameter is raw.
	 */
	public void JiBX_access_store_organismes_1_0(List list) {
		this.organismes = list;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// The key must track the class's full name, as in marshal and JiBX_className.
		context.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeOrgaDestDto").unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.misc.ListeOrgaDestDto";
	}
}
