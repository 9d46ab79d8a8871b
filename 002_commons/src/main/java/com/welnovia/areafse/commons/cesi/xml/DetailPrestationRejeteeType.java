/*
 * Identifies a rejected service on an invoice by its nature, care date and performer number,
 * mapped by JAXB field access to three optional XML elements in that order.
 */
package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Permet ici de définir quelle prestation est 
 * rejetée pour la facture.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DetailPrestationRejeteeType", propOrder = {
		"naturePrestation",
		"dateSoins",
		"noExecutant"
})
public class DetailPrestationRejeteeType {

	@XmlElement(name = "NaturePrestation")
	protected String naturePrestation;
	// DateSoins is held as a String, so whatever text arrives is kept unchanged; no date format is
	// enforced.
	@XmlElement(name = "DateSoins")
	protected String dateSoins;
	@XmlElement(name = "NoExecutant")
	protected String noExecutant;
	
	public String getNaturePrestation() {
		return naturePrestation;
	}

	public void setNaturePrestation(String value) {
		this.naturePrestation = value;
	}

	public String getDateSoins() {
		return dateSoins;
	}

	public void setDateSoins(String value) {
		this.dateSoins = value;
	}
	
	public String getNoExecutant() {
		return noExecutant;
	}

	public void setNoExecutant(String value) {
		this.noExecutant = value;
	}

}
