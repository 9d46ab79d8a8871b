package com.welnovia.areafse.commons.dto.facture;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Description d'un module de tarification complémentaire<br>
 * <br>
 * <u>HERITAGES</u> :
 * <ul>
 * <li>{@link Externalizable}</li>
 * </ul>
 *
 */
public final class ModuleTarificationComplementaire implements Externalizable {
	
	/** serialVersionUID de la classe */
	private static final long serialVersionUID = 1L;
	
	/** Versionnage de la classe */
	@SuppressWarnings("unused")
	private int __version = 1;

	/**
	 * Both fields are written and read as objects and may be null; no structure check applies to
	 * them.
	 */
	private String identModuleSts;
	private String verTableModuleSts;

	/**
	 * @see Externalizable#readExternal(ObjectInput)
	 */
	@Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		// The version is read and discarded because only version 1 exists; it must still be
		// consumed to keep the stream aligned with writeExternal.
		in.readInt();
		this.identModuleSts = (String) in.readObject();
		this.verTableModuleSts = (String)in.readObject();
	}

	/**
	 * @see Externalizable#writeExternal(ObjectOutput)
	 */
	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		// Written first so a later version can add fields and let readExternal branch on it, as
		// Lpp does.
		out.writeInt(__version);
		out.writeObject(this.identModuleSts);
		out.writeObject(this.verTableModuleSts);
	}

	/**
	 * Accesseur sur l'attribut <b>identModuleSts</b>
	 * @return Attribut <b>identModuleSts</b>
	 */
	public String getIdentModuleSts() {
		return this.identModuleSts;
	}

	/**
	 * Accesseur sur l'attribut <b>identModuleSts</b>
	 * @param identModuleSts - Valeur à attribuer à l'attribut <b>identModuleSts</b>
	 */
	public void setIdentModuleSts(final String identModuleSts) {
		this.identModuleSts = identModuleSts;
	}

	/**
	 * Accesseur sur l'attribut <b>verTableModuleSts</b>
	 * @return Attribut <b>verTableModuleSts</b>
	 */
	public String getVerTableModuleSts() {
		return this.verTableModuleSts;
	}

	/**
	 * Accesseur sur l'attribut <b>verTableModuleSts</b>
	 * @param verTableModuleSts - Valeur à attribuer à l'attribut <b>verTableModuleSts</b>
	 */
	public void setVerTableModuleSts(final String verTableModuleSts) {
		this.verTableModuleSts = verTableModuleSts;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		return "ModuleTarificationComplementaire [__version="+this.__version+", identModuleSts="+this.identModuleSts+", verTableModuleSts="+this.verTableModuleSts+"]";
	}
}
