/*
 * Maps one routing criterion of a complaint as a type and value pair, both emitted as XML elements
 * in that order through field access.
 */
package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Permet de définir les paramètres associés au type de 
 * réclamation.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CritereRoutageType", propOrder = {
		"type",
		"valeur"
})
public class CritereRoutageType {

		// required = true marks both Type and Valeur as mandatory elements in the mapped schema.
		@XmlElement(name = "Type", required = true)
		protected String type;
		@XmlElement(name = "Valeur", required = true)
		protected String valeur;

		public String getType() {
			return type;
		}

		public void setType(String value) {
			this.type = value;
		}

		public String getValeur() {
			return valeur;
		}

		public void setValeur(String value) {
			this.valeur = value;
		}

}
