package com.welnovia.areafse.ui.misc;

import com.welnovia.areafse.commons.dto.extract.rsp.CommentaireDto;
import com.welnovia.areafse.commons.dto.extract.rsp.MfiDto;

import java.util.List;

/**
 * Cet objet rassemble la liste des commentaires, les informations relatives
 * au virement et le numéro du règlement
 */
public class DetailSuiviMfi {
	/** Clé de destination de l'acte de règlement en base de données*/
	private int cleDestRsp;
	/** Numéro de l'acte de règlement*/
	private int cleRsp;
	/** Date comptable de l'acte de règlement*/
	private String dateComptable;
	/** Ligne 1 du libellé*/
	private String libVir1;
	/** Ligne 2 du libellé*/
	private String libVir2;
	/**Montant du virement*/
	private Long mtVirement;
	/** Objet qui rassemble les informations relatives au virement de la base de données*/
	private MfiDto detailMfi;
	/**Les commentaires correspondants au règlement*/
	private List<CommentaireDto> listeCommentaire;

	/**
	 * Empty constructor leaves ints at zero and every reference field null until the setters are
	 * called.
	 */
	public DetailSuiviMfi() {
		super();
	}

	/**
	 * All eight fields are assigned as given; nothing is checked, so any of the reference fields
	 * may be null.
	 */
	public DetailSuiviMfi(int cleDestRsp, int cleRsp, String dateComptable, String libVir1, String libVir2,
			Long mtVirement, MfiDto detailMfi, List<CommentaireDto> listeCommentaire) {
		super();
		this.cleDestRsp = cleDestRsp;
		this.cleRsp = cleRsp;
		this.dateComptable = dateComptable;
		this.libVir1 = libVir1;
		this.libVir2 = libVir2;
		this.mtVirement = mtVirement;
		this.detailMfi = detailMfi;
		// The list reference is stored as passed, so later changes by the caller show through this
		// object.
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

	public String getLibVir1() {
		return libVir1;
	}

	public void setLibVir1(String libVir1) {
		this.libVir1 = libVir1;
	}

	public String getLibVir2() {
		return libVir2;
	}

	public void setLibVir2(String libVir2) {
		this.libVir2 = libVir2;
	}

	/**
	 * Null when never set, since the amount is a boxed Long rather than a primitive.
	 */
	public Long getMtVirement() {
		return mtVirement;
	}

	public void setMtVirement(Long mtVirement) {
		this.mtVirement = mtVirement;
	}

	public MfiDto getDetailMfi() {
		return detailMfi;
	}

	public void setDetailMfi(MfiDto detailMfi) {
		this.detailMfi = detailMfi;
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
