package com.welnovia.areafse.commons.dto.extract.rsp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedList;
import java.util.List;

/**
 * Objet JiBX AutrePaiement
 */
public final class AutrePaiementDto implements Externalizable {

	private static final long					serialVersionUID	= 1L;

	private int									__version			= 1;

	/**
	 * Code du type de paiement concerne
	 */
	private String								code;

	/**
	 * Montant du paiement
	 */
	private Integer								mtPaiement;

	/**
	 * Never null after the no-argument constructor. The valued constructor and the setters store
	 * whatever reference they get, null included.
	 */
	private List<DetailAutrePaiementDto>	listeDetailAutrePaiement;

	/**
	 * Starts with an empty list so details can be added without a null check.
	 */
	public AutrePaiementDto() {
		this.listeDetailAutrePaiement = new LinkedList<DetailAutrePaiementDto>();
	}

	/**
	 * Constructeur avec valeurs.
	 * @param code le code du paiement
	 * @param mtPaiement le montant total du paiement
	 * @param rsp le rsp parent du paiement (non conserve)
	 * @param listeDetailAutrePaiement la liste des details associes au paiement
	 */
	public AutrePaiementDto(final String code, final Integer mtPaiement, final RspDto rsp, final List<DetailAutrePaiementDto> listeDetailAutrePaiement) {
		// The caller's list is kept by reference, so later changes to it show through this object.
		// The rsp argument is never read.
		this.listeDetailAutrePaiement = listeDetailAutrePaiement;
		this.code = code;
		this.mtPaiement = mtPaiement;
	}

	/**
	 * Charge la section d'entrée/sortie.
	 */
	@Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		// Consumes and drops the version int written by writeExternal. Fields follow in write
		// order: code, mtPaiement, then the list.
		in.readInt();
		code = (String) in.readObject();
		mtPaiement = (Integer) in.readObject();
		// The cast accepts any List implementation found in the stream.
		listeDetailAutrePaiement = (List<DetailAutrePaiementDto>) in.readObject();
	}

	/**
	 * Enregistre la section d'entrée/sortie.
	 */
	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeObject(code);
		out.writeObject(mtPaiement);
		// Writes the list together with its elements, so each DetailAutrePaiementDto in it must
		// itself be serializable.
		out.writeObject(listeDetailAutrePaiement);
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
	 * Accesseur mtPaiement.
	 * @return mtPaiement
	 */
	public Integer getMtPaiement() {
		return mtPaiement;
	}

	/**
	 * Mutateur mtPaiement.
	 * @param mtPaiement la Valeur à positionner
	 */
	public void setMtPaiement(final Integer mtPaiement) {
		this.mtPaiement = mtPaiement;
	}

	/**
	 * Accesseur listeDetailAutrePaiement.
	 * @return listeDetailAutrePaiement
	 */
	public List<DetailAutrePaiementDto> getListeDetailAutrePaiement() {
		return listeDetailAutrePaiement;
	}

	/**
	 * Mutateur listeDetailAutrePaiement.
	 * @param listeDetailAutrePaiement la Valeur à positionner
	 */
	public void setListeDetailAutrePaiement(final List<DetailAutrePaiementDto> listeDetailAutrePaiement) {
		this.listeDetailAutrePaiement = listeDetailAutrePaiement;
	}

	@Override
	public String toString() {
		return "AutrePaiement [__version=" + __version + ", code=" + code + ", mtPaiement=" + mtPaiement + ", listeDetailAutrePaiement=" + listeDetailAutrePaiement
				+ "]";
	}

	/* JiBX generated set/get/is methods */
	/**
	 * Set code in class com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto.
	 */
	public void JiBX_access_store_code_1_0(final String value) {
		code = value;
	}

	/**
	 * Set mtPaiement in class com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto.
	 */
	public void JiBX_access_store_mtPaiement_1_0(final Integer value) {
		mtPaiement = value;
	}

	/**
	 * Accesseur listeDetailAutrePaiement.
	 * @return listeDetailAutrePaiement
	 */
	public List JiBX_access_load_listeDetailAutrePaiement_1_0() {
		// Raw List type for the JiBX binding code. It returns the same reference as the typed
		// getter.
		return listeDetailAutrePaiement;
	}

	/**
	 * Set listeDetailAutrePaiement in class com.welnovia.areafse.commons.dto.extract.rsp.AutrePaiementDto.
	 */
	public void JiBX_access_store_listeDetailAutrePaiement_1_0(final List value) {
		listeDetailAutrePaiement = value;
	}

	/**
	 * Accesseur code.
	 * @return code
	 */
	public String JiBX_access_load_code_1_0() {
		return code;
	}

	/**
	 * Accesseur mtPaiement.
	 * @return mtPaiement
	 */
	public Integer JiBX_access_load_mtPaiement_1_0() {
		return mtPaiement;
	}

	/**
	 * Mapping JiBX fichier ExtractRSPs
	 */
	public static final String	JiBX_bindingList	= "|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory|"
															+ "com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_AutrePaiementFactory|"
															+ "com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_DestinataireRSPFactory|"
															+ "com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_RSPFactory|"
															+ "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|"
															+ "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|"
															+ "com.welnovia.areafse.commons.dto.suivitp.JiBX_DetailFactureSuiviTpFactory|"
															+ "com.welnovia.areafse.commons.misc.JiBX_ListePaiementsPonctuelsFactory|"
															+ "com.welnovia.areafse.commons.misc.JiBX_ListeRspsFactory|"
															+ "com.welnovia.areafse.commons.dto.suivitp.JiBX_PaiementPonctuelFactory|";
}
