/*
 * Wraps a list of RspDto entries so JiBX can write and read them as one object. marshal and
 * unmarshal each pass this instance to the handler registered under the class's full name. When
 * writing, the handler pulls the list through the load accessor, and when reading it sets the list
 * through the store accessor. Constructors and the setter assign the field directly.
 */
package com.welnovia.areafse.commons.misc;

import com.welnovia.areafse.commons.dto.extract.rsp.RspDto;

import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

public class ListeRspDto implements IMarshallable, IUnmarshallable {

	private List<RspDto> rsps;
	// Binding factories the JiBX runtime can use for this class
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|com.welnovia.areafse.commons.misc.JiBX_ListeRspsFactory|";

	/**
	 * The default empty LinkedList keeps getRsps non-null until a list is supplied or read in.
	 */
	public ListeRspDto() {
		this.rsps = new LinkedList<RspDto>();
	}

	/**
	 * Keeps the given list by reference and accepts null.
	 */
	public ListeRspDto(List<RspDto> rsp) {
		this.rsps = rsp;
	}

	public List<RspDto> getRsps() {
		return rsps;
	}

	public void setRsps(List<RspDto> rsp) {
		this.rsps = rsp;
	}

	public List JiBX_access_load_rsps_1_0() {
		return rsps;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		context.getMarshaller("com.welnovia.areafse.commons.misc.ListeRspDto").marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.misc.ListeRspDto";
	}

	/**
	 * Installs the unmarshaller's list in place of the current one, without checking element
	 * types.
	 */
	public void JiBX_access_store_rsps_1_0(List list) {
		this.rsps = list;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// Key tied to the class's full name, like marshal and JiBX_className.
		context.getUnmarshaller("com.welnovia.areafse.commons.misc.ListeRspDto").unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.misc.ListeRspDto";
	}
}
