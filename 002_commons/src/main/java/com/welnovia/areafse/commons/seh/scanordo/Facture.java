/*
 * Holds one invoice as mutable properties and links it by reference to a Beneficiaire and an
 * OrganismeGestionnaire, so later changes to those objects show through this Facture. Amounts are
 * kept as Strings with no parsing or checks, so their format is whatever the caller or binding
 * supplies.
 */
package com.welnovia.areafse.commons.seh.scanordo;

/**
 * An issued {@link Facture} object.
 * 
 */

public class Facture {
    private String identifiant;
    /**
     * Primitive boolean, so it reads false until set and cannot hold a missing value, unlike the
     * String and object fields, which start null.
     */
    private boolean renouvellement;
    private String mtTotal;
    private String mtCaisse;
    private String mtComplementaire;
    private Beneficiaire beneficiaire;
    private OrganismeGestionnaire organisme;

    public String getIdentifiant() {
    	return identifiant;
    }
    
    public void setIdentifiant( String identifiant ) {
    	this.identifiant = identifiant;
    }
    
    public boolean isRenouvellement() {
    	return renouvellement;
    }
    
    public void setRenouvellement( boolean renouvellement ) {
    	this.renouvellement = renouvellement;
    }
    
    public String getMtTotal() {
    	return mtTotal;
    }
    
    public void setMtTotal( String mtTotal ) {
    	this.mtTotal = mtTotal;
    }
    
    public String getMtCaisse() {
    	return mtCaisse;
    }
    
    public void setMtCaisse( String mtCaisse ) {
    	this.mtCaisse = mtCaisse;
    }
    
    public String getMtComplementaire() {
    	return mtComplementaire;
    }
    
    public void setMtComplementaire( String mtComplementaire ) {
    	this.mtComplementaire = mtComplementaire;
    }
    
    public Beneficiaire getBeneficiaire() {
    	return beneficiaire;
    }
    
    public void setBeneficiaire( Beneficiaire beneficiaire ) {
    	this.beneficiaire = beneficiaire;
    }
    
    public OrganismeGestionnaire getOrganisme() {
    	return organisme;
    }
    
    public void setOrganisme( OrganismeGestionnaire organisme ) {
    	this.organisme = organisme;
    }
    
	/**
	 * Names the same JiBX factory as the other scanordo classes, so all of them are bound through
	 * one factory.
	 */
	public static final String JiBX_bindingList =
	      "|com.welnovia.areafse.commons.seh.scanordo.JiBX_ScanOrdoFactory|";
}
