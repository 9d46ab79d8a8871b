/*
 * Holds one extraction of SCOR dossiers: a generation date and the list of dossier DTOs it
 * contains. The object travels two ways. Through Java externalization, a version int, the date and
 * the whole list are written and read back in that order. Through JiBX, marshal and unmarshal look
 * up the handler registered under this class's full name and hand the object to it, while the load
 * and store methods read and assign the two fields directly.
 */
package com.welnovia.areafse.commons.dto.scor;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * DTO d'une extraction de dossiers SCOR.
 *
 */
public class ExtractionScorDto implements Externalizable, IMarshallable, IUnmarshallable {

	private static final long serialVersionUID = 1L;

	private int __version = 1;

	private Date dateGeneration;

	/**
	 * Starts as an empty list, so a newly built instance never has a null list. readExternal,
	 * setListeDossier and the store method replace it with whatever they receive, including null,
	 * and the getter returns this same list, not a copy.
	 */
	private List<ScorDossierDto> listeDossier = new LinkedList<ScorDossierDto>();

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The version int is consumed and ignored so that the date and list reads line up with
		// what writeExternal wrote.
		in.readInt();
		this.dateGeneration = (Date)in.readObject();
		this.listeDossier = (List<ScorDossierDto>)in.readObject();
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(this.dateGeneration);
		out.writeObject(this.listeDossier);
	}

	/**
	 * @return the dateGeneration
	 */
	public Date getDateGeneration() {
		return dateGeneration;
	}

	/**
	 * @param dateGeneration
	 *            the dateGeneration to set
	 */
	public void setDateGeneration(Date dateGeneration) {
		this.dateGeneration = dateGeneration;
	}

	/**
	 * @return the listeDossier
	 */
	public List<ScorDossierDto> getListeDossier() {
		return listeDossier;
	}

	/**
	 * @param listeDossier
	 *            the listeDossier to set
	 */
	public void setListeDossier(List<ScorDossierDto> listeDossier) {
		this.listeDossier = listeDossier;
	}

	public Date JiBX_access_load_dateGeneration_1_0() {
		return this.dateGeneration;
	}



	public List JiBX_access_load_listeDossier_1_0() {
		return this.listeDossier;
	}

	public static final String JiBX_bindingList =
		    "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"+
		    "|com.welnovia.areafse.commons.dto.scor.JiBX_ExtractScor_JSFFactory"+
		    "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"+
		    "|com.welnovia.areafse.commons.dto.scor.JiBX_ExtractScorFactory"+
		    "|";

	/**
	 * Looks up the marshaller in the context by this class's full name. The literal must match the
	 * name the binding registered, and it is the same value that JiBX_getName and unmarshal use.
	 */
	public void marshal(IMarshallingContext context) throws JiBXException {
		IMarshaller marshaller = context.getMarshaller("com.welnovia.areafse.commons.dto.scor.ExtractionScorDto");
		marshaller.marshal(this, context);
	}

	public String JiBX_getName() {
		return "com.welnovia.areafse.commons.dto.scor.ExtractionScorDto";
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_dateGeneration_1_0(Date value) {
		this.dateGeneration = value;
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_listeDossier_1_0(List value) {
		this.listeDossier = value;
	}

	public void unmarshal(IUnmarshallingContext context) throws JiBXException {
		IUnmarshaller unmarshaller = context.getUnmarshaller("com.welnovia.areafse.commons.dto.scor.ExtractionScorDto");
		unmarshaller.unmarshal(this, context);
	}

	public String JiBX_className() {
		return "com.welnovia.areafse.commons.dto.scor.ExtractionScorDto";
	}
}
