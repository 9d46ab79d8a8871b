package com.welnovia.areafse.commons.dto.empreinte.vitale;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Période donnant un code de couverture spécifique à un bénéficiaire.
 * 
 */
public final class PeriodeCodeCouverture implements Externalizable {

	/** Identifiant de version de sérialisation. */
	private static final long serialVersionUID = 1L;
	/** Version de l'objet sérilisé. */
	private int __version = 1;
	/** La date de début de la période de validité. */
	private String dateDebut = null;
	/** La date de fin de la période de validité. */
	private String dateFin = null;
	/** Code ALD spécifique à la période. */
	private String codeALD = null;
	/** Situation des droits spécifique à la période. */
	private String codeSituation = null;

	/**
	 * Constructeur.
	 */
	public PeriodeCodeCouverture() {
		super();
	}

	/**
	 * Constructeur de copie.
	 * 
	 * @param p Période de code de couverture à copier.
	 */
	public PeriodeCodeCouverture(PeriodeCodeCouverture p) {
		// Deep copy of the four strings, with null fields kept as null; the version is not copied
		// and stays at its default of 1.
		this.dateDebut = p.dateDebut==null ? null : new String(p.dateDebut);
		this.dateFin = p.dateFin==null ? null : new String(p.dateFin);
		this.codeALD = p.codeALD==null ? null : new String(p.codeALD);
		this.codeSituation = p.codeSituation==null ? null : new String(p.codeSituation);
	}

	

	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Skips the version written by writeExternal; the four reads below must match the write
		// order exactly.
		in.readInt();
		dateDebut = (String) in.readObject();
		dateFin = (String) in.readObject();
		codeALD = (String) in.readObject();
		codeSituation = (String) in.readObject();
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The version goes first, then the fields in the order readExternal expects.
		out.writeInt(__version);
		out.writeObject(dateDebut);
		out.writeObject(dateFin);
		out.writeObject(codeALD);
		out.writeObject(codeSituation);
		
	}

	/**
	 * @return the dateDebut
	 */
	public String getDateDebut() {
		return dateDebut;
	}

	/**
	 * @param dateDebut the dateDebut to set
	 */
	public void setDateDebut(String dateDebut) {
		this.dateDebut = dateDebut;
	}

	/**
	 * @return the dateFin
	 */
	public String getDateFin() {
		return dateFin;
	}

	/**
	 * @param dateFin the dateFin to set
	 */
	public void setDateFin(String dateFin) {
		this.dateFin = dateFin;
	}

	/**
	 * @return the codeALD
	 */
	public String getCodeALD() {
		return codeALD;
	}

	/**
	 * @param codeALD the codeALD to set
	 */
	public void setCodeALD(String codeALD) {
		this.codeALD = codeALD;
	}

	/**
	 * @return the codeSituation
	 */
	public String getCodeSituation() {
		return codeSituation;
	}

	/**
	 * @param codeSituation the codeSituation to set
	 */
	public void setCodeSituation(String codeSituation) {
		this.codeSituation = codeSituation;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "PeriodeCodeCouverture [__version=" + __version + ", dateDebut=" + dateDebut + ", dateFin=" + dateFin
				+ ", codeALD=" + codeALD + ", codeSituation=" + codeSituation + "]";
	}

	// JiBX generated virtual methods to provide field access.

	public String JiBX_access_load_codeALD_1_0() {
	    // Field accessors called by the JiBX binding; their names must match the binding.
	    return codeALD;
	}

	public String JiBX_access_load_codeSituation_1_0() {
	    return codeSituation;
	}

	public String JiBX_access_load_dateDebut_1_0() {
	    return dateDebut;
	}

	public String JiBX_access_load_dateFin_1_0() {
	    return dateFin;
	}

	public void JiBX_access_store_codeALD_1_0(String arg) {
	    codeALD = arg;
	}

	public void JiBX_access_store_codeSituation_1_0(String arg) {
	    codeSituation = arg;
	}

	public void JiBX_access_store_dateDebut_1_0(String arg) {
	    dateDebut = arg;
	}

	public void JiBX_access_store_dateFin_1_0(String arg) {
	    dateFin = arg;
	}


	/**
	 * Pipe-separated list of binding factories JiBX links to this class; the constant name is what
	 * JiBX looks for.
	 */
	public static final String JiBX_bindingList =
	    "|com.welnovia.areafse.commons.dto.adr.JiBX_EmpreinteADRFactory"
	  + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_DonneesBeneficiaireFactory"
	  + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_EmpreinteCVFactory"
	  + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_PeriodeCouvertureFactory"
	  + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
	  + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"
	  + "|";
	
	
	
}
