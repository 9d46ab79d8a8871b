/*
 * Carries one invoice's number and date, both as plain strings. Java serialization writes them in
 * a fixed order: a version int, the number, then the date. For JiBX the class exposes only load
 * accessors, next to its ordinary getters and setters.
 */
package com.welnovia.areafse.commons.dto.extract.facture;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class FactureExtractDto implements Externalizable {

	private static final long serialVersionUID = 1L;
	/**
	 * Written ahead of the fields; readExternal skips it without checking its value.
	 */
	private int __version=1;
	private String numFacture;
	private String dateFact;
	/**
	 * Names the JiBX binding factories that refer to this class, separated by '|'.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.facture.JiBX_ExtractFacturesFactory|com.welnovia.areafse.commons.dto.extract.facture.JiBX_ExtractFactures_FactureFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|";
	
	/**
	 * Externalizable needs this public no-argument constructor, because it creates the instance
	 * before calling readExternal.
	 */
	public FactureExtractDto() {
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		in.readInt();//__version not used
		// Must mirror writeExternal. Both fields are strings, so swapping these two reads would
		// not fail: the date would silently end up in numFacture.
		this.numFacture=(String)in.readObject();
		this.dateFact=(String)in.readObject();
		
		
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(this.numFacture);
		out.writeObject(this.dateFact);
		

	}

	/**
	 * @return the numFacture
	 */
	public String getNumFacture() {
		return numFacture;
	}

	/**
	 * @param numFacture the numFacture to set
	 */
	public void setNumFacture(String numFacture) {
		this.numFacture = numFacture;
	}

	/**
	 * @return the dateFact
	 */
	public String getDateFact() {
		return dateFact;
	}

	/**
	 * @param dateFact the dateFact to set
	 */
	public void setDateFact(String dateFact) {
		this.dateFact = dateFact;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Unset fields print as null rather than failing.
		return "FactureExtractDto [__version=" + __version + ", numFacture=" + numFacture + ", dateFact=" + dateFact
				+ "]";
	}

	/**
	 * @return the numFacture
	 */
	public String JiBX_access_load_numFacture_1_0() {
		// Returns the same field as getNumFacture; the next accessor does the same for dateFact.
		return numFacture;
	}

	/**
	 * @return the dateFact
	 */
	public String JiBX_access_load_dateFact_1_0() {
		return dateFact;
	}

}
