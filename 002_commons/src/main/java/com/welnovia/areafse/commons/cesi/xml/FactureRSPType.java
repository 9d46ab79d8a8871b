/*
 * Maps the response data for one invoice (invoice number, invoice date, invoice type, batch number
 * and batch creation date) as XML elements in propOrder's sequence. Every element is an optional
 * String bound through field access, so an unset field is left out when marshalled.
 */
package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Permet de définir ici la réponse de l'ESSNIR
 * pour la facture.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FactureRSPType", propOrder = {
		"noFacture",
		"dateFacture",
		"typeFacture",
		"noLotFacture",
		"dateCreationLot"
})
public class FactureRSPType {

	// propOrder refers to these Java field names, not to element names such as NoFacture, so a
	// field rename must be mirrored there.
	@XmlElement(name = "NoFacture")
	protected String noFacture;
	@XmlElement(name = "DateFacture")
	protected String dateFacture;
	@XmlElement(name = "TypeFacture")
	protected String typeFacture;
	@XmlElement(name = "NoLotFacture")
	protected String noLotFacture;
	@XmlElement(name = "DateCreationLot")
	protected String dateCreationLot;

	public String getNoFacture() {
		return noFacture;
	}

	public void setNoFacture(String value) {
		this.noFacture = value;
	}

	public String getDateFacture() {
		return dateFacture;
	}

	public void setDateFacture(String value) {
		this.dateFacture = value;
	}

	public String getTypeFacture() {
		return typeFacture;
	}

	public void setTypeFacture(String value) {
		this.typeFacture = value;
	}

	public String getNoLotFacture() {
		return noLotFacture;
	}

	public void setNoLotFacture(String value) {
		this.noLotFacture = value;
	}

	public String getDateCreationLot() {
		return dateCreationLot;
	}

	public void setDateCreationLot(String value) {
		this.dateCreationLot = value;
	}

}
