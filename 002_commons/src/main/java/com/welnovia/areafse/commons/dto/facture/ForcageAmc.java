package com.welnovia.areafse.commons.dto.facture;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Forçage AMC de la facture
 *
 */
public final class ForcageAmc implements Externalizable{

	private static final long serialVersionUID = 1L;

	/**
	 * @see java.io.Externalizable
	 */
	private int __version=1;

	private String indForcageAmc;

	/**
	 * Constructeur requis par Externalizable
	 */
	public ForcageAmc(){ }

	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	public void readExternal(ObjectInput pIn) throws IOException, ClassNotFoundException {
		// The version int is discarded; the indicator follows it, in the same order as
		// writeExternal.
		pIn.readInt();
		this.indForcageAmc= (String)pIn.readObject();
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	public void writeExternal(ObjectOutput pOut) throws IOException {
		 pOut.writeInt(__version);
		 // The indicator may be null; writeObject records the null and readExternal restores it.
		 pOut.writeObject(this.indForcageAmc);
	}

	/**
	 * @return the indForcageAmc
	 */
	public String getIndForcageAmc() {
		return indForcageAmc;
	}

	/**
	 * @param indForcageAmc the indForcageAmc to set
	 */
	public void setIndForcageAmc(String indForcageAmc) {
		// Unlike ForcageAmo and ForcageFacture, this indicator is set directly, with no combining
		// rule.
		this.indForcageAmc = indForcageAmc;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "ForcageAmc [__version=" + __version + ", indForcageAmc="
				+ indForcageAmc + "]";
	}
}
