package com.welnovia.areafse.commons.dto.empreinte.vitale;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Externalizable holder of three groups of organisation, code and identifier strings. It keeps its
 * own stream version, separate from Beneficiaire's.
 */
public final class DonneesAT implements Externalizable {

	private static final long serialVersionUID = 1L;

	private String orgaGestRisqueAT;
	private String codeATBGDH;
	private String idAT;
	private String orgaGestAT1;
	private String codeAT1BGDH;
	private String idAT1;
	private String orgaGestAT2;
	private String codeAT2BGDH;
	private String idAT2;
	
	/**
	 * Written at the head of every stream. readExternal reads it back but does not act on it yet,
	 * so all nine fields are always expected.
	 */
	private int __version                     = 1;

	public DonneesAT() {
		this.orgaGestRisqueAT=null;
		this.codeATBGDH=null;
		this.idAT=null;
		this.orgaGestAT1=null;
		this.codeAT1BGDH=null;
		this.idAT1=null;
		this.orgaGestAT2=null;
		this.codeAT2BGDH=null;
		this.idAT2=null;
	}

	/**
	 * Field-by-field copy with new String instances. Null fields stay null. at must not be null.
	 */
	public DonneesAT(DonneesAT at) {
		this.orgaGestRisqueAT=(at.orgaGestRisqueAT==null) ? null:new String(at.orgaGestRisqueAT);
		this.codeATBGDH=(at.codeATBGDH==null) ? null:new String(at.codeATBGDH);
		this.idAT=(at.idAT==null) ? null:new String(at.idAT);
		this.orgaGestAT1=(at.orgaGestAT1==null) ? null:new String(at.orgaGestAT1);
		this.codeAT1BGDH=(at.codeAT1BGDH==null) ? null:new String(at.codeAT1BGDH);
		this.idAT1=(at.idAT1==null) ? null:new String(at.idAT1);
		this.orgaGestAT2=(at.orgaGestAT2==null) ? null:new String(at.orgaGestAT2);
		this.codeAT2BGDH=(at.codeAT2BGDH==null) ? null:new String(at.codeAT2BGDH);
		this.idAT2=(at.idAT2==null) ? null:new String(at.idAT2);
	}

	/**
	 * Reads the nine strings in the same order writeExternal writes them. If the format ever
	 * changes, the discarded version int is what tells old streams from new ones.
	 */
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// version du flux, non exploitée pour l'instant
		in.readInt();
		this.orgaGestRisqueAT = (String) in.readObject();
		this.codeATBGDH = (String) in.readObject();
		this.idAT = (String) in.readObject();
		this.orgaGestAT1 = (String) in.readObject();
		this.codeAT1BGDH = (String) in.readObject();
		this.idAT1 = (String) in.readObject();
		this.orgaGestAT2 = (String) in.readObject();
		this.codeAT2BGDH = (String) in.readObject();
		this.idAT2 = (String) in.readObject();
	}
	/**
	 * Writes the version int, then the nine fields in the same order readExternal reads them. The
	 * two methods must be changed together.
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeInt(__version);
		out.writeObject(this.orgaGestRisqueAT);
		out.writeObject(this.codeATBGDH);
		out.writeObject(this.idAT);
		out.writeObject(this.orgaGestAT1);
		out.writeObject(this.codeAT1BGDH);
		out.writeObject(this.idAT1);
		out.writeObject(this.orgaGestAT2);
		out.writeObject(this.codeAT2BGDH);
		out.writeObject(this.idAT2);
	}

	/**
	 * Accesseur de l'attribut orgaGestRisqueAT
	 * @return l'attribut orgaGestRisqueAT
	 */
	public String getOrgaGestRisqueAT() {
		return orgaGestRisqueAT;
	}

	/**
	 * Accesseur de l'attribut orgaGestRisqueAT
	 * @param orgaGestRisqueAT La valeur à assigner à orgaGestRisqueAT
	 */
	public void setOrgaGestRisqueAT(String orgaGestRisqueAT) {
		this.orgaGestRisqueAT = orgaGestRisqueAT;
	}

	/**
	 * Accesseur de l'attribut codeATBGDH
	 * @return l'attribut codeATBGDH
	 */
	public String getCodeATBGDH() {
		return codeATBGDH;
	}

	/**
	 * Accesseur de l'attribut codeATBGDH
	 * @param codeATBGDH La valeur à assigner à codeATBGDH
	 */
	public void setCodeATBGDH(String codeATBGDH) {
		this.codeATBGDH = codeATBGDH;
	}

	/**
	 * Accesseur de l'attribut idAT
	 * @return l'attribut idAT
	 */
	public String getIdAT() {
		return idAT;
	}

	/**
	 * Accesseur de l'attribut idAT
	 * @param idAT La valeur à assigner à idAT
	 */
	public void setIdAT(String idAT) {
		this.idAT = idAT;
	}

	/**
	 * Accesseur de l'attribut orgaGestAT1
	 * @return l'attribut orgaGestAT1
	 */
	public String getOrgaGestAT1() {
		return orgaGestAT1;
	}

	/**
	 * Accesseur de l'attribut orgaGestAT1
	 * @param orgaGestAT1 La valeur à assigner à orgaGestAT1
	 */
	public void setOrgaGestAT1(String orgaGestAT1) {
		this.orgaGestAT1 = orgaGestAT1;
	}

	/**
	 * Accesseur de l'attribut codeAT1BGDH
	 * @return l'attribut codeAT1BGDH
	 */
	public String getCodeAT1BGDH() {
		return codeAT1BGDH;
	}

	/**
	 * Accesseur de l'attribut codeAT1BGDH
	 * @param codeAT1BGDH La valeur à assigner à codeAT1BGDH
	 */
	public void setCodeAT1BGDH(String codeAT1BGDH) {
		this.codeAT1BGDH = codeAT1BGDH;
	}

	/**
	 * Accesseur de l'attribut idAT1
	 * @return l'attribut idAT1
	 */
	public String getIdAT1() {
		return idAT1;
	}

	/**
	 * Accesseur de l'attribut idAT1
	 * @param idAT1 La valeur à assigner à idAT1
	 */
	public void setIdAT1(String idAT1) {
		this.idAT1 = idAT1;
	}

	/**
	 * Accesseur de l'attribut orgaGestAT2
	 * @return l'attribut orgaGestAT2
	 */
	public String getOrgaGestAT2() {
		return orgaGestAT2;
	}

	/**
	 * Accesseur de l'attribut orgaGestAT2
	 * @param orgaGestAT2 La valeur à assigner à orgaGestAT2
	 */
	public void setOrgaGestAT2(String orgaGestAT2) {
		this.orgaGestAT2 = orgaGestAT2;
	}

	/**
	 * Accesseur de l'attribut codeAT2BGDH
	 * @return l'attribut codeAT2BGDH
	 */
	public String getCodeAT2BGDH() {
		return codeAT2BGDH;
	}

	/**
	 * Accesseur de l'attribut codeAT2BGDH
	 * @param codeAT2BGDH La valeur à assigner à codeAT2BGDH
	 */
	public void setCodeAT2BGDH(String codeAT2BGDH) {
		this.codeAT2BGDH = codeAT2BGDH;
	}

	/**
	 * Accesseur de l'attribut idAT2
	 * @return l'attribut idAT2
	 */
	public String getIdAT2() {
		return idAT2;
	}

	/**
	 * Accesseur de l'attribut idAT2
	 * @param idAT2 La valeur à assigner à idAT2
	 */
	public void setIdAT2(String idAT2) {
		this.idAT2 = idAT2;
	}

	/**
	 * Includes __version, which stays 1 even on objects read from a stream, since readExternal
	 * does not assign it.
	 */
	@Override
	public String toString() {
		return "DonneesAT [__version=" + __version + ", orgaGestRisqueAT="
				+ orgaGestRisqueAT + ", codeATBGDH=" + codeATBGDH + ", idAT="
				+ idAT + ", orgaGestAT1=" + orgaGestAT1 + ", codeAT1BGDH="
				+ codeAT1BGDH + ", idAT1=" + idAT1 + ", orgaGestAT2="
				+ orgaGestAT2 + ", codeAT2BGDH=" + codeAT2BGDH + ", idAT2="
				+ idAT2 + "]";
	}

	/**
	 * Accessors called by name from the JiBX binding. Only these fields have them, and renaming
	 * one breaks that mapping.
	 */
	public String JiBX_access_load_orgaGestRisqueAT_1_0() {
		return orgaGestRisqueAT;
	}
	public String JiBX_access_load_orgaGestAT1_1_0() {
		return orgaGestAT1;
	}
	public String JiBX_access_load_idAT1_1_0() {
		return idAT1;
	}
	public String JiBX_access_load_orgaGestAT2_1_0() {
		return orgaGestAT2;
	}
	public String JiBX_access_load_idAT2_1_0() {
		return idAT2;
	}
	
	public void JiBX_access_store_orgaGestRisqueAT_1_0(String arg) {
		orgaGestRisqueAT = arg;
	}
	public void JiBX_access_store_orgaGestAT1_1_0(String arg) {
		orgaGestAT1 = arg;
	}
	public void JiBX_access_store_idAT1_1_0(String arg) {
		idAT1 = arg;
	}
	public void JiBX_access_store_orgaGestAT2_1_0(String arg) {
		orgaGestAT2 = arg;
	}
	public void JiBX_access_store_idAT2_1_0(String arg) {
		idAT2 = arg;
	}
	/**
	 * Pipe-separated JiBX factory names for this class, one of which is specific to DonneesAT.
	 */
	public static final String JiBX_bindingList = 
		"|com.welnovia.areafse.commons.dto.adr.JiBX_EmpreinteADRFactory"+
		"|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_DonneesATFactory"+
		"|com.welnovia.areafse.commons.dto.empreinte.vitale.JiBX_EmpreinteCVFactory"+
		"|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponseFactory"+
		"|com.welnovia.areafse.commons.service.http.JiBX_HTTPResponse_JSFFactory"+
		"|";
}
