/*
 * Wraps a list of CorrespondanceAmcDto entries so JiBX can write it out as one object. Writing
 * goes through marshal, which hands this instance to the marshaller registered under the class's
 * full name, and that marshaller reads the list through the load accessor. Only output is
 * supported, since the class has no unmarshal method and no no-argument constructor.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.referentiel.CorrespondanceAmcDto;

import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListeCorrespondanceAmcDto implements IMarshallable {

	private List<CorrespondanceAmcDto> correspondances;
	// Binding factories the JiBX runtime can use for this class
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.misc.JiBX_ListeCorrespondancesFactory|";

	/**
	 * Stores the caller's list reference, not a copy, so later changes to that list appear in the
	 * next marshalling; null is accepted.
	 */
	public ListeCorrespondanceAmcDto(List<CorrespondanceAmcDto> correspondances) {
		this.correspondances = correspondances;
	}

	public List<CorrespondanceAmcDto> getCorrespondances() {
		return correspondances;
	}

	public void setCorrespondances(List<CorrespondanceAmcDto> correspondances) {
		this.correspondances = correspondances;
	}

	/**
	 * Read accessor for the marshaller; it returns the same reference as getCorrespondances.
	 */
	public List JiBX_access_load_correspondances_1_0() {
		return correspondances;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		// The lookup key is the class's full name, the same string JiBX_getName returns, so
		// renaming or moving the class means changing it here as well.
		context.getMarshaller("com.welnovia.areafse.commons.misc.ListeCorrespondanceAmcDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeCorrespondanceAmcDto";
	}

}
