package com.welnovia.areafse.commons.dto.facture;

import com.welnovia.areafse.commons.enums.Risque;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Description d'une Nature d'Assurance<br>
 * <br>
 * <u>HERITAGES</u> :
 * <ul>
 * <li>{@link Externalizable}</li>
 * </ul>
 *
 */
public abstract class NatureAssurance implements Externalizable {
	
	/** serialVersionUID de la classe */
	private static final long serialVersionUID = 1L;
	
	/** Versionnage de la classe */
	private int __version = 1;
	
	private Risque risque;
	
	/**
	 * Construit un objet de la classe
	 */
	protected NatureAssurance(final Risque risque) {
		this.risque = risque;
	}
	
	/**
	 * @see Externalizable#readExternal(ObjectInput)
	 */
	@Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		// The version is read only to keep the stream aligned; its value is not checked.
		in.readInt();		// version
		this.risque = (Risque) in.readObject();
	}

	/**
	 * @see Externalizable#writeExternal(ObjectOutput)
	 */
	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		// Subclasses that add fields must call this first and read in the same order through
		// super.readExternal.
		out.writeInt(this.__version);
		out.writeObject(this.risque);
	}

	/**
	 * Accesseur sur l'attribut <b>risque</b>
	 * @return Attribut <b>risque</b>
	 */
	public Risque getRisque() {
		return this.risque;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		return "NatureAssurance [__version="+this.__version+", risque="+this.risque+"]";
	}

}
