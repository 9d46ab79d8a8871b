package com.welnovia.areafse.commons.cesi.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Permet de définir la réponse globale de l'ESSNIR pour 
 * l'ensemble des prestations de la facture.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommentaireRSPType", propOrder = {
		"commentaire"
})
public class CommentaireRSPType {

	@XmlElement(name = "Commentaire")
	protected String commentaire;

	public String getCommentaire() {
		return commentaire;
	}

	public void setCommentaire(String value) {
		this.commentaire = value;
	}

}
