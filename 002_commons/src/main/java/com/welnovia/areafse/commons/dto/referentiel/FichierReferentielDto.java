/*
 * Carries one referential file as a NomReferentiel name, a version string and the raw file bytes,
 * and serializes all three behind a leading object version int. The getters and setters, the
 * externalization pair and the JiBX load/store accessors all read and write the same three fields.
 * toString shows only the name and version, which keeps the byte content out of any log line built
 * from it.
 */
package com.welnovia.areafse.commons.dto.referentiel;

import com.welnovia.areafse.commons.enums.NomReferentiel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Cet objet représente un fichier nécessaire au logiciel correspondant à un
 * référentiel. Il contient le nom du référentiel, sa version et son contenu.
 * 
 */
public class FichierReferentielDto implements Externalizable {

	private static final long serialVersionUID = 1L;

	/** Version de l'objet */
	private int __version = 1;

	private NomReferentiel nomRef;
	private String versionRef;
	private byte[] contenu;

	/** Constructeur - Requis pour l'objet externalizable */
	public FichierReferentielDto() {
	}

	/**
	 * Reads back the enum, the version string and the byte array in writeExternal's order; each
	 * value is cast from readObject, so a stream holding another type there fails with
	 * ClassCastException.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		@SuppressWarnings("unused")
		int version = in.readInt();

		nomRef = (NomReferentiel) in.readObject();
		versionRef = (String) in.readObject();
		contenu = (byte[]) in.readObject();
	}

	/**
	 * writeObject on the byte array writes its full length and content; a null array is written as
	 * null and read back as null.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(__version);

		out.writeObject(nomRef);
		out.writeObject(versionRef);
		out.writeObject(contenu);
	}

	public NomReferentiel getNomRef() {
		return nomRef;
	}

	public void setNomRef(NomReferentiel nomRef) {
		this.nomRef = nomRef;
	}

	public String getVersionRef() {
		return versionRef;
	}

	public void setVersionRef(String versionRef) {
		this.versionRef = versionRef;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into it changes this object's
	 * content; setContenu likewise keeps the caller's array.
	 */
	public byte[] getContenu() {
		return contenu;
	}

	public void setContenu(byte[] contenu) {
		this.contenu = contenu;
	}

	/**
	 * Exposes the object version that writeExternal writes first; it is 1 for every instance,
	 * since only the field initializer assigns it.
	 */
	public int get__version() {
		return __version;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("[nom=");
		builder.append(nomRef);
		builder.append(", version=");
		builder.append(versionRef);
		builder.append("]");
		return builder.toString();
	}

	// *******************************************************************************
	// JiBX Binding

	public void JiBX_access_store_nomRef_1_0(NomReferentiel JiBX_value) {
		nomRef = JiBX_value;
	}

	public void JiBX_access_store_versionRef_1_0(String JiBX_value) {
		versionRef = JiBX_value;
	}

	public void JiBX_access_store_contenu_1_0(byte[] JiBX_value) {
		contenu = JiBX_value;
	}

	public NomReferentiel JiBX_access_load_nomRef_1_0() {
		return nomRef;
	}

	public String JiBX_access_load_versionRef_1_0() {
		return versionRef;
	}

	public byte[] JiBX_access_load_contenu_1_0() {
		return contenu;
	}

}
