package com.welnovia.areafse.commons.dto.facture;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 *
 * Le niveau de la prestation (et son écho) n'est pas à mettre ici
 *
 */
public final class ForcageFacture implements Externalizable{

	private static final long serialVersionUID = 1L;

	/**
	 * @see java.io.Externalizable
	 */
	private int __version=1;

	/**
	 * Indicateur de forçage AMO
	 */
	private String forcageAmo;

	/**
	 * Indicateur de forçage AMC
	 */
	private String forcageAmc;

	/**
	 * forçage SRT
	 */
	private String numVerRefSRT;

	/**
	 * constructeur
	 */
	public ForcageFacture() {
	}

	/**
	 * Mise à jour des indicateurs forçage facture AMO
	 * @param pNewForcage
	 */
	public void updateForcageAmo(final String pNewForcage) {
		/* Pas d'acces au setter : exception*/
		if(forcageAmo == null) {
			// The first value is taken as is, even when it is null.
			forcageAmo = pNewForcage;
		}
		/* La méthode renvoie null si il est impossible de cumuler forçage précédent et forçage courant */
		else{
			// The combination is tried as current then new; if that is not defined, the reverse
			// order is tried. For example, current N with new M gives null, then M with N gives P.
			String cumul = this.cumulForcageAmo(forcageAmo, pNewForcage);
			if( cumul == null){
				cumul = this.cumulForcageAmo(pNewForcage, forcageAmo);
			}
			// When neither order defines a combination, the previous value is kept and the new
			// indicator is dropped.
			if(cumul!= null){
				forcageAmo=cumul;
			}
		}
	}

	/**
	 * @param pNewForcage
	 *
	 */
	public void updateForcageAmc(final String pNewForcage){
		// The AMC indicator is simply overwritten, with no combining.
		this.forcageAmc = pNewForcage;
	}

	/**
	 * Combine le forçage actuel avec le nouvel indicateur ; null si la combinaison n'est pas prevue
	 */
	private String cumulForcageAmo(final String pForcageActuel, final String pIndFor ){
		// Y absorbs everything: once it is the current value, it stays Y.
		if( "Y".equals(pForcageActuel)){
			return "Y";
		}
		else if("M".equals(pForcageActuel)){
			if("D".equals(pIndFor)){
				return "O";
			}
			else if("N".equals(pIndFor)){
				return "P";
			}
			else if("S".equals(pIndFor)){
				return "R";
			}
		}
		else if("S".equals(pForcageActuel)){
			if("D".equals(pIndFor)){
				return "G";
			}
			else if("N".equals(pIndFor)){
				return "H";
			}
		}
		else if("A".equals(pForcageActuel)){
			if("D".equals(pIndFor)){
				return "I";
			}
			else if("N".equals(pIndFor)){
				return "J";
			}
		}
		else if("W".equals(pForcageActuel) || "T".equals(pForcageActuel) || "U".equals(pForcageActuel)){
			return pIndFor;
		}
		// A null result means no combination is defined for this pair; the caller then keeps the
		// previous value.
		return null;
	}


	/* (non-Javadoc)
	 * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
	 */
	public void readExternal(ObjectInput pIn) throws IOException, ClassNotFoundException {
		// The version int is discarded; the three strings then follow in the same order as
		// writeExternal (AMO, AMC, SRT).
		pIn.readInt();
		this.forcageAmo = (String)pIn.readObject();
		this.forcageAmc = (String)pIn.readObject();
		this.numVerRefSRT = (String)pIn.readObject();
	}

	/* (non-Javadoc)
	 * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
	 */
	public void writeExternal(ObjectOutput pOut) throws IOException {
		// The field order here must match readExternal, because the fields carry no names in the
		// stream.
		pOut.writeInt(__version);
		pOut.writeObject(this.forcageAmo);
		pOut.writeObject(this.forcageAmc);
		pOut.writeObject(this.numVerRefSRT);
	}

	/**
	 * @return the forcageAmo
	 */
	public String getForcageAmo() {
		return forcageAmo;
	}

	/**
	 * Bloquer le setter
	 * @param pForcageAmo the forcageAmo to set
	 */
	public void setForcageAmo(String pForcageAmo) {
		/* Theoriquement interdit car il faut gerer les combinaisons M-N-S, A-N-S etc...*/
		throw new UnsupportedOperationException("Les indicateurs de forçage ne doivent pas être mis à jour par le Setter");
	}

	/**
	 * @return the forcageAmc
	 */
	public String getForcageAmc() {
		return forcageAmc;
	}

	/**
	 * Bloquer le setter
	 * @param pForcageAmc the forcageAmc to set
	 */
	public void setForcageAmc(String pForcageAmc) {
		/* Interdit : mise a jour par updateForcageAmc */
		throw new UnsupportedOperationException("Les indicateurs de forçage ne doivent pas être mis à jour par le Setter");
	}

	/**
	 * @return the numVerRefSRT
	 */
	public String getNumVerRefSRT() {
		return numVerRefSRT;
	}

	/**
	 * @param pNumVerRefSRT the numVerRefSRT to set
	 */
	public void setNumVerRefSRT(String pNumVerRefSRT) {
		this.numVerRefSRT=pNumVerRefSRT;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		return "ForcageFacture [__version=" + __version + ", forcageAmo="
				+ forcageAmo + ", forcageAmc=" + forcageAmc + ", numVerRefSRT="
				+ numVerRefSRT + "]";
	}
}
