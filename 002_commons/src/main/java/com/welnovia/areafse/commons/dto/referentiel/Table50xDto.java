/*
 * Carries a key-and-label pair (an int key and its text) through Java externalization. It writes a
 * format version before the two fields and reads them back in the same order, and it adds
 * accessors that return the raw fields.
 */
package com.welnovia.areafse.commons.dto.referentiel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class Table50xDto implements Externalizable {

	private static final long serialVersionUID = 1L;

	private int __version = 1;

	private int cleLibelle;

	private String libelle;

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The version written first is read and thrown away so the next two reads line up with the
		// key and the label. No other layout is accepted or detected.
		in.readInt();
		this.cleLibelle = in.readInt();
		this.libelle = (String)in.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);
		out.writeInt(this.cleLibelle);
		out.writeObject(this.libelle);
	}

	/**
	 * @return the cleLibelle
	 */
	public int getCleLibelle() {
		return cleLibelle;
	}

	/**
	 * @param cleLibelle the cleLibelle to set
	 */
	public void setCleLibelle(int cleLibelle) {
		this.cleLibelle = cleLibelle;
	}

	/**
	 * @return the libelle
	 */
	public String getLibelle() {
		return libelle;
	}

	/**
	 * @param libelle the libelle to set
	 */
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	@Override
	public String toString() {
		return "LibelleTauxDto [__version=" + __version + ", cleLibelle=" + cleLibelle + ", libelle=" + libelle + "]";
	}

	public int JiBX_access_load_cleLibelle_1_0() {
		return this.cleLibelle;
	}

	public String JiBX_access_load_libelle_1_0() {
		return this.libelle;
	}
}
