/*
 * Holds a single String identite for a Facture, stored and returned unchanged, and points JiBX at
 * the shared scanordo factory.
 */
package com.welnovia.areafse.commons.seh.scanordo;

/**
 * A {@link Facture} managing organism object.
 * 
 */

public class OrganismeGestionnaire {
    private String identite;

    public String getIdentite() {
    	return identite;
    }
    
    public void setIdentite( String identite ) {
    	this.identite = identite;
    }
    
	public static final String JiBX_bindingList =
	      "|com.welnovia.areafse.commons.seh.scanordo.JiBX_ScanOrdoFactory|";
}
