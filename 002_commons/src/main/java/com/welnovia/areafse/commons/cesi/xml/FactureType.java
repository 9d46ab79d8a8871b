/*
 * Maps an invoice issued by a health professional: number, date, the TopEclatementPS flag, the FSE
 * and DRE batch numbers and their creation dates, in propOrder's sequence. JAXB binds the fields
 * directly, so getter names do not matter, and all seven values are optional Strings carried as
 * given.
 */
package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Permet de définir ici la facture émise par le 
 * professionnel de santé.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FactureType", propOrder = {
		"noFacture",
		"date",
		"topEclatementPS",
		"noLotFSE",
		"noLotDRE",
		"dateCreationLotFSE",
		"dateCreationLotDRE"
})
public class FactureType {

		@XmlElement(name = "NoFacture")
		protected String noFacture;
		@XmlElement(name = "Date")
		protected String date;
		// TopEclatementPS is a String, so any marker value passes through; nothing here limits it
		// to a fixed set.
		@XmlElement(name = "TopEclatementPS")
		protected String topEclatementPS;
		// The FSE and DRE batch fields come in pairs, number then creation date, but propOrder
		// interleaves the pairs: both numbers first, then both dates.
		@XmlElement(name = "NoLotFSE")
		protected String noLotFSE;
		@XmlElement(name = "NoLotDRE")
		protected String noLotDRE;
		@XmlElement(name = "DateCreationLotFSE")
		protected String dateCreationLotFSE;
		@XmlElement(name = "DateCreationLotDRE")
		protected String dateCreationLotDRE;

		public String getNoFacture() {
			return noFacture;
		}

		public void setNoFacture(String value) {
			this.noFacture = value;
		}
		
		public String getDate() {
			return date;
		}

		public void setDate(String value) {
			this.date = value;
		}
		
		public String getTopEclatementPS() {
			return topEclatementPS;
		}

		public void setTopEclatementPS(String value) {
			this.topEclatementPS = value;
		}
		
		public String getNoLotFSE() {
			return noLotFSE;
		}

		public void setNoLotFSE(String value) {
			this.noLotFSE = value;
		}
		
		public String getNoLotDRE() {
			return noLotDRE;
		}

		public void setNoLotDRE(String value) {
			this.noLotDRE = value;
		}

		public String getDateCreationLotFSE() {
			return dateCreationLotFSE;
		}

		public void setDateCreationLotFSE(String value) {
			this.dateCreationLotFSE = value;
		}
			
		public String getDateCreationLotDRE() {
			return dateCreationLotDRE;
		}

		public void setDateCreationLotDRE(String value) {
			this.dateCreationLotDRE = value;
		}
		
}
