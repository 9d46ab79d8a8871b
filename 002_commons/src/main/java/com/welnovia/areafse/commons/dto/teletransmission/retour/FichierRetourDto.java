/*
 * Base for returned-file records. The file type is fixed through the constructor, and the type,
 * key, name, emitter number and content are serialized through Externalizable and read back in the
 * order they were written. Concrete subclasses need a public no-argument constructor, because
 * Externalizable deserialization creates the object that way before calling readExternal.
 */
package com.welnovia.areafse.commons.dto.teletransmission.retour;

import com.welnovia.areafse.commons.enums.TypeFichierRetour;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

public abstract class FichierRetourDto implements Externalizable {
	private static final long serialVersionUID = 1L;

	private int __version = 1;

	/**
	 * Set by the subclass constructor, then replaced by the value read from the stream. After
	 * deserialization, the stored type wins over whatever the constructor passed.
	 */
	private TypeFichierRetour typeFichier;

	/**
	 * An Integer written with writeObject, so a missing key travels as null instead of defaulting
	 * to 0.
	 */
	protected Integer cleFichier;
	protected String nomFichier;
	protected String numEmetFicAller;
	protected byte[] contenu;

	protected FichierRetourDto(final TypeFichierRetour typeFichier) {
		this.typeFichier = typeFichier;
	}

	public void readExternal(final ObjectInput in)
			throws IOException, ClassNotFoundException {
		in.readInt();
		this.typeFichier = (TypeFichierRetour) in.readObject();
		this.cleFichier = (Integer) in.readObject();
		this.nomFichier = (String) in.readObject();
		this.numEmetFicAller = (String) in.readObject();
		this.contenu = (byte[]) in.readObject();
	}

	public void writeExternal(final ObjectOutput out)
			throws IOException {
		out.writeInt(__version);
		out.writeObject(typeFichier);
		out.writeObject(cleFichier);
		out.writeObject(nomFichier);
		out.writeObject(numEmetFicAller);
		out.writeObject(contenu);
	}

	public TypeFichierRetour getTypeFichier() {
		return typeFichier;
	}

	public void setTypeFichier(final TypeFichierRetour typeFichier) {
		this.typeFichier = typeFichier;
	}

	public Integer getCleFichier() {
		return cleFichier;
	}

	public void setCleFichier(final Integer cleFichier) {
		this.cleFichier = cleFichier;
	}

	public String getNomFichier() {
		return nomFichier;
	}

	public void setNomFichier(final String nomFichier) {
		this.nomFichier = nomFichier;
	}

	public String getNumEmetFicAller() {
		return numEmetFicAller;
	}

	public void setNumEmetFicAller(final String numEmetFicAller) {
		this.numEmetFicAller = numEmetFicAller;
	}

	public byte[] getContenu() {
		return contenu;
	}

	public void setContenu(final byte[] contenu) {
		this.contenu = contenu;
	}

	@Override
	public String toString() {
		return "FichierRetourDto [__version=" + __version + ", typeFichier=" + typeFichier + ", cleFichier=" + cleFichier + ", nomFichier=" + nomFichier + ", numEmetFicAller=" + numEmetFicAller + ", contenu=" + Arrays.toString(contenu) + "]";
	}

	
}
