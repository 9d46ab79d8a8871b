/*
 * Wraps a generation date and a list of per-recipient DestinataireRspDto entries. Java
 * serialization writes a version int, the date and the whole list. JiBX marshal and unmarshal look
 * up the handler registered under this class's full name and pass this object to it. The
 * JiBX_access methods let that handler read and replace both fields directly.
 */
package com.welnovia.areafse.commons.dto.extract.rsp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Extraction des RSP par destinataire, avec sa date de génération.
 */
public class ExtractionRspsDto implements Externalizable, IUnmarshallable, IMarshallable {
	
	private static final long serialVersionUID = 1L;
	
	@Override
	public void readExternal(ObjectInput in) throws IOException,
		ClassNotFoundException {
		in.readInt();
		dateGeneration = (Date) in.readObject();
		// Unchecked cast: element types are not verified here, so a stream holding other elements
		// fails only later, when an element is used as a DestinataireRspDto.
		listeDestRsp = (List<DestinataireRspDto>) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(this.__version);
		// The list elements are written along with the list, so each of them must itself be
		// serializable or this call throws NotSerializableException.
		out.writeObject(dateGeneration);
		out.writeObject(listeDestRsp);
	}

	private int __version = 1;

	private Date dateGeneration;

	/**
	 * Starts as an empty LinkedList so a new object can be filled through getListeDestRsp().add
	 * with no null check; setListeDestRsp or readExternal may replace it, even with null.
	 */
	private List<DestinataireRspDto> listeDestRsp = new LinkedList<>();

	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

	public Date getDateGeneration() {
		return dateGeneration;
	}

	public void setDateGeneration(Date dateGeneration) {
		this.dateGeneration = dateGeneration;
	}

	/**
	 * Returns the live list, not a copy, so a caller's changes show up in this object and in
	 * whatever writeExternal writes later.
	 */
	public List<DestinataireRspDto> getListeDestRsp() {
		return listeDestRsp;
	}

	public void setListeDestRsp(List<DestinataireRspDto> listeDestRsp) {
		this.listeDestRsp = listeDestRsp;
	}

	@Override
    public String toString() {
	    return "ExtractionRspsDto [__version=" + __version + ", dateGeneration=" + dateGeneration + ", listeDestRsp="
		    + listeDestRsp + "]";
    }

	public void JiBX_access_store_dateGeneration_1_0(Date arg1) {
		dateGeneration = arg1;
	}

	public List JiBX_access_load_listeDestRsp_1_0() {
		return listeDestRsp;
	}

	/**
	 * Raw List parameter, so any element type is accepted without a compile-time check.
	 */
	public void JiBX_access_store_listeDestRsp_1_0(List arg1) {
		listeDestRsp = arg1;
	}

	@Override
	public void unmarshal(IUnmarshallingContext arg1) throws JiBXException {
		// The lookup key must stay identical to the name returned by JiBX_getName and
		// JiBX_className, or the context will not resolve this class's handler.
		arg1.getUnmarshaller("com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto").unmarshal(this, arg1);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto";
	}

	public Date JiBX_access_load_dateGeneration_1_0() {
		return dateGeneration;
	}

	@Override
	public void marshal(IMarshallingContext arg1) throws JiBXException {
		arg1.getMarshaller("com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto").marshal(this, arg1);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.extract.rsp.ExtractionRspsDto";
	}
}
