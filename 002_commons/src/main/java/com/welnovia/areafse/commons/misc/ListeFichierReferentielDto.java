/*
 * Holds a list of FichierReferentielDto elements as an AolAbstractPayload, so it can travel inside
 * the request and response wrappers named in the binding list. JiBX reads and writes it through
 * marshal and unmarshal, which delegate to handlers keyed by the class's full name and reach the
 * list through the load and store accessors. Unlike the other list holders here, the no-argument
 * constructor leaves the list null. toString frames the list's own text between bracket lines.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.areaonline.AolAbstractPayload;
import com.welnovia.areafse.commons.dto.referentiel.FichierReferentielDto;

import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListeFichierReferentielDto implements AolAbstractPayload, IUnmarshallable, IMarshallable {

	private List<FichierReferentielDto> elements;
	// Binding factories the JiBX runtime can use for this class
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.misc.JiBX_AolAbstractPayloadFactory|com.welnovia.areafse.commons.areaonline.JiBX_AolWSRequestFactory|com.welnovia.areafse.commons.areaonline.JiBX_AolWSResponseFactory|";

	/**
	 * Leaves elements null, so getElements returns null until a setter, the store accessor or the
	 * other constructor supplies a list.
	 */
	public ListeFichierReferentielDto() {
		super();
	}

	/**
	 * The given list is kept by reference and may be null.
	 */
	public ListeFichierReferentielDto(List<FichierReferentielDto> elements) {
		super();
		this.elements = elements;
	}

	public List<FichierReferentielDto> getElements() {
		return elements;
	}

	public void setElements(List<FichierReferentielDto> elements) {
		this.elements = elements;
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("[\n");
		b.append(this.elements != null ? this.elements : null);
		b.append("\n]");
		return b.toString();
	}

	public List JiBX_access_load_elements_1_0() {
		return elements;
	}

	/**
	 * Called by the unmarshaller to install the list it built; the raw type means elements are not
	 * type-checked.
	 */
	public void JiBX_access_store_elements_1_0(List list) {
		this.elements = list;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// Same class-name key as marshal, JiBX_getName and JiBX_className; keep all of them in
		// step.
		context.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeFichierReferentielDto").unmarshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeFichierReferentielDto";
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		context.getMarshaller("com.welnovia.areafse.commons.misc.ListeFichierReferentielDto").marshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.misc.ListeFichierReferentielDto";
	}
}
