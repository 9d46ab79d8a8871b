/*
 * Holds a Regime value and four text codes. They are carried by Java externalization as a version
 * int followed by the five values in declaration order. The class also exposes the public string
 * constant ORGA_SMG.
 */
package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.Regime;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class OrganismeAmo implements Externalizable {

	private static final long serialVersionUID = 1L;

	public static final String ORGA_SMG = "088350300";

	private int __version = 1;

	/**
	 * Written with writeObject and read back with a cast to Regime, so the stream must hold a
	 * Regime or null at this position.
	 */
	private Regime codeRegime;

	private String caisseGestionnaire;

	private String centreGestionnaire;

	private String codeOrgaDest;

	private String codeCentreInfo;

	@Override
	public void readExternal(ObjectInput in)
			throws IOException,
				ClassNotFoundException {

		// The version is consumed but not kept. The five reads below must follow the same order as
		// the writes in writeExternal, or values shift or the casts fail.
		in.readInt(); // __version

		this.codeRegime = (Regime) in.readObject();

		this.caisseGestionnaire = (String) in.readObject();

		this.centreGestionnaire = (String) in.readObject();

		this.codeOrgaDest = (String) in.readObject();

		this.codeCentreInfo = (String) in.readObject();

	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {

		out.writeInt(__version);

		out.writeObject(codeRegime);

		out.writeObject(caisseGestionnaire);

		out.writeObject(centreGestionnaire);

		out.writeObject(codeOrgaDest);

		out.writeObject(codeCentreInfo);

	}

	public Regime getCodeRegime() {
		return codeRegime;
	}

	public void setCodeRegime(Regime codeRegime) {
		this.codeRegime = codeRegime;
	}

	public String getCaisseGestionnaire() {
		return caisseGestionnaire;
	}

	public void setCaisseGestionnaire(String caisseGestionnaire) {
		this.caisseGestionnaire = caisseGestionnaire;
	}

	public String getCentreGestionnaire() {
		return centreGestionnaire;
	}

	public void setCentreGestionnaire(String centreGestionnaire) {
		this.centreGestionnaire = centreGestionnaire;
	}

	public String getCodeOrgaDest() {
		return codeOrgaDest;
	}

	public void setCodeOrgaDest(String codeOrgaDest) {
		this.codeOrgaDest = codeOrgaDest;
	}

	public String getCodeCentreInfo() {
		return codeCentreInfo;
	}

	public void setCodeCentreInfo(String codeCentreInfo) {
		this.codeCentreInfo = codeCentreInfo;
	}

	@Override
	public String toString() {
		return "OrganismeAmo [__version=" + __version + ", codeRegime="
				+ codeRegime + ", caisseGestionnaire=" + caisseGestionnaire
				+ ", centreGestionnaire=" + centreGestionnaire
				+ ", codeOrgaDest=" + codeOrgaDest + ", codeCentreInfo="
				+ codeCentreInfo + "]";
	}

}
