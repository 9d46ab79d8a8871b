package com.welnovia.areafse.commons.dto.facture;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Forçage AMO de la facture
 *
 */
public final class ForcageAmo implements Externalizable{

	private static final long serialVersionUID = 1L;

	/**
	 * @see java.io.Externalizable
	 */
	private int __version=1;

	private String indForcageAmo;

	/**
	 * constructeur
	 */
	public ForcageAmo() {
	}

	/**
	 * Externalisation
	 * @see Externalizable#readExternal(ObjectInput)
	 */
	public void readExternal(ObjectInput pIn) throws IOException, ClassNotFoundException {
		// The version int is discarded; the indicator follows it, in the same order as
		// writeExternal.
		pIn.readInt();
		this.indForcageAmo = (String)pIn.readObject();
	}

	/**
	 * Externalisation
	 * @see Externalizable#writeExternal(ObjectOutput)
	 */
	public void writeExternal(ObjectOutput pOut) throws IOException {
		pOut.writeInt(__version);
		pOut.writeObject(this.indForcageAmo);
	}

	/**
	 * @return the indForcageAmo
	 */
	public String getIndForcageAmo() {
		return indForcageAmo;
	}

	/**
	 * @param pIndForcageAmo the indForcageAmo to set
	 */
	public void setIndForcageAmo(String pIndForcageAmo) {
		/* Interdit : les combinaisons sont gerees par updateIndForcageAmo */
		throw new UnsupportedOperationException("Les indicateurs de forçage ne doivent pas être mis à jour par le Setter");
	}

	/**
	 * Cumule l'indicateur de forçage courant avec celui de la prestation
	 * @param pIndFor indice de forçage pour la prestation courante
	 *
	 */
	public void updateIndForcageAmo(String pIndFor){
		// The first call takes the given value as is, even when it is null.
		if( this.indForcageAmo == null){
			this.indForcageAmo = pIndFor;
		}
		else{
			/* Si on a deja 2 rejets de forcage le resultat sera toujours 7 */
			if(!"7".equals(this.indForcageAmo)){
				// 5 then 6, or 6 then 5, gives 7. Once the value is 7 it never changes. For 5 or
				// 6, any other new value leaves the current one unchanged.
				if("5".equals(this.indForcageAmo)){
					if("6".equals(pIndFor)){
						this.indForcageAmo = "7";
					}
				}
				else if("6".equals(this.indForcageAmo)){
					if("5".equals(pIndFor)){
						this.indForcageAmo = "7";
					}
				}
				else if("A".equals(this.indForcageAmo) || "C".equals(this.indForcageAmo)){
					/* Ces indicateurs sont remplaces par le nouvel indicateur */
					this.indForcageAmo = pIndFor;
				}
				else if("N".equals(this.indForcageAmo)) {
					this.indForcageAmo = pIndFor;
				}
				else if("5".equals(pIndFor)){
					this.indForcageAmo = "5";
				}
				else if("6".equals(pIndFor)){
					this.indForcageAmo = "6";
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "ForcageAmo [__version=" + __version + ", indForcageAmo="
				+ indForcageAmo + "]";
	}
}
