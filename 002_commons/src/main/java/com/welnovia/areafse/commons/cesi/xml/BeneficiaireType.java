/*
 * Maps the beneficiary of a service as an XML complex type whose elements follow propOrder's
 * sequence: usage name, first name, individual NIR, birth date and birth rank. JAXB binds the
 * fields directly, and every value except the NIR is plain text with no format check.
 */
package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Permet de définir les paramètres du bénéficiaire de la 
 * prestation.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BeneficiaireType", propOrder = {
		"nomUsage",
		"prenom",
		"nirIndividuel",
		"dateNaissance",
		"rangNaissance"
})
public class BeneficiaireType {

		@XmlElement(name = "NomUsage")
		protected String nomUsage;
		@XmlElement(name = "Prenom")
		protected String prenom;
		@XmlElement(name = "NIRIndividuel")
		protected MatriculeType nirIndividuel;
		// Birth date and birth rank are Strings, so JAXB writes and reads them exactly as given,
		// without parsing or validating a date or number.
		@XmlElement(name = "DateNaissance")
		protected String dateNaissance;
		@XmlElement(name = "RangNaissance")
		protected String rangNaissance;
		
		public String getNomUsage() {
			return nomUsage;
		}

		public void setNomUsage(String value) {
			this.nomUsage = value;
		}

		public String getPrenom() {
			return prenom;
		}

		public void setPrenom(String value) {
			this.prenom = value;
		}

		public MatriculeType getNIRIndividuel() {
			return nirIndividuel;
		}

		public void setNIRIndividuel(MatriculeType value) {
			this.nirIndividuel = value;
		}
		
		public String getDateNaissance() {
			return dateNaissance;
		}

		public void setDateNaissance(String value) {
			this.dateNaissance = value;
		}
		
		public String getRangNaissance() {
			return rangNaissance;
		}

		public void setRangNaissance(String value) {
			this.rangNaissance = value;
		}
}
