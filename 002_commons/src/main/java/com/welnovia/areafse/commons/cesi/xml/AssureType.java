/*
 * Maps the insured person of a service as an XML complex type with family name, usage name, first
 * name and NIR, in that element order. With field access, JAXB reads the fields directly, so
 * getter and setter names such as getNIR play no part in the XML.
 */
package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Permet de définir les paramètres de l'assuré de la
 * prestation.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssureType", propOrder = {
		"nomPatronymique",
		"nomUsage",
		"prenom",
		"nir"
})
public class AssureType {

		@XmlElement(name = "NomPatronymique")
		protected String nomPatronymique;
		@XmlElement(name = "NomUsage")
		protected String nomUsage;
		@XmlElement(name = "Prenom")
		protected String prenom;
		// propOrder lists this field as nir, so renaming the Java field needs the same change in
		// propOrder, while the XML element name stays NIR.
		@XmlElement(name = "NIR")
		protected MatriculeType nir;
	
		public String getNomPatronymique() {
			return nomPatronymique;
		}

		public void setNomPatronymique(String value) {
			this.nomPatronymique = value;
		}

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

		public MatriculeType getNIR() {
			return nir;
		}

		public void setNIR(MatriculeType value) {
			this.nir = value;
		}
		
}
