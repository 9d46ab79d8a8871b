package com.welnovia.areafse.commons.dto.extract.rsp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Objet JiBX Commentaire
 */
public final class CommentaireDto implements Externalizable {

	/**
	 * The stream layout comes from writeExternal and readExternal, not from default serialization.
	 */
	private static final long	serialVersionUID	= 1L;

	/**
	 * Written first in every stream and read back without a check, so only one layout is
	 * understood.
	 */
	private int					__version			= 1;

	/**
	 * Code de la raison du commentaire
	 */
	private String				code;

	/**
	 * Commentaire
	 */
	private String				commentaire;

	/**
	 * Charge la section d'entrée/sortie.
	 */
	@Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		// Drops the version, then reads code and commentaire in the order writeExternal wrote
		// them.
		in.readInt();
		code = (String) in.readObject();
		commentaire = (String) in.readObject();
	}

	/**
	 * Enregistre la section d'entrée/sortie.
	 */
	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		// Field order here must stay the same as in readExternal.
		out.writeInt(__version);
		out.writeObject(code);
		out.writeObject(commentaire);
	}

	/**
	 * Accesseur code.
	 * @return code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Mutateur code.
	 * @param code la Valeur à positionner
	 */
	public void setCode(final String code) {
		this.code = code;
	}

	/**
	 * Accesseur commentaire.
	 * @return commentaire
	 */
	public String getCommentaire() {
		return commentaire;
	}

	/**
	 * Mutateur commentaire.
	 * @param commentaire la Valeur à positionner
	 */
	public void setCommentaire(final String commentaire) {
		this.commentaire = commentaire;
	}

	@Override
	public String toString() {
		return "CommentaireDto [__version=" + __version + ", code=" + code + ", commentaire=" + commentaire + "]";
	}

	/* JiBX generated set/get/is methods */
	/**
	 * Set code in class com.welnovia.areafse.commons.dto.extract.rsp.CommentaireDto.
	 */
	public void JiBX_access_store_code_1_0(final String value) {
		code = value;
	}

	/**
	 * Set commentaire in class com.welnovia.areafse.commons.dto.extract.rsp.CommentaireDto.
	 */
	public void JiBX_access_store_commentaire_1_0(final String value) {
		commentaire = value;
	}

	/**
	 * Accesseur code.
	 * @return code
	 */
	public String JiBX_access_load_code_1_0() {
		return code;
	}

	/**
	 * Accesseur commentaire.
	 * @return commentaire
	 */
	public String JiBX_access_load_commentaire_1_0() {
		return commentaire;
	}

	/**
	 * Mapping JiBX fichier ExtractRSPs
	 */
	public static final String	JiBX_bindingList	= "|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory|"
															+ "com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_CommentaireFactory|"
															+ "com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_DestinataireRSPFactory|"
															+ "com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_RSPFactory|"
															+ "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|"
															+ "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|"
															+ "com.welnovia.areafse.commons.dto.suivitp.JiBX_DetailFactureSuiviTpFactory|"
															+ "com.welnovia.areafse.commons.misc.JiBX_ListeRspsFactory|";
}
