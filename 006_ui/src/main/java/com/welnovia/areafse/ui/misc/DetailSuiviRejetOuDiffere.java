package com.welnovia.areafse.ui.misc;

import com.welnovia.areafse.commons.dto.extract.rsp.CommentaireDto;
import com.welnovia.areafse.commons.dto.extract.rsp.RejetDto;

import java.util.List;

/**
 * Cet objet rassemble le détail du rejet, la liste des commentaires, les
 * informations relatives au rejet et le numéro du règlement
 */
public class DetailSuiviRejetOuDiffere {
	/** Clé de destination de l'acte de règlement en base de données */
	private int cleDestRsp;
	/** Numéro de l'acte de règlement */
	private int cleRsp;
	/** Il s'agit de la part du traitement correspondante */
	private String traitementPart;
	/** Date comptable de l'acte de règlement */
	private String dateComptable;
	/** Objet qui rassemble les informations relatives au rejet de la base de données */
	private RejetDto detailRejet;
	/** Les commentaires correspondants et relatifs à un rejet */
	private List<CommentaireDto> listeCommentaire;

	/**
	 * Empty constructor leaves both keys at zero and every reference field null until the setters
	 * are called.
	 */
	public DetailSuiviRejetOuDiffere() {
		super();
	}

	/**
	 * Fields are assigned as given with no checks; the comment list is kept by reference, not
	 * copied.
	 */
	public DetailSuiviRejetOuDiffere(int cleDestRsp, int cleRsp, String traitementPart, String dateComptable,
			RejetDto detailRejet, List<CommentaireDto> listeCommentaire) {
		super();
		this.cleDestRsp = cleDestRsp;
		this.cleRsp = cleRsp;
		this.traitementPart = traitementPart;
		this.dateComptable = dateComptable;
		this.detailRejet = detailRejet;
		this.listeCommentaire = listeCommentaire;
	}

	public int getCleDestRsp() {
		return cleDestRsp;
	}

	public void setCleDestRsp(int cleDestRsp) {
		this.cleDestRsp = cleDestRsp;
	}

	public int getCleRsp() {
		return cleRsp;
	}

	public void setCleRsp(int cleRsp) {
		this.cleRsp = cleRsp;
	}

	public String getDateComptable() {
		return dateComptable;
	}

	public void setDateComptable(String dateComptable) {
		this.dateComptable = dateComptable;
	}

	public RejetDto getDetailRejet() {
		return detailRejet;
	}

	public void setDetailRejet(RejetDto detailRejet) {
		this.detailRejet = detailRejet;
	}

	public String getTraitementPart() {
		return traitementPart;
	}

	public void setTraitementPart(String traitementPart) {
		this.traitementPart = traitementPart;
	}

	/**
	 * Returns the stored list itself, so callers editing it change this object's comments.
	 */
	public List<CommentaireDto> getListeCommentaire() {
		return listeCommentaire;
	}

	public void setListeCommentaire(List<CommentaireDto> listeCommentaire) {
		this.listeCommentaire = listeCommentaire;
	}

}
