package com.welnovia.areafse.commons.dto.extract.rsp;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedList;
import java.util.List;

/**
 * Objet JiBX DestinataireRSP
 */
public final class DestinataireRspDto implements Externalizable {

	private static final long	serialVersionUID	= 1L;

	/**
	 * Layout history: version 2 appended cleDestRsp and version 3 appended cleFichierRetour, both
	 * after listeRsp. Streams are always written at this version, and readExternal accepts
	 * versions 1 to 3.
	 */
	private int					__version			= 3;

	/**
	 * Type emetteur du fichier
	 */
	private String				typeEmetFic;

	/**
	 * Numero de l'emetteur du fichier
	 */
	private String				numEmetFic;

	/**
	 * Type destinataire du fichier
	 */
	private String				typeDestFic;

	/**
	 * Numero du destinataire du fichier
	 */
	private String				numDestFic;

	/**
	 * Identifiant du fichier RSP
	 */
	private String				idFic;

	/**
	 * Date du RSP
	 */
	private String				dateFic;

	/**
	 * Norme utilisee pour le RSP
	 */
	private String				norme;

	/**
	 * Numero du mandatement
	 */
	private String				numMandat;

	/**
	 * Numero du destinataire du reglement
	 */
	private String				numDestRegl;

	/**
	 * Remontee des infos PS a traiter par les DRE
	 */
	private boolean				topRspDre;

	/**
	 * Liste des RSPs du destinataire
	 */
	private List<RspDto>		listeRsp			= new LinkedList<RspDto>();

	/**
	 * Cle du destinataire rsp
	 */
	private Integer				cleDestRsp;

	/**
	 * Cle du fichier de retour
	 */
	private Integer				cleFichierRetour;

	/**
	 * Charge la section d'entrée/sortie.
	 */
	@Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		// The version from the stream decides which trailing fields exist. A version 1 stream ends
		// right after listeRsp.
		int curVer = in.readInt();
		// The first nine strings are read in exactly the order writeExternal writes them. Swapping
		// any two swaps their values silently, because all of them are Strings.
		typeEmetFic = (String) in.readObject();
		numEmetFic = (String) in.readObject();
		typeDestFic = (String) in.readObject();
		numDestFic = (String) in.readObject();
		idFic = (String) in.readObject();
		dateFic = (String) in.readObject();
		norme = (String) in.readObject();
		numMandat = (String) in.readObject();
		numDestRegl = (String) in.readObject();
		// topRspDre is written with writeBoolean, so it must be read here with readBoolean at this
		// exact position, not with readObject.
		topRspDre = in.readBoolean();
		// Unchecked cast. The element types are not checked at this point, so a wrong element only
		// fails when it is used.
		listeRsp = (List<RspDto>) in.readObject();
		// A field missing from an older stream keeps its default null. For example, a version 2
		// stream sets cleDestRsp and leaves cleFichierRetour null.
		if (curVer >= 2) {
			cleDestRsp = (Integer) in.readObject();		}
		// A version 3 stream carries both keys. Higher values are read the same way, so a future
		// field must get its own guarded read.
		if (curVer >= 3) {
			cleFichierRetour = (Integer) in.readObject();		}
	}

	/**
	 * Enregistre la section d'entrée/sortie.
	 */
	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		// Always writes every version 3 field. A new field goes at the end, with __version raised
		// and a matching guarded read in readExternal.
		out.writeInt(__version);
		out.writeObject(typeEmetFic);
		out.writeObject(numEmetFic);
		out.writeObject(typeDestFic);
		out.writeObject(numDestFic);
		out.writeObject(idFic);
		out.writeObject(dateFic);
		out.writeObject(norme);
		out.writeObject(numMandat);
		out.writeObject(numDestRegl);
		// Written as a primitive boolean in the same position as its readBoolean.
		out.writeBoolean(topRspDre);
		out.writeObject(listeRsp);
		// Null keys are written as null objects and read back as null.
		out.writeObject(cleDestRsp);
		out.writeObject(cleFichierRetour);
	}

	/**
	 * Accesseur typeEmetFic.
	 * @return typeEmetFic
	 */
	public String getTypeEmetFic() {
		return typeEmetFic;
	}

	/**
	 * Mutateur typeEmetFic.
	 * @param typeEmetFic la Valeur à positionner
	 */
	public void setTypeEmetFic(final String typeEmetFic) {
		this.typeEmetFic = typeEmetFic;
	}

	/**
	 * Accesseur numEmetFic.
	 * @return numEmetFic
	 */
	public String getNumEmetFic() {
		return numEmetFic;
	}

	/**
	 * Mutateur numEmetFic.
	 * @param numEmetFic la Valeur à positionner
	 */
	public void setNumEmetFic(final String numEmetFic) {
		this.numEmetFic = numEmetFic;
	}

	/**
	 * Accesseur typeDestFic.
	 * @return typeDestFic
	 */
	public String getTypeDestFic() {
		return typeDestFic;
	}

	/**
	 * Mutateur typeDestFic.
	 * @param typeDestFic la Valeur à positionner
	 */
	public void setTypeDestFic(final String typeDestFic) {
		this.typeDestFic = typeDestFic;
	}

	/**
	 * Accesseur numDestFic.
	 * @return numDestFic
	 */
	public String getNumDestFic() {
		return numDestFic;
	}

	/**
	 * Mutateur numDestFic.
	 * @param numDestFic la Valeur à positionner
	 */
	public void setNumDestFic(final String numDestFic) {
		this.numDestFic = numDestFic;
	}

	/**
	 * Accesseur idFic.
	 * @return idFic
	 */
	public String getIdFic() {
		return idFic;
	}

	/**
	 * Mutateur idFic.
	 * @param idFic la Valeur à positionner
	 */
	public void setIdFic(final String idFic) {
		this.idFic = idFic;
	}

	/**
	 * Accesseur dateFic.
	 * @return dateFic
	 */
	public String getDateFic() {
		return dateFic;
	}

	/**
	 * Mutateur dateFic.
	 * @param dateFic la Valeur à positionner
	 */
	public void setDateFic(final String dateFic) {
		this.dateFic = dateFic;
	}

	/**
	 * Accesseur norme.
	 * @return norme
	 */
	public String getNorme() {
		return norme;
	}

	/**
	 * Mutateur norme.
	 * @param norme la Valeur à positionner
	 */
	public void setNorme(final String norme) {
		this.norme = norme;
	}

	/**
	 * Accesseur numMandat.
	 * @return numMandat
	 */
	public String getNumMandat() {
		return numMandat;
	}

	/**
	 * Mutateur numMandat.
	 * @param numMandat la Valeur à positionner
	 */
	public void setNumMandat(final String numMandat) {
		this.numMandat = numMandat;
	}

	/**
	 * Accesseur numDestRegl.
	 * @return numDestRegl
	 */
	public String getNumDestRegl() {
		return numDestRegl;
	}

	/**
	 * Mutateur numDestRegl.
	 * @param numDestRegl la Valeur à positionner
	 */
	public void setNumDestRegl(final String numDestRegl) {
		this.numDestRegl = numDestRegl;
	}

	/**
	 * Accesseur topRspDre.
	 * @return topRspDre
	 */
	public boolean isTopRspDre() {
		return topRspDre;
	}

	/**
	 * Mutateur topRspDre.
	 * @param topRspDre la Valeur à positionner
	 */
	public void setTopRspDre(final boolean topRspDre) {
		this.topRspDre = topRspDre;
	}

	/**
	 * Accesseur listeRsp.
	 * @return listeRsp
	 */
	public List<RspDto> getListeRsp() {
		return listeRsp;
	}

	/**
	 * Mutateur listeRsp.
	 * @param listeRsp la Valeur à positionner
	 */
	public void setListeRsp(final List<RspDto> listeRsp) {
		this.listeRsp = listeRsp;
	}

	/**
	 * Accesseur cleDestRsp.
	 * @return cleDestRsp
	 */
	public Integer getCleDestRsp() {
		return cleDestRsp;
	}

	/**
	 * Mutateur cleDestRsp.
	 * @param cleDestRsp la Valeur à positionner
	 */
	public void setCleDestRsp(final Integer cleDestRsp) {
		this.cleDestRsp = cleDestRsp;
	}

	/**
	 * Accesseur cleFichierRetour.
	 * @return cleFichierRetour
	 */
	public Integer getCleFichierRetour() {
		return cleFichierRetour;
	}

	/**
	 * Mutateur cleFichierRetour.
	 * @param cleFichierRetour la Valeur à positionner
	 */
	public void setCleFichierRetour(final Integer cleFichierRetour) {
		this.cleFichierRetour = cleFichierRetour;
	}

	@Override
	public String toString() {
		return "DestinataireRspDto [__version=" + __version + ", typeEmetFic=" + typeEmetFic + ", numEmetFic=" + numEmetFic + ", typeDestFic=" + typeDestFic
				+ ", numDestFic=" + numDestFic + ", idFic=" + idFic + ", dateFic=" + dateFic + ", norme=" + norme + ", numMandat=" + numMandat + ", numDestRegl="
				+ numDestRegl + ", topRspDre=" + topRspDre + ", listeRsp=" + listeRsp + ", cleDestRsp=" + cleDestRsp + ", cleFichierRetour=" + cleFichierRetour + "]";
	}

	/* JiBX generated set/get/is methods */
	/**
	 * Set cleDestRsp in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_cleDestRsp_1_0(final Integer value) {
		cleDestRsp = value;
	}

	/**
	 * Set typeEmetFic in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_typeEmetFic_1_0(final String value) {
		typeEmetFic = value;
	}

	/**
	 * Set numEmetFic in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_numEmetFic_1_0(final String value) {
		numEmetFic = value;
	}

	/**
	 * Set typeDestFic in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_typeDestFic_1_0(final String value) {
		typeDestFic = value;
	}

	/**
	 * Set numDestFic in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_numDestFic_1_0(final String value) {
		numDestFic = value;
	}

	/**
	 * Set idFic in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_idFic_1_0(final String value) {
		idFic = value;
	}

	/**
	 * Set dateFic in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_dateFic_1_0(final String value) {
		dateFic = value;
	}

	/**
	 * Set norme in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_norme_1_0(final String value) {
		norme = value;
	}

	/**
	 * Set numMandat in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_numMandat_1_0(final String value) {
		numMandat = value;
	}

	/**
	 * Set numDestRegl in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_numDestRegl_1_0(final String value) {
		numDestRegl = value;
	}

	/**
	 * Set topRspDre in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_topRspDre_1_0(final boolean value) {
		topRspDre = value;
	}

	/**
	 * Set cleFichierRetour in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_cleFichierRetour_1_0(final Integer value) {
		cleFichierRetour = value;
	}

	/**
	 * Accesseur listeRsp.
	 * @return listeRsp
	 */
	public List JiBX_access_load_listeRsp_1_0() {
		// Raw List for the JiBX binding code. It returns the same reference as getListeRsp.
		return listeRsp;
	}

	/**
	 * Set listeRsp in class com.welnovia.areafse.commons.dto.extract.rsp.DestinataireRspDto.
	 */
	public void JiBX_access_store_listeRsp_1_0(final List value) {
		// Stores the reference as given, even when JiBX passes a list of another type. That
		// matters for readers that cast to a specific list class.
		listeRsp = value;
	}

	/**
	 * Accesseur cleDestRsp.
	 * @return cleDestRsp
	 */
	public Integer JiBX_access_load_cleDestRsp_1_0() {
		return cleDestRsp;
	}

	/**
	 * Accesseur typeEmetFic.
	 * @return typeEmetFic
	 */
	public String JiBX_access_load_typeEmetFic_1_0() {
		return typeEmetFic;
	}

	/**
	 * Accesseur numEmetFic.
	 * @return numEmetFic
	 */
	public String JiBX_access_load_numEmetFic_1_0() {
		return numEmetFic;
	}

	/**
	 * Accesseur typeDestFic.
	 * @return typeDestFic
	 */
	public String JiBX_access_load_typeDestFic_1_0() {
		return typeDestFic;
	}

	/**
	 * Accesseur numDestFic.
	 * @return numDestFic
	 */
	public String JiBX_access_load_numDestFic_1_0() {
		return numDestFic;
	}

	/**
	 * Accesseur idFic.
	 * @return idFic
	 */
	public String JiBX_access_load_idFic_1_0() {
		return idFic;
	}

	/**
	 * Accesseur dateFic.
	 * @return dateFic
	 */
	public String JiBX_access_load_dateFic_1_0() {
		return dateFic;
	}

	/**
	 * Accesseur norme.
	 * @return norme
	 */
	public String JiBX_access_load_norme_1_0() {
		return norme;
	}

	/**
	 * Accesseur numMandat.
	 * @return numMandat
	 */
	public String JiBX_access_load_numMandat_1_0() {
		return numMandat;
	}

	/**
	 * Accesseur numDestRegl.
	 * @return numDestRegl
	 */
	public String JiBX_access_load_numDestRegl_1_0() {
		return numDestRegl;
	}

	/**
	 * Accesseur topRspDre.
	 * @return topRspDre
	 */
	public boolean JiBX_access_load_topRspDre_1_0() {
		return topRspDre;
	}

	/**
	 * Accesseur cleFichierRetour.
	 * @return cleFichierRetour
	 */
	public Integer JiBX_access_load_cleFichierRetour_1_0() {
		return cleFichierRetour;
	}

	/**
	 * Mapping JiBX fichier ExtractRSPs
	 */
	public static final String	JiBX_bindingList	= "|com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPsFactory|"
															+ "com.welnovia.areafse.commons.dto.extract.rsp.JiBX_ExtractRSPs_DestinataireRSPFactory|"
															+ "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory|"
															+ "com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory|"
															+ "com.welnovia.areafse.commons.dto.suivitp.JiBX_DetailFactureSuiviTpFactory|";
}
