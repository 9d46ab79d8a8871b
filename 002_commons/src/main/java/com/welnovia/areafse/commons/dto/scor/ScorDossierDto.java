/*
 * Describes one SCOR dossier: invoice number and date, an index, a reference, a state with its
 * date, a diagnostic text and the list of attached pieces. Through Java externalization,
 * writeExternal emits a version int and then the eight fields in a fixed order, and readExternal
 * reads them back in that same order. Through JiBX, the load and store methods read and assign
 * each field directly. Unlike the extraction DTO, the piece list starts out null, so callers
 * reading listePj must allow for a dossier with no list set.
 */
package com.welnovia.areafse.commons.dto.scor;

import com.welnovia.areafse.commons.enums.EtatScorDossier;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;
import java.util.List;

public class ScorDossierDto implements Externalizable {

	private static final long serialVersionUID = 1L;

	private int __version = 1;

	private String numFacture;
	/**
	 * The invoice date is kept as a plain String with no format check in this class, while
	 * dateEtat is a Date.
	 */
	private String dateFact;
	private int index;
	private String reference;
	private EtatScorDossier etat;
	private Date dateEtat;
	private String diagnostic;

	/**
	 * Stays null until it is set, so a dossier externalized without pieces comes back with a null
	 * list, not an empty one.
	 */
	private List<ScorPjDto> listePj;

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		in.readInt();
		this.numFacture = (String)in.readObject();
		this.dateFact = (String)in.readObject();
		// index is a primitive, so it goes through readInt and writeInt rather than the object
		// calls. Using a different call on one side for this field would shift every later read.
		this.index = in.readInt();
		this.reference = (String)in.readObject();
		// The state is an enum, which Java serialization records by constant name, so renaming a
		// constant makes older streams fail to read.
		this.etat = (EtatScorDossier)in.readObject();
		this.dateEtat = (Date)in.readObject();
		this.diagnostic = (String)in.readObject();
		this.listePj = (List<ScorPjDto>)in.readObject();
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(numFacture);
		out.writeObject(dateFact);
		out.writeInt(index);
		out.writeObject(reference);
		out.writeObject(etat);
		out.writeObject(dateEtat);
		out.writeObject(diagnostic);
		out.writeObject(listePj);
	}

	/**
	 * Retourne le numFacture.
	 *
	 */
	public String getNumFacture() {
		return numFacture;
	}

	/**
	 * Définit le numFacture.
	 *
	 */
	public void setNumFacture(String numFacture) {
		this.numFacture = numFacture;
	}

	/**
	 * Retourne le dateFact.
	 *
	 */
	public String getDateFact() {
		return dateFact;
	}

	/**
	 * Définit le dateFact.
	 *
	 */
	public void setDateFact(String dateFact) {
		this.dateFact = dateFact;
	}

	/**
	 * Retourne le index.
	 *
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Définit le index.
	 *
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Retourne le reference.
	 *
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * Définit le reference.
	 *
	 */
	public void setReference(String reference) {
		this.reference = reference;
	}

	
	/**
	 * Retourne le etat
	 */
	public EtatScorDossier getEtat() {
		return etat;
	}

	
	/**
	 * Définit le etat.
	 */
	public void setEtat(EtatScorDossier etat) {
		this.etat = etat;
	}




	/**
	 * Retourne le dateEtat.
	 *
	 */
	public Date getDateEtat() {
		return dateEtat;
	}

	/**
	 * Définit le dateEtat.
	 *
	 */
	public void setDateEtat(Date dateEtat) {
		this.dateEtat = dateEtat;
	}

	/**
	 * Retourne le diagnostic.
	 *
	 */
	public String getDiagnostic() {
		return diagnostic;
	}

	/**
	 * Définit le diagnostic.
	 *
	 */
	public void setDiagnostic(String diagnostic) {
		this.diagnostic = diagnostic;
	}

	/**
	 * Retourne le listePj.
	 *
	 */
	public List<ScorPjDto> getListePj() {
		return listePj;
	}

	/**
	 * Définit le listePj.
	 *
	 */
	public void setListePj(List<ScorPjDto> listePj) {
		this.listePj = listePj;
	}

	public String JiBX_access_load_numFacture_1_0() {
		return this.numFacture;
	}

	public String JiBX_access_load_dateFact_1_0() {
		return this.dateFact;
	}

	public int JiBX_access_load_index_1_0() {
		return this.index;
	}

	public String JiBX_access_load_reference_1_0() {
		return this.reference;
	}

	public EtatScorDossier JiBX_access_load_etat_1_0() {
		return this.etat;
	}

	public Date JiBX_access_load_dateEtat_1_0() {
		return this.dateEtat;
	}

	public String JiBX_access_load_diagnostic_1_0() {
		return this.diagnostic;
	}

	public List JiBX_access_load_listePj_1_0() {
		return this.listePj;
	}

	/**
	 * Names of binding factory classes, each set between '|' separators. Besides the factories
	 * listed by the extraction DTO, it includes the two dossier factories.
	 */
	public static final String JiBX_bindingList =
		    "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"+
		    "|com.welnovia.areafse.commons.dto.scor.JiBX_ExtractScor_JSFFactory"+
		    "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"+
		    "|com.welnovia.areafse.commons.dto.scor.JiBX_ScorDossier_JSFFactory"+
		    "|com.welnovia.areafse.commons.dto.scor.JiBX_ExtractScorFactory"+
		    "|com.welnovia.areafse.commons.dto.scor.JiBX_ScorDossierFactory"+
		    "|";

	/**
	 * @param value
	 */
	public void JiBX_access_store_numFacture_1_0(String value) {
		this.numFacture = value;
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_dateFact_1_0(String value) {
		this.dateFact = value;
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_index_1_0(int value) {
		this.index = value;
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_reference_1_0(String value) {
		this.reference = value;
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_etat_1_0(EtatScorDossier value) {
		this.etat = value;
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_dateEtat_1_0(Date value) {
		this.dateEtat = value;
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_diagnostic_1_0(String value) {
		this.diagnostic = value;
	}

	/**
	 * @param value
	 */
	public void JiBX_access_store_listePj_1_0(List value) {
		this.listePj = value;
	}
}
