/*
 * Holds a batch extraction result: a generation date and a list of LotExtractDto entries. It
 * supports Java serialization (a version int, the date, the list) and XML both ways through JiBX.
 * marshal and unmarshal each look up the handler registered under this class's full name and pass
 * this object to it. The getters, setters and JiBX load and store accessors all read and write the
 * same two fields without copying, so a list taken from one is the list the others see.
 */
package com.welnovia.areafse.commons.dto.extract.lot;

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

public class ExtractionLotsDto implements Externalizable, IUnmarshallable, IMarshallable {

	private static final long serialVersionUID = 1L;
	/**
	 * Written first; readExternal reads and discards it.
	 */
	private int	__version	= 1;
	private Date											dateGeneration;
	/**
	 * Starts empty, but readExternal, setListeLot or JiBX_access_store_listeLot_1_0 can replace
	 * it, even with null.
	 */
	private	 List<LotExtractDto>									listeLot=new LinkedList<>()	;
	/**
	 * Names the JiBX binding factories for this class, separated by '|'.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.lot.JiBX_ExtractLotsFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

	public ExtractionLotsDto() {
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		in.readInt();//__version not used
		// Reads must follow the write order exactly: date, then list. Each LotExtractDto element
		// is rebuilt through its own readExternal.
		this.dateGeneration=(Date)in.readObject();
		this.listeLot=(List<LotExtractDto>)in.readObject();
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(this.dateGeneration);
		out.writeObject(this.listeLot);
	}



	/**
	 * @return the dateGeneration
	 */
	public Date getDateGeneration() {
		return dateGeneration;
	}



	/**
	 * @param dateGeneration the dateGeneration to set
	 */
	public void setDateGeneration(Date dateGeneration) {
		this.dateGeneration = dateGeneration;
	}



	/**
	 * @return the listeLot
	 */
	public List<LotExtractDto> getListeLot() {
		return listeLot;
	}



	/**
	 * @param listeLot the listeLot to set
	 */
	public void setListeLot(List<LotExtractDto> listeLot) {
		this.listeLot = listeLot;
	}


	/**
	 * Assigns the date directly, like setDateGeneration.
	 */
	public void JiBX_access_store_dateGeneration_1_0(final Date dateGeneration) {
		this.dateGeneration = dateGeneration;
	}
	/**
	 * @return the listeLot
	 */
	public List JiBX_access_load_listeLot_1_0() {
		return listeLot;
	}
	/**
	 * @param listeLot the listeLot to set
	 */
	public void JiBX_access_store_listeLot_1_0(final List listeLot) {
		this.listeLot = listeLot;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		// Uses the same class-name string as JiBX_getName and JiBX_className to find the
		// unmarshaller, which then fills this existing instance.
		context.getUnmarshaller("com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto").unmarshal(this, context);
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		context.getMarshaller("com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto").marshal(this, context);
	}

	public java.lang.String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto";
	}

	public Date JiBX_access_load_dateGeneration_1_0() {
		return dateGeneration;
	}

	/**
	 * Returns the same full class name as JiBX_getName.
	 */
	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.extract.lot.ExtractionLotsDto";
	}
}
