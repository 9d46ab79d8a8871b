package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Permet de définir ici la réponse de l'ESSNIR pour 
 * le professionnel de santé en attribuant celui-ci.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentifiantPSRSPType", propOrder = {
		"noPS"
})
public class IdentifiantPSRSPType {

		@XmlElement(name = "NoPS")
		protected String noPS;

		public String getNoPS() {
			return noPS;
		}

		public void setNoPS(String value) {
			this.noPS = value;
		}

}
