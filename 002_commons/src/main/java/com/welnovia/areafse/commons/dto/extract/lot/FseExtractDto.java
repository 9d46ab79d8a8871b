/*
 * Carries one FSE entry of a batch: the invoice number and date as strings, a TypeFse, an EtatFse
 * and the Date of that state. writeExternal emits a version int and then the five fields in
 * declaration order. readExternal must read them back in exactly that order with matching casts.
 * Each field has a JiBX load and store accessor pair that shares state with the plain getter and
 * setter, so either path fills the same object. LotExtractDto keeps instances in its listeFse, and
 * they are serialized inside its stream.
 */
package com.welnovia.areafse.commons.dto.extract.lot;

import com.welnovia.areafse.commons.enums.EtatFse;
import com.welnovia.areafse.commons.enums.TypeFse;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

public class FseExtractDto implements Externalizable {

	private static final long serialVersionUID = 1L;
	/**
	 * Written first; readExternal reads it and ignores it.
	 */
	private int __version=1;
	private String numFacture;
	private String dateFact;
	private TypeFse typeFse;
	private EtatFse etat;
	private Date dateEtat;
	/**
	 * Names the JiBX binding factories that refer to this class, separated by '|'.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.lot.JiBX_ExtractLotsFactory|com.welnovia.areafse.commons.dto.extract.lot.JiBX_ExtractLots_FseFactory|com.welnovia.areafse.commons.dto.extract.lot.JiBX_ExtractLots_LotFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

	/**
	 * Externalizable requires this public no-argument constructor to create the object before
	 * readExternal runs.
	 */
	public FseExtractDto() {
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		in.readInt();//__version not used
		// Order is number, date, type, state, state date, mirroring writeExternal. The first two
		// are both strings, so swapping them would pass the casts and silently exchange the
		// values.
		this.numFacture=(String)in.readObject();
		this.dateFact=(String)in.readObject();
		this.typeFse=(TypeFse)in.readObject();
		this.etat=(EtatFse)in.readObject();
		// readObject returns null for any field written as null, so any of the five may be null
		// after reading.
		this.dateEtat=(Date)in.readObject();
		
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		// Each value goes through writeObject, so null fields are written as null rather than
		// raising an error.
		out.writeObject(this.numFacture);
		out.writeObject(this.dateFact);
		out.writeObject(this.typeFse);
		out.writeObject(this.etat);
		out.writeObject(this.dateEtat);
		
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

	/**
	 * @return the typeFse
	 */
	public TypeFse getTypeFse() {
		return typeFse;
	}

	/**
	 * @param typeFse the typeFse to set
	 */
	public void setTypeFse(TypeFse typeFse) {
		this.typeFse = typeFse;
	}

	/**
	 * @return the etat
	 */
	public EtatFse getEtat() {
		return etat;
	}

	/**
	 * @param etat the etat to set
	 */
	public void setEtat(EtatFse etat) {
		this.etat = etat;
	}

	/**
	 * @return the dateEtat
	 */
	public Date getDateEtat() {
		// Returns the stored Date itself, not a copy, so changing the returned object changes this
		// entry as well.
		return dateEtat;
	}

	/**
	 * @param dateEtat the dateEtat to set
	 */
	public void setDateEtat(Date dateEtat) {
		this.dateEtat = dateEtat;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Concatenation prints null for unset fields.
		return "FseExtractDto [__version=" + __version + ", numFacture=" + numFacture + ", dateFact=" + dateFact
				+ ", typeFse=" + typeFse + ", etat=" + etat + ", dateEtat=" + dateEtat + "]";
	}

	/**
	 * Store accessors assign their argument directly, exactly like the matching setters; nothing
	 * is validated or converted.
	 */
	public void JiBX_access_store_numFacture_1_0( String object) {
		this.numFacture=object;
	}
	public void JiBX_access_store_dateFact_1_0( String object) {
		this.dateFact=object;
	}
	public void JiBX_access_store_typeFse_1_0( TypeFse object) {
		this.typeFse=object;
	}
	public void JiBX_access_store_etat_1_0( EtatFse object) {
		this.etat=object;
	}
	public void JiBX_access_store_dateEtat_1_0( Date object) {
		this.dateEtat=object;
	}
	/**
	 * Load accessors return the same fields as the getters.
	 */
	public String JiBX_access_load_numFacture_1_0( ) {
		return this.numFacture;
	}
	public String JiBX_access_load_dateFact_1_0( ) {
		return this.dateFact;
	}
	public TypeFse JiBX_access_load_typeFse_1_0( ) {
		return this.typeFse;
	}
	public EtatFse JiBX_access_load_etat_1_0( ) {
		return this.etat;
	}
	public Date JiBX_access_load_dateEtat_1_0( ) {
		return this.dateEtat;
	}

}
