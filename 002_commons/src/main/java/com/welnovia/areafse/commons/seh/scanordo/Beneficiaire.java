/*
 * Holds the beneficiary data of a Facture as plain mutable properties: each setter stores its
 * argument as given, with no checks, and each getter returns the stored value.
 */
package com.welnovia.areafse.commons.seh.scanordo;

/**
 * A {@link Facture} beneficiary object.
 * 
 */
                            
public class Beneficiaire {
    private String NIR;
    private String NIRAssure;
    private String dateNai;
    private Integer rangNai;


    public String getNIR() {
    	return NIR;
    }
    
    public void setNIR( String NIR ) {
    	this.NIR = NIR;
    }


    public String getNIRAssure() {
    	return NIRAssure;
    }
    
    public void setNIRAssure( String NIRAssure ) {
    	this.NIRAssure = NIRAssure;
    }


    public String getDateNai() {
    	return dateNai;
    }
    
    public void setDateNai( String dateNai ) {
    	this.dateNai = dateNai;
    }


	
    public Integer getRangNai() {
    	return rangNai;
    }
    
    public void setRangNai( Integer rangNai ) {
    	this.rangNai = rangNai;
    }

   
	/**
	 * The JiBX runtime lookup reads this pipe-delimited list of factory class names to find the
	 * binding factory for this class.
	 */
	public static final String JiBX_bindingList =
 		      "|com.welnovia.areafse.commons.seh.scanordo.JiBX_ScanOrdoFactory|";
}
