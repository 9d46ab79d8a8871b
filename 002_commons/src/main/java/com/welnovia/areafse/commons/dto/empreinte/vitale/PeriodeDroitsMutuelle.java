package com.welnovia.areafse.commons.dto.empreinte.vitale;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Période où le bénéficiaire a des droits à une mutuelle.
 * 
 */
public final class PeriodeDroitsMutuelle implements Externalizable {

	/** Identifiant de version de sérialisation. */
	private static final long serialVersionUID = 1L;
	/** Version de l'objet sérilisé. */
	private int __version = 1;
	/** La date de début de la période de validité. */
	private String dateDebut = null;
	/** La date de fin de la période de validité. */
	private String dateFin = null;
	
	/**
	 * Constructeur.
	 */
	public PeriodeDroitsMutuelle() {
		super();
	}

	/**
	 * Constructeur.
	 * 
	 * @param dateDebut Date de début.
	 * @param dateFin Date de fin.
	 */
	public PeriodeDroitsMutuelle(String dateDebut, String dateFin) {
		// Both dates are stored as given, with no check on format or order, and null is accepted.
		super();
		this.dateDebut = dateDebut;
		this.dateFin = dateFin;
	}

	/** 
     * Constructeur de copie.
     *  
     * @param p Période de droits mutuelle à copier.
     */
    public PeriodeDroitsMutuelle(PeriodeDroitsMutuelle p) {
        // Deep copy of the two dates, with null fields kept as null.
        this.dateDebut = p.dateDebut==null ? null : new String(p.dateDebut);
        this.dateFin = p.dateFin==null ? null : new String(p.dateFin);
    }
	
	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Skips the version written by writeExternal; both dates are read back in the order they
		// were written.
		in.readInt();
		dateDebut = (String) in.readObject();
		dateFin = (String) in.readObject();
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The version goes first, then the start and end dates in the order readExternal expects.
		out.writeInt(__version);
		out.writeObject(dateDebut);
		out.writeObject(dateFin);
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

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "PeriodeDroitsMutuelle [__version=" + __version + ", dateDebut=" + dateDebut + ", dateFin=" + dateFin
				+ "]";
	}

	// JiBX generated virtual methods to provide field access.

	public String JiBX_access_load_dateDebut_1_0() {
	    // Field accessors called by the JiBX binding; their names must match the binding.
	    return dateDebut;
	}

	public String JiBX_access_load_dateFin_1_0() {
	    return dateFin;
	}

	public void JiBX_access_store_dateDebut_1_0(String arg) {
	    dateDebut = arg;
	}

	public void JiBX_access_store_dateFin_1_0(String arg) {
	    dateFin = arg;
	}


	/**
	 * Pipe-separated list of binding factories JiBX links to this class, including the
	 * mutual-insurance factories; the constant name is what JiBX looks for.
	 */
	public static final String JiBX_bindingList =
	    "|com.welnovia.areafse.commons.dto.adr.JiBX_EmpreinteADRFactory"
	  + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_DonneesBeneficiaireFactory"
	  + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_DonneesMutuelleFactory"
	  + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_EmpreinteCVFactory"
	  + "|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_PeriodeMutuelleFactory"
	  + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"
	  + "|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"
	  + "|";
	
}
