/*
 * Holds an invoice extraction result: a generation date and a list of FactureExtractDto entries.
 * It can travel by Java serialization through writeExternal and readExternal, or out to XML
 * through JiBX via marshal. Both Java methods use one fixed order: a version int, then the date,
 * then the list, and each list element serializes itself through its own Externalizable methods.
 * getListeFacture and the JiBX load accessor return the same list instance.
 */
package com.welnovia.areafse.commons.dto.extract.facture;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

public class ExtractionFacturesDto implements Externalizable, IMarshallable {

	private static final long serialVersionUID = 1L;
	/**
	 * Written first in every stream; readExternal reads and discards it, so it does not yet select
	 * a stream layout.
	 */
	private int	__version	= 1;
	private Date												dateGeneration;
	/**
	 * Starts empty, but readExternal and setListeLot replace it outright, so it is null after
	 * reading a stream in which null was written.
	 */
	private List<FactureExtractDto>								listeFacture=new LinkedList<>();
	/**
	 * Names the JiBX binding factories for this class, separated by '|'.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.facture.JiBX_ExtractFacturesFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|";

	public ExtractionFacturesDto() {
	}

	

	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		in.readInt();//__version not used
		// Reads must follow the write order exactly: date, then list.
		this.dateGeneration=(Date)in.readObject();
		this.listeFacture=(List<FactureExtractDto>)in.readObject();
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(this.dateGeneration);
		out.writeObject(this.listeFacture);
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
	 * @return the listeFacture
	 */
	public List<FactureExtractDto> getListeFacture() {
		return listeFacture;
	}



	/**
	 * @param listeFacture the listeFacture to set
	 */
	public void setListeLot(List<FactureExtractDto> listeFacture) {
		this.listeFacture = listeFacture;
	}



	/**
	 * @return the listeFacture
	 */
	public List JiBX_access_load_listeFacture_1_0() {
		return listeFacture;
	}

	@Override
	public void marshal(IMarshallingContext context) throws JiBXException {
		// Looks up the marshaller registered under this class's full name, the same string
		// JiBX_getName returns, and hands this object to it.
		context.getMarshaller("com.welnovia.areafse.commons.dto.extract.facture.ExtractionFacturesDto").marshal(this, context);
	}

	public java.lang.String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.extract.facture.ExtractionFacturesDto";
	}

}
