/*
 * Describes one batch in an extraction. It holds the reference and date as strings, a topDRE flag,
 * two identifiers, a destination number, an EtatLot with its date, an optional AnomalieDto and the
 * list of FseExtractDto entries. writeExternal emits a version int and then these ten values in a
 * fixed order. The boolean is written as a primitive and everything else as an object, so the
 * nested anomaly and each FSE entry serialize through their own writeExternal methods.
 * readExternal reads them back in the same order. Every field also has a JiBX load and store pair
 * sharing state with the ordinary getter and setter.
 */
package com.welnovia.areafse.commons.dto.extract.lot;

import com.welnovia.areafse.commons.enums.EtatLot;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class LotExtractDto implements Externalizable {

	private static final long serialVersionUID = 1L;

	/**
	 * Written before the fields; readExternal reads it and does not use it.
	 */
	private int	__version	= 1;

	private String												refLot;

	private String												dateLot;

	/**
	 * A primitive, so unlike the other data fields it defaults to false and can never be null.
	 */
	private boolean												topDRE;

	private String idFactTitulaire;
	private String idFactSignataire;
	
	private String												numOrgaDest;

	private EtatLot												etat;

	private Date												dateEtat;

	/**
	 * Starts null and may stay null; serialization carries a null anomaly through unchanged.
	 */
	private AnomalieDto											anomalie						=null;

	/**
	 * Starts empty, but readExternal, setListeFse or the JiBX store accessor can replace it, even
	 * with null.
	 */
	private List<FseExtractDto>									listeFse			=new LinkedList<>()	;

	/**
	 * Names the JiBX binding factories for this class, separated by '|'.
	 */
	public static final String JiBX_bindingList = "|com.welnovia.areafse.commons.dto.extract.lot.JiBX_ExtractLotsFactory|com.welnovia.areafse.commons.dto.extract.lot.JiBX_ExtractLots_LotFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|";

	/**
	 * Externalizable requires this public no-argument constructor, because it builds the instance
	 * before readExternal fills it.
	 */
	public LotExtractDto() {
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		in.readInt();//__version not used
		this.refLot=(String)in.readObject();
		this.dateLot=(String)in.readObject();
		// Must pair with writeBoolean in writeExternal. Reading this value with readObject instead
		// would misalign every read after it.
		this.topDRE=in.readBoolean();
		this.idFactTitulaire=(String)in.readObject();
		this.idFactSignataire=(String)in.readObject();
		this.numOrgaDest=(String)in.readObject();
		this.etat=(EtatLot)in.readObject();
		this.dateEtat=(Date)in.readObject();
		// The nested AnomalieDto consumes its own version int and two fields here through its
		// readExternal, and then the list is read.
		this.anomalie=(AnomalieDto)in.readObject();
		// This cast is unchecked; each element is rebuilt through FseExtractDto.readExternal.
		this.listeFse=(List<FseExtractDto>)in.readObject();
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Order here defines the stream layout. Any field added, removed or moved must change
		// readExternal in the same way, or older and newer sides will misread each other.
		out.writeInt(__version);
		out.writeObject(this.refLot);
		out.writeObject(this.dateLot);
		// Written as a primitive boolean, which is why readExternal uses readBoolean for this one
		// value.
		out.writeBoolean(this.topDRE);
		out.writeObject(this.idFactTitulaire);
		out.writeObject(this.idFactSignataire);
		out.writeObject(this.numOrgaDest);
		out.writeObject(this.etat);
		out.writeObject(this.dateEtat);
		// A null anomaly is written as a null reference and read back as null.
		out.writeObject(this.anomalie);
		out.writeObject(this.listeFse);
		
	}

	/**
	 * @return the refLot
	 */
	public String getRefLot() {
		return refLot;
	}

	/**
	 * @param refLot the refLot to set
	 */
	public void setRefLot(String refLot) {
		this.refLot = refLot;
	}

	/**
	 * @return the dateLot
	 */
	public String getDateLot() {
		return dateLot;
	}

	/**
	 * @param dateLot the dateLot to set
	 */
	public void setDateLot(String dateLot) {
		this.dateLot = dateLot;
	}

	/**
	 * @return the topDRE
	 */
	public boolean isTopDRE() {
		return topDRE;
	}

	/**
	 * @param topDRE the topDRE to set
	 */
	public void setTopDRE(boolean topDRE) {
		this.topDRE = topDRE;
	}

	/**
	 * @return the idFactTitulaire
	 */
	public String getIdFactTitulaire() {
		return idFactTitulaire;
	}

	/**
	 * @param idFactTitulaire the idFactTitulaire to set
	 */
	public void setIdFactTitulaire(String idFactTitulaire) {
		this.idFactTitulaire = idFactTitulaire;
	}

	/**
	 * @return the idFactSignataire
	 */
	public String getIdFactSignataire() {
		return idFactSignataire;
	}

	/**
	 * @param idFactSignataire the idFactSignataire to set
	 */
	public void setIdFactSignataire(String idFactSignataire) {
		this.idFactSignataire = idFactSignataire;
	}

	/**
	 * @return the numOrgaDest
	 */
	public String getNumOrgaDest() {
		return numOrgaDest;
	}

	/**
	 * @param numOrgaDest the numOrgaDest to set
	 */
	public void setNumOrgaDest(String numOrgaDest) {
		this.numOrgaDest = numOrgaDest;
	}

	/**
	 * @return the etat
	 */
	public EtatLot getEtat() {
		return etat;
	}

	/**
	 * @param etat the etat to set
	 */
	public void setEtat(EtatLot etat) {
		this.etat = etat;
	}

	/**
	 * @return the dateEtat
	 */
	public Date getDateEtat() {
		return dateEtat;
	}

	/**
	 * @param dateEtat the dateEtat to set
	 */
	public void setDateEtat(Date dateEtat) {
		this.dateEtat = dateEtat;
	}

	/**
	 * @return the anomalie
	 */
	public AnomalieDto getAnomalie() {
		// Returns the AnomalieDto instance itself, so setters called on it change this batch's
		// anomaly.
		return anomalie;
	}

	/**
	 * @param anomalie the anomalie to set
	 */
	public void setAnomalie(AnomalieDto anomalie) {
		this.anomalie = anomalie;
	}

	/**
	 * @return the listeFse
	 */
	public List<FseExtractDto> getListeFse() {
		// Returns the live list, not a copy, so entries added through it become part of this batch
		// and of its next serialization.
		return listeFse;
	}

	/**
	 * @param listeFse the listeFse to set
	 */
	public void setListeFse(List<FseExtractDto> listeFse) {
		this.listeFse = listeFse;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints every field except numOrgaDest. The anomaly and each FSE entry appear through
		// their own toString methods, so a batch with many entries gives a long string.
		return "LotExtractDto [__version=" + __version + ", refLot=" + refLot + ", dateLot=" + dateLot + ", topDRE="
				+ topDRE + ", idFactTitulaire=" + idFactTitulaire + ", idFactSignataire=" + idFactSignataire
				+ ", etat=" + etat + ", dateEtat=" + dateEtat + ", anomalie=" + anomalie + ", listeFse=" + listeFse
				+ "]";
	}

	public void JiBX_access_store_refLot_1_0(String object) {
		this.refLot=object;
	}
	public void JiBX_access_store_dateLot_1_0(String object) {
		this.dateLot=object;
	}
	/**
	 * Stores the primitive flag directly, like setTopDRE.
	 */
	public void JiBX_access_store_topDRE_1_0(boolean object) {
		this.topDRE=object;
	}
	public void JiBX_access_store_idFactTitulaire_1_0(String object) {
		this.idFactTitulaire=object;
	}
	public void JiBX_access_store_idFactSignataire_1_0(String object) {
		this.idFactSignataire=object;
	}
	public void JiBX_access_store_numOrgaDest_1_0(String object) {
		this.numOrgaDest=object;
	}
	public void JiBX_access_store_etat_1_0(EtatLot object) {
		this.etat=object;
	}
	public void JiBX_access_store_dateEtat_1_0(Date object) {
		this.dateEtat=object;
	}


	/**
	 * @return the anomalie
	 */
	public AnomalieDto JiBX_access_load_anomalie_1_0() {
		return anomalie;
	}

	/**
	 * @param anomalie the anomalie to set
	 */
	public void JiBX_access_store_anomalie_1_0(AnomalieDto anomalie) {
		// Assigns directly; null clears the anomaly.
		this.anomalie = anomalie;
	}

	public List JiBX_access_load_listeFse_1_0( ) {
		return this.listeFse;
	}
	/**
	 * Takes a raw List, so elements are not type-checked when stored. Anything that is not a
	 * FseExtractDto only fails once a caller casts it out of getListeFse.
	 */
	public void JiBX_access_store_listeFse_1_0( List object) {
		this.listeFse=object;
	}
	public String JiBX_access_load_refLot_1_0( ) {
		return this.refLot;
	}
	public String JiBX_access_load_dateLot_1_0( ) {
		return this.dateLot;
	}
	/**
	 * Returns the same primitive flag as isTopDRE.
	 */
	public boolean JiBX_access_load_topDRE_1_0( ) {
		return this.topDRE;
	}
	public String JiBX_access_load_idFactTitulaire_1_0( ) {
		return this.idFactTitulaire;
	}
	public String JiBX_access_load_idFactSignataire_1_0( ) {
		return this.idFactSignataire;
	}
	public String JiBX_access_load_numOrgaDest_1_0( ) {
		return this.numOrgaDest;
	}
	public EtatLot JiBX_access_load_etat_1_0( ) {
		return this.etat;
	}
	public Date JiBX_access_load_dateEtat_1_0( ) {
		return this.dateEtat;
	}
	
	
}
