/*
 * Pairs a PS emitter number with the address of a trusted emitter and externalizes both strings
 * behind a version int. Unlike the neighbouring DTOs it implements no JiBX interface and has only
 * per-field load and store accessors. No constructor is declared, so the implicit public no-arg
 * constructor is the one Externalizable uses to rebuild it.
 */
package com.welnovia.areafse.commons.dto.referentiel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Cette classe contient les informations concernant un émetteur de confiance.
 * 
 */
public class EmetteurConfianceDto implements Externalizable {

	private static final long serialVersionUID = 1L;

	private int __version = 1;

	private String numEmetPs;
	private String adrEmetConf;

	/**
	 * Reads version, numEmetPs and adrEmetConf in the order writeExternal writes them; since both
	 * values are strings, swapping the two readObject calls would exchange them without any error.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		@SuppressWarnings("unused")
		int version = in.readInt();

		numEmetPs = (String) in.readObject();
		adrEmetConf = (String) in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);

		out.writeObject(numEmetPs);
		out.writeObject(adrEmetConf);
	}

	public String getNumEmetPs() {
		return numEmetPs;
	}

	public void setNumEmetPs(String numEmetPs) {
		this.numEmetPs = numEmetPs;
	}

	public String getAdrEmetConf() {
		return adrEmetConf;
	}

	public void setAdrEmetConf(String adrEmetConf) {
		this.adrEmetConf = adrEmetConf;
	}

	/**
	 * Prints the label EmetteurConfiance, without the Dto suffix, followed by version and both
	 * fields.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("EmetteurConfiance [__version=");
		builder.append(__version);
		builder.append(", numEmetPs=");
		builder.append(numEmetPs);
		builder.append(", adrEmetConf=");
		builder.append(adrEmetConf);
		builder.append("]");
		return builder.toString();
	}

	// *******************************************************************************
	// JiBX Binding

	public String JiBX_access_load_numEmetPs_1_0() {
		return numEmetPs;
	}

	public String JiBX_access_load_adrEmetConf_1_0() {
		return adrEmetConf;
	}

	/**
	 * Called while reading XML to set the fields directly, with the same effect as the setters.
	 */
	public void JiBX_access_store_numEmetPs_1_0(String JiBX_value) {
		numEmetPs = JiBX_value;
	}

	public void JiBX_access_store_adrEmetConf_1_0(String JiBX_value) {
		adrEmetConf = JiBX_value;
	}
}
